/*
 * Lazily created singleton that holds the current session: a LoginBean saved in SharedPreferences
 * under LOGIN_CONFIG, whose session id is handed to ParamsInterceptor for requests. setLogin
 * stores a new session and sets the push alias. loginOut clears memory, storage, the interceptor,
 * push, IM and DemoCache. UserInfoBean lives only in memory, and syncLoginInfo copies its profile
 * fields into the saved LoginBean. App.init must have run before the first getInstance call.
 */
package com.dw.cqbbj;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dw.cqbbj.bean.LoginBean;
import com.dw.cqbbj.bean.UserInfoBean;
import com.dw.cqbbj.nim.DemoCache;
import com.dw.cqbbj.ui.login.LoginAty;
import com.dw.cqbbj.util.JPushTool;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.orhanobut.logger.Logger;
import com.rxmvp.interceptor.ParamsInterceptor;

import java.util.HashSet;

public class LoginManager {

    private Context context;
    private LoginBean loginBean;
    private UserInfoBean userInfoBean;

    private static LoginManager loginManager;

    /**
     * Synchronized so that two first calls at the same time still create only one instance.
     */
    public static synchronized LoginManager getInstance() {
        if (loginManager == null) {
            loginManager = new LoginManager();
        }
        return loginManager;
    }

    private LoginManager() {
        context = App.getInstance().getApplicationContext();
        // Restores the session saved by an earlier run; this is null if nothing was saved.
        loginBean = (LoginBean) SharedPreferencesUtils.readObject(context, Constants.LOGIN_CONFIG);
        if (loginBean!=null&&!TextUtils.isEmpty(loginBean.getSessionid())) {
            ParamsInterceptor.setSessionid(loginBean.getSessionid());
        }
        // Logs only whether a session id exists, masked as "***", and never the id itself.
        if (loginBean != null) Logger.i("sessionid=" + (TextUtils.isEmpty(loginBean.getSessionid()) ? "" : "***"));
    }

    public boolean isLogin() {
        // Counts as logged in only when there is a bean with a non-empty session id; a bean with
        // an empty id counts as logged out.
        return loginBean != null && !TextUtils.isEmpty(loginBean.getSessionid());
    }

    public void loginOutToLoginActivity() {
        loginOut();
        // Starts the login screen from the current top activity, then finishes all tracked
        // activities.
        AppManager.getAppManager().currentActivity().startActivity(new Intent(AppManager.getAppManager().currentActivity(), LoginAty.class));
        AppManager.getAppManager().finishAllActivity();
    }

    public void loginOut() {
        loginBean = null;
        JPushTool.getInstance(context).clearJpush();
        SharedPreferencesUtils.clearData(context, Constants.LOGIN_CONFIG);
        // Setting an empty string stops later requests from carrying the old session id.
        ParamsInterceptor.setSessionid("");
        NimUIKit.logout();
        DemoCache.clear();
    }

    /**
     * Needs an existing loginBean from an earlier setLogin or a restored session. It overwrites
     * the profile fields and saves the bean again.
     */
    public void syncLoginInfo(UserInfoBean userInfoBean) {
        loginBean.setPhone(userInfoBean.getMobile());
        loginBean.setNickName(userInfoBean.getName());
        loginBean.setAuth(userInfoBean.getAuth_status());
        loginBean.setHasPay(userInfoBean.getIsset_paypassword());
        loginBean.setIs_allow_upload_video(userInfoBean.getIs_allow_upload_video());
        loginBean.setPart_buy_desc(userInfoBean.getPart_buy_desc());
        loginBean.setNot_video_permissions_desc(userInfoBean.getNot_video_permissions_desc());
        SharedPreferencesUtils.saveObject(context, Constants.LOGIN_CONFIG, loginBean);
    }

    public void setLogin(LoginBean login) {
        loginBean = login;
        if (loginBean!=null&&!TextUtils.isEmpty(loginBean.getSessionid())) {
            ParamsInterceptor.setSessionid(loginBean.getSessionid());
        }
        if (loginBean != null) Logger.i("sessionid=" + (TextUtils.isEmpty(loginBean.getSessionid()) ? "" : "***"));
        SharedPreferencesUtils.saveObject(context, Constants.LOGIN_CONFIG, login);
        // Sets the push alias from the new login's jpush_code, with an empty tag set.
        JPushTool.getInstance(context).setAlias(login.getJpush_code(), new HashSet<>());
    }

    /**
     * Saves the in-memory bean again after callers have changed it through getLogin().
     */
    public void saveLogin() {
        SharedPreferencesUtils.saveObject(context, Constants.LOGIN_CONFIG, loginBean);
    }

    public LoginBean getLogin() {
        return loginBean;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
