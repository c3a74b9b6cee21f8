package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * Plain stand-in for the IM service's UI kit (its servers are not here): login keeps the account
 * and answers onSuccess on the main thread; logout clears the account and the unread count.
 * startP2PSession opens no chat: it records the account it was asked for. account() and
 * lastSessionAccount() (not in the real kit) let a test read that state.
 */
public class NimUIKit {
    private static String account;
    private static String lastSessionAccount;

    public static void init(Context context) {
    }

    public static void login(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
        account = info.getAccount();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(info);
            }
        });
    }

    public static void logout() {
        account = null;
        NIMClient.getService(MsgService.class).clearAllUnreadCount();
    }

    public static void startP2PSession(Context context, String account) {
        lastSessionAccount = account;
    }

    public static String account() {
        return account;
    }

    public static String lastSessionAccount() {
        return lastSessionAccount;
    }
}
