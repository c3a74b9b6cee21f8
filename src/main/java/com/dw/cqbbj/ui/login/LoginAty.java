/*
 * Runs the login screen: SMS-code login, password login and WeChat/QQ authorisation each go
 * through LoginCollection.LoginPresenter, and its success callbacks all end in nimLogin. Only
 * after the NIM IM login succeeds is the LoginBean stored in LoginManager and the screen closed
 * back to MainActivity. loginType picks the request the commit button sends. timeMM links the
 * handler's one-second countdown to the code button, which MyWatcher also enables or disables as
 * text changes. An account that must bind a phone detours through BindMoblieAty and comes back
 * through onActivityResult.
 */
package com.dw.cqbbj.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.LoginBean;
import com.dw.cqbbj.nim.DemoCache;
import com.dw.cqbbj.nim.preference.Preferences;
import com.dw.cqbbj.nim.preference.UserPreferences;
import com.dw.cqbbj.presenter.LoginCollection;
import com.dw.cqbbj.ui.WebActivity;
import com.dw.cqbbj.ui.home.MainActivity;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginAty extends BaseMvpActivity<LoginCollection.LoginView, LoginCollection.LoginPresenter> implements LoginCollection.LoginView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    /**
     * Mode of the second field and the commit button: 1 means the field holds an SMS code and
     * commit calls codeLogin; 2 means it holds a password and commit calls pwdLogin.
     */
    int loginType = 1;
    @BindView(R.id.edt_invate)
    EditText edtInvate;
    @BindView(R.id.ll_invate)
    LinearLayout llInvate;
    @BindView(R.id.img_pwd)
    ImageView imgPwd;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieyi;
    /**
     * Set from the intent's "type" extra and compared against LOGIN_PUSH_OUT to decide whether to
     * warn about a login from another device.
     */
    private boolean pushOut;
    /**
     * Value of the "jump" extra: 2 opens the screen directly in password mode, and any other value
     * (default 0) keeps code mode.
     */
    int jumpType;
    /**
     * Seconds left on the SMS-code countdown. Zero or below means no countdown is running, which
     * MyWatcher checks before re-enabling the code button.
     */
    int timeMM;
    /**
     * Drives the SMS-code countdown on the main thread with one message per second; sendCode
     * starts it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The count drops before it is displayed, so sendCode's 60 first shows "59 S". The
            // 60th tick brings it to 0 and ends the loop.
            timeMM--;
            if (timeMM > 0) {
                tvCode.setText(timeMM + " S");
                sendEmptyMessageDelayed(0, 1000);
            } else {
                tvCode.setText("重新获取");
                removeMessages(0);
                // When the countdown ends, the button is re-enabled if the number has at least 11
                // characters, whereas MyWatcher requires exactly 11.
                if (edtMobile.getText().toString().trim().length() >= 11) {
                    tvCode.setEnabled(true);
                } else {
                    tvCode.setEnabled(false);
                }
            }

        }
    };

    @Override
    protected void onDestroy() {
        // The countdown ends with the screen, so no tick is left holding or updating it.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Password, code and third-party server logins all finish the same way, by logging into NIM
     * with the returned IM credentials.
     */
    @Override
    public void pwdLogin(LoginBean data) {
        nimLogin(data);
    }

    @Override
    public void codeLogin(LoginBean data) {
        nimLogin(data);
    }

    /**
     * type and key are not used here; only the LoginBean feeds the IM login.
     */
    @Override
    public void thirdLogin(LoginBean data, int type, String key) {
        nimLogin(data);
    }

    /**
     * Called once the server has sent the code. It disables the button and starts a 60-second
     * countdown whose first tick runs immediately.
     */
    @Override
    public void sendCode() {
        showSuccessMessage("验证码已发送");
        tvCode.setEnabled(false);
        timeMM = 60;
        handler.sendEmptyMessage(0);
    }

    /**
     * Called when a third-party login still needs a phone number. The auth details go to
     * BindMoblieAty under request code 1, which onActivityResult checks before it finishes the IM
     * login.
     */
    @Override
    public void unBindPhone(int type, String key, String portrait, String name) {
        Intent intent = new Intent(this, BindMoblieAty.class);
        intent.putExtra("type", type);
        intent.putExtra("key", key);
        intent.putExtra("portrait", portrait);
        intent.putExtra("name", name);
        backHelper.forward(intent, 1);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // The "type" extra defaults to false, so a plain launch does not show the other-device
        // warning.
        pushOut = getIntent().getBooleanExtra("type", false);

        jumpType = getIntent().getIntExtra("jump",0);
    }

    @Override
    protected void initView() {
        // The warning appears only if a login is still recorded. In either case the stored login
        // is then cleared, so opening this screen logs the user out locally.
        if (LOGIN_PUSH_OUT == pushOut && LoginManager.getInstance().isLogin()) {
            showWarningMessage("您的账号已在另一台设备登录，为保障账户安全，建议您找回密码或重新登录");
        }
        LoginManager.getInstance().loginOut();

        // Repeats the menu's switch into password mode, so the screen opens with the password
        // field and the forgot link, and without the invite row.
        if (jumpType==2){
            loginType = 2;
            titleBar.setMenuText("验证码登录");
            tvCode.setVisibility(View.GONE);
            tvForget.setVisibility(View.VISIBLE);
            edtPwd.setHint("请输入密码");
            edtPwd.setText("");
            imgPwd.setImageResource(R.mipmap.ic_login_pwd);
            edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            llInvate.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Toggles between the two modes. The second field is cleared on every switch, so
                // text typed in one mode is not submitted in the other.
                if (loginType == 1) {
                    loginType = 2;
                    titleBar.setMenuText("验证码登录");
                    tvCode.setVisibility(View.GONE);
                    tvForget.setVisibility(View.VISIBLE);
                    edtPwd.setHint("请输入密码");
                    edtPwd.setText("");
                    imgPwd.setImageResource(R.mipmap.ic_login_pwd);
                    edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    llInvate.setVisibility(View.GONE);
                } else {
                    loginType = 1;
                    titleBar.setMenuText("密码登录");
                    tvCode.setVisibility(View.VISIBLE);
                    tvForget.setVisibility(View.GONE);
                    edtPwd.setHint("请输入短信验证码");
                    edtPwd.setText("");
                    imgPwd.setImageResource(R.mipmap.ic_login_code);
                    // In code mode the field uses the visible-password variation, so the typed
                    // code is shown rather than masked.
                    edtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    llInvate.setVisibility(View.VISIBLE);
                }
            }
        });
        // The title-bar back button and the system back key both go to MainActivity and finish
        // this screen.
        titleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {
                backHelper.backwardAndFinish(MainActivity.class);
            }
        });
        // One watcher type on both fields re-evaluates both buttons whenever either text changes.
        edtMobile.addTextChangedListener(new MyWatcher());
        edtPwd.addTextChangedListener(new MyWatcher());

    }

    @Override
    public LoginCollection.LoginPresenter initPresenter() {
        return new LoginCollection.LoginPresenter();
    }

    @OnClick({R.id.tv_code, R.id.tv_commit, R.id.tv_forget, R.id.img_qq, R.id.img_wechat,R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The second argument, 3, is passed through to the presenter unchanged.
                presenter.sendCode(HUtil.ValueOf(edtMobile), 3);
                break;
            case R.id.tv_commit:
                // The invite code is sent only with code login; password login uses the mobile
                // number and password alone.
                if (loginType == 1)
                    presenter.codeLogin(HUtil.ValueOf(edtMobile), HUtil.ValueOf(edtPwd), HUtil.ValueOf(edtInvate));
                else
                    presenter.pwdLogin(HUtil.ValueOf(edtMobile), HUtil.ValueOf(edtPwd));
                break;
            case R.id.tv_forget:
                // Request code 2 gets no handling in onActivityResult beyond the forwarding to
                // UMShareAPI.
                backHelper.forward(ForgetPwdAty.class, 2);
                break;
            case R.id.tv_xieyi:
                WebActivity.start(backHelper,"http://api.service.example/member/app/common/agreement");
                break;
            case R.id.img_wechat:
                // The loading indicator shown here is hidden by whichever authListener callback
                // fires first.
                showLoading();
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.img_qq:
                showLoading();
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success from the binding screen means the server login has finished; the IM login then
        // completes it as for every other login. UMShareAPI still receives every result
        // afterwards so the third-party auth flow gets its callbacks.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The IM credentials come from the LoginBean held in LoginManager; the returned Intent
            // is not read.
            nimLogin(LoginManager.getInstance().getLogin());
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        backHelper.backwardAndFinish(MainActivity.class);
    }

    /**
     * 登录云信
     */
    private void nimLogin(final LoginBean data) {
        // 登录
        NimUIKit.login(new LoginInfo(data.getIm_account(), data.getIm_password()), new RequestCallback<LoginInfo>() {
            // On success the IM account and password are cached and persisted before LoginManager
            // records the login. The screen then sets RESULT_OK and returns to MainActivity, and
            // loading is left to close with the activity.
            @Override
            public void onSuccess(LoginInfo param) {
                DemoCache.setAccount(data.getIm_account());
                Preferences.saveUserAccount(data.getIm_account());
                Preferences.saveUserToken(data.getIm_password());
                initNotificationConfig();
                LoginManager.getInstance().setLogin(data);
                setResult(RESULT_OK);
                backHelper.backwardAndFinish(MainActivity.class);

            }

            @Override
            public void onFailed(int code) {
                hideLoading();
                // Codes 302 and 404 are reported as a wrong account or password, and every other
                // code is shown with its number.
                if (code == 302 || code == 404) {
                    Toast.makeText(context, "账号或密码错误", Toast.LENGTH_SHORT).show();
                    Log.e("login_debug", "code:" + code + "\nim_account:" + data.getIm_account());
                } else {
                    Toast.makeText(context, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(context, "无效的账号或密码", Toast.LENGTH_LONG).show();
                hideLoading();
            }
        });
    }

    /**
     * Applies the user's notification toggle and status-bar settings to the NIM client after each
     * successful login.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // If no status-bar config is saved, the default from DemoCache is used and saved, so later
        // logins read it from preferences.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }


    /**
     * Rechecks both buttons from the current contents of both fields on every edit, whichever
     * field changed.
     */
    class MyWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String mobile = HUtil.ValueOf(edtMobile);
            String pwd = HUtil.ValueOf(edtPwd);
            // The code button needs exactly 11 characters in the number and no countdown running.
            // Commit additionally needs a non-empty second field.
            if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                tvCode.setEnabled(false);
            } else if (timeMM <= 0) {
                tvCode.setEnabled(true);
                tvCode.setTextColor(getResources().getColor(R.color.colorTextBlue));
            }
            // For example, an 11-character number with an empty second field keeps commit grey and
            // disabled; typing any character into that field enables it.
            if (TextUtils.isEmpty(mobile) || mobile.length() != 11 || TextUtils.isEmpty(pwd)) {
                tvCommit.setEnabled(false);
                tvCommit.setBackgroundResource(R.drawable.shape_btn_round_gray);
            } else {
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundResource(R.drawable.selector_btn_accent);
            }
        }
    }

    /**
     * Handles both steps of third-party login: the authorisation result leads to a profile
     * request, and the profile data goes to the presenter.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("auth_debug"," thirdinfo keys = " +data.keySet().toString());
            hideLoading();
            // Action 0 is the finished authorisation. The profile request is given this same
            // listener, so its result comes back here with action 2.
            if(action == 0){
                UMShareAPI.get(LoginAty.this).getPlatformInfo(LoginAty.this, platform, authListener);
            }else if (action == 2){
                String key;
                int type;
                // WeChat users are keyed by "unionid" with type 2. Any other platform (here QQ) is
                // keyed by "uid" with type 1, and name and portrait come from the same map.
                if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    key = data.get("unionid");
                    type = 2;
                } else {
                    key = data.get("uid");
                    type = 1;
                }

                String name = data.get("screen_name");
                String portrait = data.get("profile_image_url");
                presenter.thirdLogin(type,key,portrait,name);
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Failure and cancellation both hide the loading indicator, so the screen can be used
            // again.
            hideLoading();
            showErrorMessage("授权失败");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideLoading();
            showWarningMessage("已取消授权");
        }
    };

}
