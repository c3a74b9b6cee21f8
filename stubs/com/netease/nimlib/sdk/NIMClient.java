package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * Plain stand-in for the IM service (its servers are not here): init, the notification toggle and
 * config are accepted and not used; getService(MsgService.class) gives the one local MsgService.
 */
public class NIMClient {
    private static final MsgService MSG_SERVICE = new MsgService();

    public static void init(Context context, LoginInfo info, SDKOptions options) {
    }

    public static void toggleNotification(boolean on) {
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(MSG_SERVICE);
    }
}
