package com.luck.picture.lib.entity;

/**
 * Stand-in for the picture selector library: one chosen file. compressPath is the same file when
 * compression was asked for (nothing is compressed here), otherwise null.
 */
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

    public String getCompressPath() {
        return compressPath;
    }
}
