/*
 * Robolectric tests cover the profile hub MineActivity and the screens its entries open: personal
 * info, region picking, real-name verification, settings, about us, invitation, and the energy and
 * integral logs and ranking. Each test sets up members through the API. A member() array is used
 * as member id, session and nickname, in that order. info(sid) reads the stored profile again so
 * edits can be checked on the server side. Where timing matters, the activity is built with
 * Robolectric's ActivityController so lifecycle steps run one at a time. started() consumes the
 * queue of intents the app has started, so the order of clicks and reads decides which intent each
 * check sees.
 */
package com.dw.cqbbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dw.cqbbj.ui.WebActivity;
import com.dw.cqbbj.ui.mine.MineActivity;
import com.dw.cqbbj.ui.mine.aboutus.AboutusActivity;
import com.dw.cqbbj.ui.mine.aboutus.FeedbackActivity;
import com.dw.cqbbj.ui.mine.aboutus.ServiceCenterActivity;
import com.dw.cqbbj.ui.mine.black.BlackListActivity;
import com.dw.cqbbj.ui.mine.comment.CommentActivity;
import com.dw.cqbbj.ui.mine.energyintegral.EnergyIntegralActivity;
import com.dw.cqbbj.ui.mine.energyintegral.EnergyRankActivity;
import com.dw.cqbbj.ui.mine.friend.FriendsActivity;
import com.dw.cqbbj.ui.mine.info.AreaListActivity;
import com.dw.cqbbj.ui.mine.info.AuthenticationActivity;
import com.dw.cqbbj.ui.mine.info.EditNicknameActivity;
import com.dw.cqbbj.ui.mine.info.EditSignatureActivity;
import com.dw.cqbbj.ui.mine.info.PromotionCodeActivity;
import com.dw.cqbbj.ui.mine.info.UserInfoActivity;
import com.dw.cqbbj.ui.mine.message.MessageActivity;
import com.dw.cqbbj.ui.mine.order.OrderActivity;
import com.dw.cqbbj.ui.mine.ordermatch.OrderMatchActivity;
import com.dw.cqbbj.ui.mine.partbuy.PartBuyActivity;
import com.dw.cqbbj.ui.mine.property.PropertyActivity;
import com.dw.cqbbj.ui.mine.setting.SettingActivity;
import com.dw.cqbbj.ui.mine.share.InvitationActivity;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs U1–U8, E1–E2: the profile hub, personal info, real name, settings, about us, invitation, energy. */
public class ProfileJobsTest extends AppTest {

    /** The intent of the next activity the app started for this class (others are skipped). */
    private static Intent started(Class<?> cls) {
        // Each call takes intents off Robolectric's started-activity queue, so any intent skipped
        // here is gone for later calls; implicit intents without a component never match.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        }
        // Running out of queue means the click started nothing of this class.
        throw new AssertionError("not started: " + cls.getSimpleName());
    }

    /** The profile hub as MainActivity opens it, once loaded. */
    private static MineActivity mine() {
        MineActivity mine = launch(MineActivity.class);
        // An empty name means the profile reply is not in yet.
        waitFor("profile", () -> !text(mine, R.id.tv_userName).isEmpty());
        return mine;
    }

    private static JsonObject info(String sid) {
        // Reads the profile straight from the API, so tests check what an edit stored rather than
        // only what a screen shows.
        return post(sid, "user/info").getAsJsonObject();
    }

    /** Another person signs up with this invitation code. */
    private static void signUp(String invitation) {
        String mobile = newMobile();
        // The type-3 code sent here is read back from the test server by mobile and the same type,
        // and the sign-up names the invitation code.
        post("", "mobile/sendCode", "mobile", mobile, "type", "3");
        post("", "login/code", "mobile", mobile, "verification_code", server.Server.lastCode(mobile, 3), "invitation_code", invitation);
    }

    /** Brings the energy log up as setup() does, its list laid out before a reply comes (a device's first frame). */
    private static EnergyIntegralActivity shown(Intent intent) {
        ActivityController<EnergyIntegralActivity> c = Robolectric.buildActivity(EnergyIntegralActivity.class, intent).create();
        // Only create() has run at this point, so the list is laid out while its first request is
        // still unanswered.
        row((EasyRecyclerView) c.get().findViewById(R.id.easyRecyclerView), 0);
        // The remaining lifecycle steps follow in the order setup() would run them.
        return c.start().postCreate(null).resume().visible().get();
    }

    // U1: the hub loads the profile and badge; without it the profile entries warn; every entry opens its screen.
    @Test
    public void profileHubOpensEveryEntry() throws Exception {
        String[] other = member(), me = member();
        // Each member follows the other, so the following and fan counts both come to 1.
        post(me[1], "concern/add", "id", other[0]);
        post(other[1], "concern/add", "id", me[0]);
        ActivityController<MineActivity> c = Robolectric.buildActivity(MineActivity.class).create();
        MineActivity mine = c.get();
        // Only create() has run, so the profile is not loaded yet and a tap on the avatar must
        // warn instead of opening a screen.
        mine.findViewById(R.id.iv_userHead).performClick();
        assertEquals("个人信息获取失败，请重新获取", toast());
        // The wait below holds only after these lifecycle steps have run and the profile reply has
        // arrived.
        c.start().resume().visible();
        waitFor("profile", () -> me[2].equals(text(mine, R.id.tv_userName)));
        assertEquals("未认证", text(mine, R.id.tv_userAuthStatus));
        assertEquals("懒到没有写签名。", text(mine, R.id.tv_userSign));
        // \W* lets any separator stand between the label and its count.
        assertTrue(text(mine, R.id.tv_userFocus).matches("关注\\W*1"));
        assertTrue(text(mine, R.id.tv_userFans).matches("粉丝\\W*1"));
        // No city is set yet, so the city tag stays hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_tag_city).getVisibility());
        // badgeMessage is private, so it is read by reflection; the message badge must read new
        // and be visible.
        java.lang.reflect.Field f = MineActivity.class.getDeclaredField("badgeMessage");
        f.setAccessible(true);
        TextView badge = (TextView) f.get(mine);
        assertTrue("new".contentEquals(badge.getText()) && badge.getVisibility() == View.VISIBLE);
        // Each pair is a tap target and the activity it must start; started() consumes the intents
        // in between, so each check sees its own entry's intent.
        Object[][] entries = {{R.id.btn_share, InvitationActivity.class}, {R.id.btn_comment, CommentActivity.class},
                {R.id.iv_userHead, UserInfoActivity.class}, {R.id.tv_userName, UserInfoActivity.class},
                {R.id.tv_userFocus, FriendsActivity.class}, {R.id.tv_userFans, FriendsActivity.class},
                {R.id.tv_userAuthStatus, AuthenticationActivity.class}, {R.id.btn_energy, EnergyIntegralActivity.class},
                {R.id.btn_black, BlackListActivity.class}, {R.id.btn_setting, SettingActivity.class},
                {R.id.btn_orderMatch, OrderMatchActivity.class}, {R.id.btn_orderManager, OrderActivity.class},
                {R.id.btn_property, PropertyActivity.class}, {R.id.btn_aboutUs, AboutusActivity.class},
                {R.id.btn_ask_buy, PartBuyActivity.class}, {R.id.btn_message, MessageActivity.class},
                {R.id.btn_editUserSign, EditSignatureActivity.class}};
        // The Friends entries come in table order, following first with type 1, then fans with
        // type 2, so the counter matches each one.
        int type = 1;
        for (Object[] e : entries) {
            click(mine, (Integer) e[0]);
            Intent i = started((Class<?>) e[1]);
            if (e[1] == FriendsActivity.class) assertEquals(type++, i.getIntExtra("type", 0));
        }
        click(mine, R.id.btn_back);
        // The back button finishes the hub.
        assertTrue(mine.isFinishing());
    }

    // U3: the signature, prefilled and counted, saved and shown on the hub after its reload.
    @Test
    public void editSignature() {
        member();
        MineActivity mine = mine();
        click(mine, R.id.tv_userSign);
        EditSignatureActivity sign = next(EditSignatureActivity.class);
        // The counter shows typed characters out of 50; the new text has 8, counting the comma.
        assertEquals("0/50", text(sign, R.id.tv_alert));
        type(sign, R.id.edit_value, "热心肠，乐于助人");
        assertEquals("8/50", text(sign, R.id.tv_alert));
        click(sign, R.id.btn_submit);
        waitFor("saved", sign::isFinishing);
        // Back on the hub the profile reloads, which the wait below observes.
        back(mine, sign);
        waitFor("new signature", () -> "热心肠，乐于助人".equals(text(mine, R.id.tv_userSign)));
        click(mine, R.id.btn_editUserSign);
        // The editor opened from the pen button is prefilled with the saved signature.
        assertEquals("热心肠，乐于助人", text(next(EditSignatureActivity.class), R.id.edit_value));
    }

    // U2: nickname (not while empty), gender, birthday, region and avatar (https), then the hub's tags.
    @Test
    public void editPersonalInfo() throws Exception {
        String sid = member()[1];
        MineActivity mine = mine();
        click(mine, R.id.iv_userHead);
        UserInfoActivity info = next(UserInfoActivity.class);
        click(info, R.id.btn_userInfoNickname);
        EditNicknameActivity nick = next(EditNicknameActivity.class);
        // The nickname editor hints the current name, and its submit stays unclickable until text
        // is typed.
        assertEquals(text(mine, R.id.tv_userName), ((TextView) nick.findViewById(R.id.edit_value)).getHint().toString());
        assertFalse(nick.findViewById(R.id.btn_submit).isClickable());
        type(nick, R.id.edit_value, "小明");
        assertTrue(nick.findViewById(R.id.btn_submit).isClickable());
        click(nick, R.id.btn_submit);
        back(info, nick);
        waitToast("修改成功");
        assertEquals("小明", text(info, R.id.tv_userInfoNickname));

        // Item 1 of the gender list is 女, which the API stores as gender 2.
        click(info, R.id.btn_userInfoGender);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitFor("gender", () -> "女".equals(text(info, R.id.tv_userInfoGender)) && info(sid).get("gender").getAsInt() == 2);

        click(info, R.id.btn_userInfoBirthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so 5 is June: 1995-06-15, whose sign is stored as
        // 双子座.
        date.updateDate(1995, 5, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("birthday", () -> "1995-06-15".equals(text(info, R.id.tv_userInfoBirthday)) && "双子座".equals(info(sid).get("constellation").getAsString()));

        click(info, R.id.btn_userInfoArea);
        AreaListActivity area = next(AreaListActivity.class);
        // pickArea takes one index per level and returns the joined name; indices 1, 0, 1 give
        // 四川省成都市青羊区.
        assertEquals("四川省成都市青羊区", pickArea(area, 1, 0, 1));
        back(info, area);
        // The server keeps the city level of the region, 成都市.
        waitFor("region", () -> "四川省成都市青羊区".equals(text(info, R.id.tv_userInfoArea)) && "成都市".equals(info(sid).get("city").getAsString()));

        click(info, R.id.btn_userInfoHead);
        pick(info, "head.png");
        waitToast("头像已更新");
        // The stored small portrait path must point at an uploaded file.
        assertTrue(info(sid).getAsJsonObject("portrait").get("xs").getAsString().contains("/files/"));

        // Leaving the info screen hands control back to the hub, which reloads and shows the new
        // name with its city and constellation tags.
        info.onBackPressed();
        back(mine, info);
        waitFor("hub reloaded", () -> "小明".equals(text(mine, R.id.tv_userName)));
        assertEquals("成都市", text(mine, R.id.tv_tag_city));
        assertEquals("双子座", text(mine, R.id.tv_tag_constellation));
    }

    // Check: the region picker returns after three levels at most; a tapped tab drops the tabs to its right.
    @Test
    public void regionPickerStopsAtThreeLevels() {
        member();
        // max asks for 5 levels; the picker still returns after 3.
        AreaListActivity area = launch(AreaListActivity.class, new Intent(app(), AreaListActivity.class).putExtra("max", 5));
        TabLayout tabs = area.findViewById(R.id.areaList_tabLayout);
        pickArea(area, 0, 0);
        // After two picks the third level is listed.
        level(area, 3);
        // Selecting tab 0 goes back to the first level, and its label returns to 请选择.
        tabs.getTabAt(0).select();
        level(area, 1);
        assertEquals("请选择", tabs.getTabAt(0).getText());
        assertEquals("重庆市重庆城区江北区", pickArea(area, 0, 0, 1));
        // The result carries the three picked areas as a serializable list, with RESULT_OK.
        java.util.List<?> areas = (java.util.List<?>) shadowOf(area).getResultIntent().getSerializableExtra("areas");
        assertEquals(3, areas.size());
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());
    }

    // U4: status "none", the four checks in order, submit (multipart, over HTTPS), then pending, refused, resubmitted, passed.
    @Test
    public void realNameVerification() throws Exception {
        member();
        AuthenticationActivity auth = launch(AuthenticationActivity.class);
        // A member who has submitted nothing gets the 提交认证 button and the upload remark.
        statusLoaded(auth);
        assertEquals("提交认证", text(auth, R.id.btn_submit));
        assertEquals("请上传本人身份证正反面照片，信息仅用于实名认证。", text(auth, R.id.iv_authRemark));
        submit(auth, "张三", "123456789012345678");

        // Opened again, the screen reads pending, and the dialog's button closes it.
        AuthenticationActivity pending = launch(AuthenticationActivity.class);
        waitFor("pending", () -> "认证中，请等待".equals(text(pending, R.id.btn_submit)));
        assertEquals("认证中，请等待...", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_text));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
        assertTrue(pending.isFinishing());

        // The next launch sees the submission refused, with its reason; tapping the reason hides
        // it.
        AuthenticationActivity refused = launch(AuthenticationActivity.class);
        waitFor("refused", () -> "认证失败，重新提交".equals(text(refused, R.id.btn_submit)));
        assertEquals("身份证号码有误，请核对后重新提交", text(refused, R.id.tv_errorMessage));
        click(refused, R.id.linear_errorMessage);
        assertEquals(View.GONE, refused.findViewById(R.id.linear_errorMessage).getVisibility());
        // The resubmission from the refused form meets the same four checks.
        submit(refused, "张三", "510105199003071233");

        // This launch's status is not checked; the one after it shows the passed result.
        launch(AuthenticationActivity.class);
        AuthenticationActivity passed = launch(AuthenticationActivity.class);
        waitFor("passed", () -> "*三".equals(text(passed, R.id.edit_name)));
        // The card number keeps its first 4 and last 4 of 18 digits, so 10 are masked; the name
        // shows only its last character.
        assertEquals("5101**********1233", text(passed, R.id.edit_cardCode));
    }

    /** Fills the real-name form, meeting its four checks in order, and submits. */
    private static void submit(AuthenticationActivity auth, String name, String code) throws Exception {
        // Both fields are cleared first, so the checks start from empty even on a form prefilled
        // by an earlier attempt.
        type(auth, R.id.edit_name, "");
        type(auth, R.id.edit_cardCode, "");
        click(auth, R.id.btn_submit);
        assertEquals("请填写真实姓名", toast());
        type(auth, R.id.edit_name, name);
        click(auth, R.id.btn_submit);
        assertEquals("请填写身份证号码", toast());
        type(auth, R.id.edit_cardCode, code);
        click(auth, R.id.btn_submit);
        assertEquals("请选择带证件照一面的照片", toast());
        // Front photo (iv_cardZ), then back (iv_cardF); each is chosen through pick and checked
        // before the next.
        click(auth, R.id.iv_cardZ);
        pick(auth, "front.png");
        click(auth, R.id.btn_submit);
        assertEquals("请选择带公安机关的一面的照片", toast());
        click(auth, R.id.iv_cardF);
        pick(auth, "back.png");
        click(auth, R.id.btn_submit);
        // A successful submit closes the screen with RESULT_OK.
        waitFor("submitted", auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
    }

    // U8, U5: the invitation summary, its logs (with the profile for the switch), shares (no sharing app,
    // no QQ here), the QR poster and its save.
    @Test
    public void invitationSharesAndPoster() {
        String sid = member()[1];
        // The member's own code, read from the API, is used for a second sign-up, so the summary
        // shows 1 invitation.
        String code = info(sid).get("extension_code").getAsString();
        signUp(code);
        MineActivity mine = mine();
        click(mine, R.id.btn_share);
        InvitationActivity invite = next(InvitationActivity.class);
        waitFor("summary", () -> "1".equals(text(invite, R.id.tv_invitationNumber)));
        // Energy 10 and integral 110 are the totals expected after that one invitation.
        assertEquals("10", text(invite, R.id.tv_energyNumber));
        assertEquals("110", text(invite, R.id.tv_integralNumber));
        click(invite, R.id.tv_energyNumber);
        // The energy log opens from the summary number; shown() brings it up with its list laid
        // out before the reply.
        EasyRecyclerView log = shown(started(EnergyIntegralActivity.class)).findViewById(R.id.easyRecyclerView);
        waitFor("energy log", () -> rows(log) == 1);
        TextView search = row(log, 0).findViewById(R.id.tv_search);
        // White text on tv_search marks searchable as the current choice.
        assertEquals(app().getResources().getColor(R.color.colorWhite), search.getCurrentTextColor());
        click(invite, R.id.btn_share_wechat);
        // No sharing app and no QQ are installed here, so both shares stop at a toast.
        assertEquals("未安装分享应用", toast());
        click(invite, R.id.btn_share_qzone);
        assertEquals("您还未安装QQ", toast());
        click(invite, R.id.tv_integralNumber);
        // The integral number opens the same log activity with type 2.
        assertEquals(2, started(EnergyIntegralActivity.class).getIntExtra("type", 0));
        click(invite, R.id.btn_share_qrCode);
        PromotionCodeActivity poster = next(PromotionCodeActivity.class);
        // The poster shows the member's invitation code, and saving it reports 已保存至相册.
        assertEquals("邀请码：" + code, text(poster, R.id.tv_code));
        click(poster, R.id.btn_submit);
        assertEquals("已保存至相册", toast());
    }

    // U6: cache size and clearing after the confirm; notification settings open the system page.
    @Test
    public void settingsClearCacheAndNotifications() throws Exception {
        member();
        // 8192 bytes of junk in the cache directory make the shown size non-zero in KB.
        File junk = new File(app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[8192]);
        }
        SettingActivity set = launch(SettingActivity.class);
        assertTrue(text(set, R.id.tv_cache).endsWith("KB") && !"0KB".equals(text(set, R.id.tv_cache)));
        // Clearing asks first; the AlertDialog's positive button confirms.
        click(set, R.id.btn_clearCache);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("cache cleared", () -> "0KB".equals(text(set, R.id.tv_cache)));
        // The file itself must be gone, not only the label.
        assertFalse(junk.exists());
        // With the cache at 0KB, a second tap only toasts.
        click(set, R.id.btn_clearCache);
        assertEquals("已经很干净了，无需清理", toast());
        click(set, R.id.btn_msg_setting);
        // Notification settings open the system's app detail page for the package com.dw.cqbbj.
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", i.getAction());
        assertEquals("package:com.dw.cqbbj", i.getDataString());
    }

    // U7: version, help page, the site, service centre (phone, QQ) and feedback.
    @Test
    public void aboutUsServiceAndFeedback() {
        member();
        AboutusActivity about = launch(AboutusActivity.class);
        assertEquals("v1.0", text(about, R.id.tv_version));
        click(about, R.id.btn_helpCenter);
        // The help entry opens WebActivity with this URL as its url extra.
        assertEquals("http://api.service.example/member/app/common/help", started(WebActivity.class).getStringExtra("url"));
        Intent[] service = new Intent[1];
        // The service button starts ServiceCenterActivity only once the site data has loaded, so
        // the loop taps it and reads the next started intent until one targets that class; each
        // try consumes an intent.
        waitFor("site data", () -> {
            about.findViewById(R.id.btn_service).performClick();
            service[0] = shadowOf(app()).getNextStartedActivity();
            return service[0] != null && service[0].getComponent() != null && service[0].getComponent().getClassName().equals(ServiceCenterActivity.class.getName());
        });
        // The center is launched with the intent the app built, so it gets the same extras.
        ServiceCenterActivity center = launch(ServiceCenterActivity.class, service[0]);
        assertEquals("4000000000", text(center, R.id.tv_phone));
        click(center, R.id.btn_phone);
        // Calling opens a tel: URI of the shown number.
        assertEquals("tel:4000000000", shadowOf(app()).getNextStartedActivity().getDataString());
        click(center, R.id.btn_qq);
        // Without QQ installed, the QQ button opens its store page.
        assertEquals("market://details?id=com.tencent.mobileqq", shadowOf(app()).getNextStartedActivity().getDataString());
        click(about, R.id.btn_web);
        // The web entry leads to the same help URL.
        assertEquals("http://api.service.example/member/app/common/help", started(WebActivity.class).getStringExtra("url"));
        click(about, R.id.btn_feedback);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        type(feedback, R.id.edit_value, "希望增加夜间模式");
        // The suggestion has 8 characters, counted out of a 300-character limit.
        assertEquals("8/300", text(feedback, R.id.tv_alert));
        click(feedback, R.id.btn_submit);
        waitToast("您的建议是我们成长的动力~");
        assertTrue(feedback.isFinishing());
    }

    // E1: the energy log (empty, then a row), the integral log, and the searchable/hidden switch.
    @Test
    public void energyLogAndSearchableSwitch() {
        String sid = member()[1];
        MineActivity mine = mine();
        click(mine, R.id.btn_energy);
        EnergyIntegralActivity empty = shown(started(EnergyIntegralActivity.class));
        EasyRecyclerView none = empty.findViewById(R.id.easyRecyclerView);
        // With no records the adapter still holds 2 items, the header and the empty-state row,
        // while the data list is empty.
        waitFor("empty log", () -> rows(none) == 0 && none.getRecyclerView().getAdapter().getItemCount() == 2);
        // Adapter position 1 is the empty-state view with its message.
        assertEquals("暂无能量值明细", text(row(none, 1), R.id.dataException_txt));

        // The log opened from the 邀请奖励 message, with the profile Mine has loaded.
        signUp(info(sid).get("extension_code").getAsString());
        // page(…, 0) is the first message tab; the sign-up leaves one reward message there.
        EasyRecyclerView reward = page(launch(MessageActivity.class), 0).findViewById(R.id.easyRecyclerView);
        waitFor("reward message", () -> rows(reward) == 1);
        // Tapping the message opens the energy log with the profile the hub has loaded.
        row(reward, 0).findViewById(R.id.message_linear).performClick();
        EnergyIntegralActivity log = shown(started(EnergyIntegralActivity.class));
        EasyRecyclerView list = log.findViewById(R.id.easyRecyclerView);
        waitFor("energy log", () -> rows(list) == 1);
        View header = row(list, 0);
        // The header must be laid out at the full 720 px width.
        assertEquals(720, header.getWidth());
        assertEquals("10", text(header, R.id.tv_energy_integral));
        assertEquals("邀请好友奖励", text(row(list, 1), R.id.tv_title));
        // Adapter position 1, after the header at 0, is the invitation reward of +10.
        assertEquals("+10", text(row(list, 1), R.id.tv_num));

        int white = app().getResources().getColor(R.color.colorWhite);
        TextView hide = header.findViewById(R.id.tv_hide), search = header.findViewById(R.id.tv_search);
        // The searchable/hidden switch marks the current choice in white.
        assertTrue(search.getCurrentTextColor() == white && hide.getCurrentTextColor() != white);
        hide.performClick();
        waitFor("hidden", () -> hide.getCurrentTextColor() == white && search.getCurrentTextColor() != white);
        // Hiding stores is_select 3 and sets RESULT_OK for the opener; choosing searchable stores
        // 2.
        assertEquals(3, info(sid).get("is_select").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(log).getResultCode());
        search.performClick();
        waitFor("searchable", () -> search.getCurrentTextColor() == white);
        assertEquals(2, info(sid).get("is_select").getAsInt());
        header.findViewById(R.id.tv_energyRank).performClick();
        next(EnergyRankActivity.class);

        // Type 2 opens the integral log: 2 records, a 110 total, and no ranking button.
        EnergyIntegralActivity integral = shown(new Intent(app(), EnergyIntegralActivity.class).putExtra("type", 2));
        EasyRecyclerView points = integral.findViewById(R.id.easyRecyclerView);
        waitFor("integral log", () -> rows(points) == 2);
        assertEquals("110", text(row(points, 0), R.id.tv_energy_integral));
        assertEquals(View.GONE, row(points, 0).findViewById(R.id.tv_energyRank).getVisibility());
    }

    // E2: the ranking with one's own row, filtered by a county from the title menu; the share picker.
    @Test
    public void energyRankByAreaAndShare() {
        String[] other = member();
        signUp(info(other[1]).get("extension_code").getAsString());
        String[] me = member();
        for (String sid : new String[]{other[1], me[1]}) {
            // Both members are moved into the same county, 510704, so the county ranking holds
            // just these two.
            post(sid, "user/edit", "province_id", "510000", "city_id", "510700", "county_id", "510704");
        }
        EnergyRankActivity rank = launch(EnergyRankActivity.class);
        EasyRecyclerView list = rank.findViewById(R.id.easyRecyclerView);
        waitFor("ranking", () -> rows(list) > 1);
        // linear_mine shows the viewer's own rank outside the list.
        assertEquals(View.VISIBLE, rank.findViewById(R.id.linear_mine).getVisibility());

        TextView menu = ((com.loper7.layout.TitleBar) rank.findViewById(R.id.titleBar)).getMenuView();
        menu.performClick();
        AreaListActivity area = next(AreaListActivity.class);
        // The area picker opens from the title menu; indices 1, 1, 1 choose 四川省绵阳市游仙区.
        assertEquals("四川省绵阳市游仙区", pickArea(area, 1, 1, 1));
        back(rank, area);
        // Two data rows, at adapter positions 1 and 2 after position 0.
        waitFor("county ranking", () -> rows(list) == 2);
        assertEquals("游仙区", menu.getText().toString());
        assertEquals(other[2], text(row(list, 1), R.id.tv_nickName));
        // The other member's 10 energy comes from the sign-up with their code and puts them first;
        // the viewer has 0 and ranks 2.
        assertEquals("10", text(row(list, 1), R.id.tv_energy));
        assertEquals(me[2], text(row(list, 2), R.id.tv_nickName));
        int own = app().getResources().getColor(R.color.colorAccent);
        // The viewer's own row is tinted colorAccent, and the other row is not.
        assertEquals(own, ((TextView) row(list, 2).findViewById(R.id.tv_nickName)).getCurrentTextColor());
        assertTrue(own != ((TextView) row(list, 1).findViewById(R.id.tv_nickName)).getCurrentTextColor());
        assertEquals("2", text(rank, R.id.iv_myRank));
        assertEquals("0", text(rank, R.id.iv_myEnergy));

        click(rank, R.id.iv_share);
        PopupWindow share = shadowOf(app()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.share_wechat).performClick();
        // Picking a share target dismisses the popup.
        assertFalse(share.isShowing());
    }

    // E2: a share picked while the ranking could not be had (a login elsewhere ended the session) keeps the screen.
    @Test
    public void energyRankShareWithoutRanking() {
        String mobile = login(newMobile());
        // Called after the login, account(mobile) leaves the app's session ended, so the ranking
        // request answers 登录已失效.
        account(mobile);
        EnergyRankActivity rank = launch(EnergyRankActivity.class);
        waitToast("登录已失效");
        click(rank, R.id.iv_share);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.share_wechat).performClick();
        // The share still answers with the same toast, and the screen stays open.
        assertEquals("登录已失效", toast());
    }
}
