// Stand-in for the TakePhoto library's general options.
package com.jph.takephoto.model;

public class TakePhotoOptions {
    private final boolean correctImage;

    private TakePhotoOptions(boolean correctImage) {
        this.correctImage = correctImage;
    }

    /** Whether images are turned upright by their EXIF orientation. */
    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private boolean correctImage;

        public Builder setCorrectImage(boolean correctImage) {
            this.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions(correctImage);
        }
    }
}
