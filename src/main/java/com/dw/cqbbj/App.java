/*
 * Sets up the whole app at startup. init stores this instance in a static field, sets the sharing
 * platform keys, creates LoginManager so the saved session loads, starts push, applies global
 * TitleBar and LoadingLayout styles, and then starts the NIM IM SDK. The static longitude,
 * latitude and address fields are shared across the app. initNIM builds login info from saved
 * preferences so the SDK can log in on its own.
 */
package com.dw.cqbbj;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.dw.cqbbj.nim.DemoCache;
import com.dw.cqbbj.nim.NimSDKOptionConfig;
import com.dw.cqbbj.nim.preference.Preferences;
import com.dw.cqbbj.nim.preference.UserPreferences;
import com.dw.cqbbj.nim.session.SessionHelper;
import com.dw.cqbbj.util.JPushTool;
import com.loper7.base.utils.BaseApplication;
import com.loper7.layout.TitleBar;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.weavey.loading.lib.LoadingLayout;

public class App extends BaseApplication {

    private static App app;
    public static float longitude;
    public static float latitude;
    public static String address;


    public static App getInstance() {
        return app;
    }


    @Override
    protected void init() {
        super.init();
        // This must be assigned before LoginManager.getInstance() below, because the LoginManager
        // constructor reads App.getInstance().getApplicationContext(); if it came later, that
        // instance would be null.
        app = this;

        //友盟登录配置
        UMShareAPI.get(this);
        PlatformConfig.setWeixin(Constants.WX_APP_ID, Constants.WX_APP_SECRET);
        //QQ
        PlatformConfig.setQQZone("QQ_APP_ID_PLACEHOLDER", "QQ_APP_KEY_PLACEHOLDER");



        // This is called only for its side effect: building the singleton reads the saved login
        // and sets its session id on ParamsInterceptor before any request is made.
        LoginManager.getInstance();
        JPushTool.initJpush(App.this);
        //TitleBar全局配置
        TitleBar.getConfig()
                .setTitleTextSize(getApplicationContext(), 18)
                .setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextBlack))
                .setMenuTextSize(getApplicationContext(), 14)
                .setMenuTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextGrayDark))
                .setPadding(getApplicationContext(), 16)
                .setCenterTitle(true)
                .setUseRipple(true)
                .setTitleEllipsize(TextUtils.TruncateAt.MARQUEE)
                .setBackgroundColor(Color.WHITE)
                .setBorderColor(ContextCompat.getColor(getApplicationContext(), R.color.colorBorder))
                .setShowBorder(true)
                .setBorderWidth(getApplicationContext(), 0.6f);

        //LoadingLayout全局配置
        LoadingLayout.getConfig()
                .setReloadButtonText("重新加载")
                .setReloadButtonTextSize(16)
                .setReloadButtonBackgroundResource(R.drawable.selector_btn_accent)
                .setReloadButtonTextColor(R.color.colorWhite)
                .setAllPageBackgroundColor(R.color.colorWhite)
                .setReloadButtonWidthAndHeight(200, 35);
        initNIM();
    }

    /**
     * 网易云信IM sdk初始化
     */
    private void initNIM() {
        DemoCache.setContext(this);
        // SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
        NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));
        // NIMClient.init above runs in every process that starts the app, but UIKit, the session
        // helpers and the notification toggle are set up only in the main process.
        if (NIMUtil.isMainProcess(this)) {
            // 初始化UIKit模块
            NimUIKit.init(this);
            SessionHelper.init();
            // 同步通知状态栏的开关状态
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        }
    }

    /**
     * 网易云信IM sdk登陆信息
     */
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        // Account and token must both be non-empty. If either is empty, null is returned and the
        // SDK gets no login info, so it does not log in on its own. DemoCache gets the lowercased
        // account while LoginInfo keeps the original case, so "Abc" is cached as "abc".
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }

    }

}
