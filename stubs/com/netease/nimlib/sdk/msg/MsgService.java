package com.netease.nimlib.sdk.msg;

/**
 * Plain stand-in for the IM service: the unread count is what this stand-in holds; no message
 * ever arrives here, so it stays 0 until cleared.
 */
public class MsgService {
    private int unread;

    public int getTotalUnreadCount() {
        return unread;
    }

    public void clearAllUnreadCount() {
        unread = 0;
    }
}
