/*
 * Keeps process-wide static state for the chat SDK: the Context that Preferences and
 * UserPreferences use to reach SharedPreferences, the logged-in account, and one shared default
 * notification config. None of it is synchronized. setContext must run before any preference read
 * or write, or those calls fail on a null Context.
 */
package com.dw.cqbbj.nim;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 云信的内存缓存：应用 Context、当前登录的云信账号和默认的状态栏通知配置
 */
public class DemoCache {

    private static Context context;

    private static String account;

    /**
     * Created once when the class loads, and getNotificationConfig returns this same instance
     * every time, so a change made through one caller is seen by every other holder, including the
     * SDK options.
     */
    private static StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();

    public static void setContext(Context context) {
        DemoCache.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /**
     * 未登录（或已退出）时为 null
     */
    public static String getAccount() {
        return account;
    }

    /**
     * 退出登录时清掉账号
     */
    public static void clear() {
        account = null;
    }

    /**
     * 还没保存过用户配置时使用的默认通知配置
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
}
