package com.luck.picture.lib.config;

/**
 * Stand-in for the picture selector library: the kinds of media openGallery picks.
 */
public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
