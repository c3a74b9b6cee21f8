/*
 * Keeps the user's notification settings. The toggle is a boolean in the same "nim" file that
 * Preferences uses and reads as true until something stores false; the status bar config is saved
 * as a whole object through SharedPreferencesUtils under its own key. Both need DemoCache to
 * already hold a Context.
 */
package com.dw.cqbbj.nim.preference;

import com.dw.cqbbj.nim.DemoCache;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 用户的消息提醒设置：通知开关（默认开）和状态栏通知配置
 */
public class UserPreferences {
    private static final String KEY_SB_NOTIFY_TOGGLE = "sb_notify_toggle";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "status_bar_notification_config";

    public static boolean getNotificationToggle() {
        return Preferences.getSharedPreferences().getBoolean(KEY_SB_NOTIFY_TOGGLE, true);
    }

    /**
     * 没有保存过时为 null
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        // The cast assumes that whatever setStatusConfig stored under this key is a
        // StatusBarNotificationConfig; an object of another type under the same key would throw
        // ClassCastException here.
        return (StatusBarNotificationConfig) SharedPreferencesUtils.readObject(DemoCache.getContext(), KEY_STATUS_BAR_NOTIFICATION_CONFIG);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        SharedPreferencesUtils.saveObject(DemoCache.getContext(), KEY_STATUS_BAR_NOTIFICATION_CONFIG, config);
    }
}
