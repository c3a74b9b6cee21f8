/*
 * Builds the chat SDK's start-up options, setting only the status bar notification config, which
 * is the shared instance held by DemoCache rather than a copy.
 */
package com.dw.cqbbj.nim;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

/**
 * 云信 SDK 初始化参数
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        // 状态栏通知：先用默认配置，登录后按用户保存的配置更新
        options.statusBarNotificationConfig = DemoCache.getNotificationConfig();
        return options;
    }
}
