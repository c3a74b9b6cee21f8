/*
 * Drives the login and account screens under Robolectric against the server in the test's server
 * package, and checks both what the screens show and what the server records. Each test launches a
 * screen, types into fields and taps views, then waits for a toast or for the next activity the
 * app starts. The call helper checks the server side by posting as a separate client with no app
 * session, the way a second device would. The register and setPassword helpers prepare accounts
 * the same way, using the last SMS code the server issued for a number. Most tests also assert on
 * global login state: LoginManager, the NimUIKit account, DemoCache and the JPush alias.
 */
package com.dw.cqbbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dw.cqbbj.bean.UserInfoBean;
import com.dw.cqbbj.nim.DemoCache;
import com.dw.cqbbj.ui.WebActivity;
import com.dw.cqbbj.ui.home.MainActivity;
import com.dw.cqbbj.ui.login.BindMoblieAty;
import com.dw.cqbbj.ui.login.ForgetPwdAty;
import com.dw.cqbbj.ui.login.LoginAty;
import com.dw.cqbbj.ui.login.SetPwdAty;
import com.dw.cqbbj.ui.mine.info.UserInfoActivity;
import com.dw.cqbbj.ui.mine.setting.SetLoginPasswordActivity;
import com.dw.cqbbj.ui.mine.setting.SetPayPasswordActivity;
import com.dw.cqbbj.ui.mine.setting.SettingActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs L1–L9: login and account. */
public class LoginJobsTest extends AppTest {

    /**
     * A first SMS login that carries an inviter's extension code. It checks how the code button is
     * enabled and counts down, then checks that the inviter's invite count reaches one.
     */
    @Test
    public void smsCodeLoginWithInvitation() {
        String inviter = newMobile();
        // The inviter logs in from another client, and that session id is then used to read the
        // inviter's own extension_code from user/info.
        String sid = register(inviter).get("sessionid").getAsString();
        String code = call("user/info", "sessionid", sid).get("extension_code").getAsString();

        String mobile = newMobile();
        LoginAty login = launch(LoginAty.class);
        // substring(1) drops the first digit, so the number is one digit short and the send-code
        // button must stay disabled.
        type(login, R.id.edt_mobile, mobile.substring(1));
        assertFalse(login.findViewById(R.id.tv_code).isEnabled());
        type(login, R.id.edt_mobile, mobile);
        click(login, R.id.tv_code);
        waitFor("code sent", () -> "验证码已发送".equals(toast()));
        // The countdown label starts at "59 S" straight after a successful send, and the button
        // stays off for as long as it runs.
        assertEquals("59 S", text(login, R.id.tv_code));
        type(login, R.id.edt_invate, code);
        // Commit stays disabled while the code field is empty, even though a mobile and an invite
        // code are filled in.
        assertFalse(login.findViewById(R.id.tv_commit).isEnabled());
        // Reads the code the server last issued to this number for type 3, the same type register
        // uses before login/code.
        type(login, R.id.edt_pwd, server.Server.lastCode(mobile, 3));
        // typing the code leaves the running countdown's button off
        assertFalse(login.findViewById(R.id.tv_code).isEnabled());
        // Advancing the main looper by the full 60 seconds runs the countdown out, so the button
        // shows the retry label and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(login, R.id.tv_code));
        assertTrue(login.findViewById(R.id.tv_code).isEnabled());

        click(login, R.id.tv_commit);
        next(MainActivity.class);
        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals(mobile, LoginManager.getInstance().getLogin().getPhone());
        // A successful login also hands the IM account to NimUIKit and sets the push alias to the
        // login's jpush_code.
        assertEquals(LoginManager.getInstance().getLogin().getIm_account(), NimUIKit.account());
        assertEquals(LoginManager.getInstance().getLogin().getJpush_code(), JPushInterface.lastAlias());
        assertTrue(login.isFinishing());
        // The inviter's session stays valid because the new user is a different account, so
        // user/info on it now reports one invite.
        assertEquals("1", call("user/getInviteInfo", "sessionid", sid).get("inviteNum").getAsString());
    }

    /**
     * A wrong code must produce the server's error toast and leave the app logged out.
     */
    @Test
    public void wrongSmsCodeShowsServerMessage() {
        String mobile = newMobile();
        LoginAty login = launch(LoginAty.class);
        type(login, R.id.edt_mobile, mobile);
        click(login, R.id.tv_code);
        waitFor("code sent", () -> server.Server.lastCode(mobile, 3) != null);
        // Chooses a code that always differs from the one issued: if the server issued 000000,
        // 111111 is typed, and otherwise 000000 is.
        type(login, R.id.edt_pwd, "000000".equals(server.Server.lastCode(mobile, 3)) ? "111111" : "000000");
        click(login, R.id.tv_commit);
        waitFor("error", () -> "验证码错误".equals(toast()));
        assertFalse(LoginManager.getInstance().isLogin());
    }

    /**
     * Each menu tap toggles between SMS mode and password mode. The first tap hides the code
     * button and invite row and changes the hint, the second restores SMS mode with the forget
     * link hidden, and the third leaves password mode in place for the login.
     */
    @Test
    public void passwordLoginSwitchingModes() {
        String mobile = newMobile();
        register(mobile);
        // Gives the account a password through the forgot-password endpoint, because register only
        // logs in with an SMS code.
        setPassword(mobile, "abc123");
        LoginAty login = launch(LoginAty.class);
        menu(login);
        assertEquals(View.GONE, login.findViewById(R.id.tv_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_invate).getVisibility());
        assertEquals("请输入密码", ((android.widget.TextView) login.findViewById(R.id.edt_pwd)).getHint().toString());
        menu(login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tv_forget).getVisibility());
        menu(login);

        type(login, R.id.edt_mobile, mobile);
        // abc124 differs from the stored password by one character, so the wrong-credentials toast
        // comes first and the right password then succeeds.
        type(login, R.id.edt_pwd, "abc124");
        click(login, R.id.tv_commit);
        waitFor("error", () -> "账号或密码错误".equals(toast()));
        type(login, R.id.edt_pwd, "abc123");
        click(login, R.id.tv_commit);
        next(MainActivity.class);
        assertEquals(mobile, LoginManager.getInstance().getLogin().getPhone());
    }

    /**
     * A new WeChat identity is sent to the phone-binding screen with a toast. Once a number is
     * bound, returning to login moves on to MainActivity. A second tap with the same identity
     * skips binding, and the server stores the account under the WeChat default name.
     */
    @Test
    public void wechatLoginBindsPhoneThenLogsInDirectly() {
        LoginAty login = launch(LoginAty.class);
        click(login, R.id.img_wechat);
        BindMoblieAty bind = next(BindMoblieAty.class);
        assertEquals("请先绑定手机号", toast());
        String mobile = newMobile();
        type(bind, R.id.edt_mobile, mobile);
        click(bind, R.id.tv_code);
        waitFor("code", () -> server.Server.lastCode(mobile, 3) != null);
        type(bind, R.id.edt_pwd, server.Server.lastCode(mobile, 3));
        click(bind, R.id.tv_commit);
        waitFor("bound", bind::isFinishing);
        // Returning from the binding screen to the login screen is what lets login continue to
        // MainActivity.
        back(login, bind);
        next(MainActivity.class);
        assertEquals(mobile, LoginManager.getInstance().getLogin().getPhone());
        // This login path stores the IM account in DemoCache as well as in the login record.
        assertEquals(LoginManager.getInstance().getLogin().getIm_account(), DemoCache.getAccount());

        // the same WeChat identity now logs straight in
        login = launch(LoginAty.class);
        click(login, R.id.img_wechat);
        next(MainActivity.class);
        assertEquals(mobile, LoginManager.getInstance().getLogin().getPhone());
        // Reads the profile with the app's own session id, so the server side of the same login is
        // checked.
        assertEquals("微信用户", call("user/info", "sessionid", LoginManager.getInstance().getLogin().getSessionid()).get("name").getAsString());
    }

    /**
     * The reset code uses type 1, like setPassword. On SetPwdAty, edt_mobile and edt_pwd are the
     * new and repeated password. The checks run in this order: a mismatch (new123 against new124),
     * then length (new12 twice, five characters), then success with new123.
     */
    @Test
    public void forgottenPasswordIsReset() {
        String mobile = newMobile();
        register(mobile);
        LoginAty login = launch(LoginAty.class);
        menu(login);
        click(login, R.id.tv_forget);
        ForgetPwdAty forget = next(ForgetPwdAty.class);
        type(forget, R.id.edt_mobile, mobile);
        click(forget, R.id.tv_code);
        waitFor("code", () -> server.Server.lastCode(mobile, 1) != null);
        type(forget, R.id.edt_pwd, server.Server.lastCode(mobile, 1));
        click(forget, R.id.tv_commit);
        SetPwdAty set = next(SetPwdAty.class);
        assertFalse(set.findViewById(R.id.tv_commit).isEnabled());
        type(set, R.id.edt_mobile, "new123");
        type(set, R.id.edt_pwd, "new124");
        click(set, R.id.tv_commit);
        // The mismatch toast is checked at once after the tap, while the length toast is waited
        // for.
        assertEquals("两次输入的密码不一致", toast());
        type(set, R.id.edt_mobile, "new12");
        type(set, R.id.edt_pwd, "new12");
        click(set, R.id.tv_commit);
        waitToast("密码不能少于6位");
        type(set, R.id.edt_mobile, "new123");
        type(set, R.id.edt_pwd, "new123");
        click(set, R.id.tv_commit);
        waitFor("reset", set::isFinishing);
        assertEquals("设置密码成功", toast());
        // Leaving SetPwdAty also finishes ForgetPwdAty, which leaves the first login screen in
        // front.
        back(forget, set);
        assertTrue(forget.isFinishing());

        // The login screen is still in password mode from the earlier menu tap, so edt_pwd takes
        // the new password rather than an SMS code.
        type(login, R.id.edt_mobile, mobile);
        type(login, R.id.edt_pwd, "new123");
        click(login, R.id.tv_commit);
        next(MainActivity.class);
        assertEquals(mobile, LoginManager.getInstance().getLogin().getPhone());
    }

    @Test
    public void forgottenPasswordNeedsRegisteredPhone() {
        ForgetPwdAty forget = launch(ForgetPwdAty.class);
        type(forget, R.id.edt_mobile, newMobile());
        click(forget, R.id.tv_code);
        // A fresh random number is unregistered, so requesting a reset code for it must fail with
        // the server's message.
        waitFor("error", () -> "该手机号未注册".equals(toast()));
    }

    @Test
    public void agreementOpens() {
        LoginAty login = launch(LoginAty.class);
        click(login, R.id.tv_xieyi);
        WebActivity web = next(WebActivity.class);
        // The URL is read from the WebView shadow's last load. It is then fetched directly to
        // check the page contains the agreement title.
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://api.service.example/member/app/common/agreement", url);
        assertTrue(get(url).contains("用户协议"));
    }

    /**
     * A second login of the same mobile through register displaces the app's session. The app
     * notices only on its next authenticated request, here a head-image upload from the profile.
     * That upload must open login with a warning toast, finish the profile, log out locally and
     * leave the old session rejected with error_code 00001.
     */
    @Test
    public void sessionEndedElsewhereOpensLoginWithWarning() throws Exception {
        String mobile = login(newMobile());
        next(MainActivity.class);
        String first = LoginManager.getInstance().getLogin().getSessionid();
        register(mobile); // the same account logs in on another device
        UserInfoActivity info = launch(UserInfoActivity.class, new Intent(app(), UserInfoActivity.class)
                .putExtra("userinfo", new UserInfoBean()));
        info.findViewById(R.id.btn_userInfoHead).performClick();
        // Takes the picker request the head button made, then clears the recorded starts so that
        // the next start checked is the one the upload causes.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(app()).clearNextStartedActivities();
        File png = new File(app().getCacheDir(), "head.png");
        // Only the file's existence matters, so three arbitrary bytes are written.
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        LoginAty login = next(LoginAty.class);
        assertEquals("您的账号已在另一台设备登录，为保障账户安全，建议您找回密码或重新登录", toast());
        assertTrue(info.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin());
        assertEquals("00001", call("user/info", "sessionid", first).get("error_code").getAsString());
        // Backing out of the forced login screen goes to MainActivity and finishes the login
        // screen.
        login.onBackPressed();
        next(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void changeLoginPasswordThenLogInAgain() {
        String mobile = login(newMobile());
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.btn_loginPassword);
        SetLoginPasswordActivity change = next(SetLoginPasswordActivity.class);
        type(change, R.id.et_oldPassword, "000000");
        type(change, R.id.et_password, "pass01");
        // Submit is not clickable until the repeat field has text.
        assertFalse(change.findViewById(R.id.btn_submit).isClickable());
        type(change, R.id.et_re_password, "pass02");
        click(change, R.id.btn_submit);
        assertEquals("两次输入的支付密码不一致", toast());
        type(change, R.id.et_re_password, "pass01");
        click(change, R.id.btn_submit);
        // A successful change logs out and finishes both settings screens. It opens login in
        // password mode, with the forget link visible, where the new password then works.
        LoginAty login = next(LoginAty.class);
        assertEquals("已成功修改登录密码，请重新登录", toast());
        assertTrue(change.isFinishing() && setting.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin());

        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_forget).getVisibility());
        type(login, R.id.edt_mobile, mobile);
        type(login, R.id.edt_pwd, "pass01");
        click(login, R.id.tv_commit);
        next(MainActivity.class);
        assertEquals(mobile, LoginManager.getInstance().getLogin().getPhone());
    }

    /**
     * The pay-password code uses type 2. A mismatched repeat (123456 against 123465) is rejected
     * on the screen before any request. A wrong code is then rejected by the server, and the real
     * code succeeds and updates both the login record and the server flag.
     */
    @Test
    public void setPayPasswordWithSmsCode() {
        String mobile = login(newMobile());
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.btn_payPassword);
        SetPayPasswordActivity pay = next(SetPayPasswordActivity.class);
        assertEquals(mobile, text(pay, R.id.tv_phone));
        click(pay, R.id.tv_getVerifyCode);
        waitFor("code sent", () -> "短信验证码已发送".equals(toast()));
        String code = server.Server.lastCode(mobile, 2);
        // Uses the same wrong-code choice as the SMS login test, so the typed code never equals
        // the issued one.
        type(pay, R.id.et_verifyCode, "000000".equals(code) ? "111111" : "000000");
        type(pay, R.id.et_password, "123456");
        type(pay, R.id.et_re_password, "123465");
        click(pay, R.id.btn_submit);
        assertEquals("两次输入的支付密码不一致", toast());
        type(pay, R.id.et_re_password, "123456");
        click(pay, R.id.btn_submit);
        waitFor("error", () -> "验证码错误".equals(toast()));
        type(pay, R.id.et_verifyCode, code);
        click(pay, R.id.btn_submit);
        waitFor("set", pay::isFinishing);
        assertEquals("设置支付密码成功", toast());
        assertEquals(1, LoginManager.getInstance().getLogin().getHasPay());
        String sid = LoginManager.getInstance().getLogin().getSessionid();
        assertEquals(1, call("user/info", "sessionid", sid).get("isset_paypassword").getAsInt());
    }

    @Test
    public void logOutFromSettings() {
        login(newMobile());
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.btn_loginOut);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(LoginAty.class);
        assertTrue(setting.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin());
        assertNull(SharedPreferencesUtils.readObject(app(), Constants.LOGIN_CONFIG));
        assertEquals("", JPushInterface.lastAlias());
        assertNull(NimUIKit.account());
        assertNull(DemoCache.getAccount());
    }

    // ---- helpers ----

    /** Another client of the stand-in server (another device): its reply's data object. */
    private static JsonObject call(String path, String... kv) {
        // A null session posts without the app's login. A null or non-object data reply becomes an
        // empty object, so callers can chain get on it, though a missing field still yields null
        // from get.
        JsonElement data = post(null, path, kv);
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    /** Taps the title bar's menu (its second child). */
    private static void menu(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(1).performClick();
        // Idling runs the handlers the tap posted, so the mode change shows before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the mobile in with an SMS code from another device (creating the account); answers the login. */
    private static JsonObject register(String mobile) {
        // Requests a type 3 code, then logs in with it. For a new number this creates the account,
        // and for an existing one it starts another session.
        call("mobile/sendCode", "type", "3", "mobile", mobile);
        return call("login/code", "mobile", mobile, "verification_code", server.Server.lastCode(mobile, 3));
    }

    private static void setPassword(String mobile, String password) {
        call("mobile/sendCode", "type", "1", "mobile", mobile);
        // Follows the forgot-password screen's path: a type 1 code, then the reset endpoint with
        // that code and the new password.
        call("login/forgetPasswrod", "mobile", mobile, "code", server.Server.lastCode(mobile, 1), "password", password);
    }
}
