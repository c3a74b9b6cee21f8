package com.netease.nimlib.sdk.msg.attachment;

/**
 * Plain stand-in for the IM service: a file attachment of a custom message.
 */
public abstract class FileAttachment {
    protected String path;
    protected String md5;
    protected String url;
    protected long size;

    public abstract String toJson(boolean send);
}
