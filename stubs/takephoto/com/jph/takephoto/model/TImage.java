// Stand-in for the TakePhoto library's picked-image description.
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    /** Path of the image file in the app's cache dir. */
    public String getOriginalPath() {
        return originalPath;
    }
}
