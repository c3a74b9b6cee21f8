package com.umeng.socialize.media;

/**
 * Plain stand-in for the share service: a web page to share (nothing is shared here, so it keeps
 * nothing).
 */
public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
