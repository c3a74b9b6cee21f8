package com.dw.cqbbj.nim.session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * 云信会话入口
 */
public class SessionHelper {

    /**
     * 会话界面的定制（App 启动时调用）；目前沿用 UIKit 的默认会话界面，无需额外设置
     */
    public static void init() {
    }

    /**
     * 打开与 account 的单聊
     */
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }
}
