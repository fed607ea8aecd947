/* Stand-in for PictureSelector's LocalMedia: one picked file. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /** This stand-in does not recompress; it is the same local file as getPath(). */
    public String getCompressPath() {
        return compressPath;
    }
}
