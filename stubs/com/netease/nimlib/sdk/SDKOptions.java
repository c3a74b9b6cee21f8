package com.netease.nimlib.sdk;

/**
 * Plain stand-in for the IM service: the options NIMClient.init takes (accepted, not used).
 */
public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
