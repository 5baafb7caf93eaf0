// Stand-in for the TakePhoto library's result holder.
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    /** image may be null when a pick failed before a file was made. */
    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "TResult{image=" + (image == null ? null : image.getOriginalPath()) + "}";
    }
}
