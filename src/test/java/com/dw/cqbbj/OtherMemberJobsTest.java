/*
 * Robolectric tests that drive the screens for viewing another member: the three-tab profile,
 * follow toggling, the fans and focus lists, paying to reveal energy by balance, points or a third
 * party, and blacklisting. Each test creates members and data through AppTest server helpers, then
 * launches activities, clicks views and polls with waitFor until the server-backed UI reaches the
 * expected state. The private helpers switch tabs, open the pay dialog, type the pay password and
 * check revealed energy. They all read Robolectric's latest-dialog tracking, so each must be
 * called after the click that opens the dialog it reads.
 */
package com.dw.cqbbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.dw.cqbbj.ui.home.NeedsDetailAty;
import com.dw.cqbbj.ui.mine.black.BlackListActivity;
import com.dw.cqbbj.ui.mine.energyintegral.EnergyRankActivity;
import com.dw.cqbbj.ui.mine.info.AreaListActivity;
import com.dw.cqbbj.ui.mine.friend.FriendsActivity;
import com.dw.cqbbj.ui.mine.setting.SetPayPasswordActivity;
import com.dw.cqbbj.ui.other.OtherCommentFragment;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.ui.other.OtherInfoFragement;
import com.dw.cqbbj.ui.other.OtherPowerFragment;
import com.dw.cqbbj.weight.PowerHintDialog;
import com.dw.cqbbj.weight.PowerPayDialog;
import com.dw.cqbbj.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.layout.TitleBar;



import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs O1–O5: another member's profile, follows, paying to see energy, friend lists, blacklist. */
public class OtherMemberJobsTest extends AppTest {

    /** Logs a fresh mobile in; answers its member id, session id and name. */

    private static <T extends Fragment> T tab(OtherInfoAty aty, Class<T> cls, int page) {
        ((ViewPager) aty.findViewById(R.id.vp)).setCurrentItem(page);
        // Idling the main looper lets the ViewPager attach the fragment for the selected page
        // before the fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup is by class, not by position, so the first attached fragment of that class is
        // returned even if it was attached by an earlier page switch.
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        // Fails with the fragment's class name when no such fragment is attached.
        throw new AssertionError(cls.getSimpleName());
    }

    /** Taps "查看能量值" and answers the pay dialog it opens. */
    private static Dialog payDialog(OtherPowerFragment power) {
        // The click alone may not show the dialog at once, so the next line polls for it.
        power.getView().findViewById(R.id.tv_watch).performClick();
        // Both the type check and isShowing are needed, because an earlier, dismissed
        // PowerPayDialog can still be the latest dialog.
        waitFor("pay dialog", () -> ShadowDialog.getLatestDialog() instanceof PowerPayDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Idles after the click so that handlers posted by it run before the caller asserts on dialogs
     * or toasts.
     */
    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the pay password into the dialog HSelector shows. */
    private static void payPassword(String pwd) {
        // Waiting on the support AlertDialog type tells the password dialog apart from the
        // PowerPayDialog that was latest before it.
        waitFor("password dialog", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        // The field is found by walking the decor view rather than by id; if no EditText exists,
        // findEdit answers null and setText throws.
        EditText e = findEdit(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        e.setText(pwd);
    }

    /**
     * Depth-first search in child order that answers the first EditText found, or null when the
     * tree has none.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /**
     * Energy counts as shown when the count text equals the expected value, the button reads "能量值"
     * and is disabled, so it cannot be paid for again.
     */
    private static void energyShown(OtherPowerFragment power, String energy) {
        View v = power.getView();
        waitFor("energy shown", () -> energy.equals(text(v, R.id.tv_count)));
        assertEquals("能量值", text(v, R.id.tv_watch));
        assertFalse(v.findViewById(R.id.tv_watch).isEnabled());
    }

    // O1: the profile with its tabs; needs filtered by status; comments received; the tabs again once recreated.
    @Test
    public void profileShowsNeedsByStatusAndComments() {
        // Each member array holds the member id (sent as the "id" extra), the session id (used for
        // post) and the display name (compared with tv_name).
        String[] other = member(), viewer = member();
        // The viewer rates the other member, so the comments tab later expects exactly this one
        // row with this text and the viewer's name.
        rated(viewer, other, "1", "", "很靠谱");
        // Two needs are created and the second is cancelled: the all filter then shows 2 rows, the
        // match filter 1, and the complete filter none.
        need(other[1], "2", "");
        String closed = need(other[1], "2", "").get("id").getAsString();
        post(other[1], "demand/cancel", "id", closed);

        // setup() runs the lifecycle up to resumed; the controller is kept so the activity can be
        // recreated later.
        ActivityController<OtherInfoAty> c = Robolectric.buildActivity(OtherInfoAty.class,
                new Intent(app(), OtherInfoAty.class).putExtra("id", other[0])).setup();
        OtherInfoAty aty = c.get();
        // A tab count of 3 is used as the sign that the profile has loaded.
        waitFor("profile", () -> ((TabLayout) aty.findViewById(R.id.tabLayout)).getTabCount() == 3);
        assertEquals(other[2], text(aty, R.id.tv_name));
        assertEquals("关注", text(aty, R.id.tv_concerned));
        // The default sign text expected for a member who has written none.
        assertEquals("这家伙很懒，什么都没写", text(aty, R.id.tv_userSign));
        TabLayout tabs = aty.findViewById(R.id.tabLayout);
        assertEquals("Ta的点评", tabs.getTabAt(2).getText());

        OtherInfoFragement needs = tab(aty, OtherInfoFragement.class, 0);
        EasyRecyclerView list = needs.getView().findViewById(R.id.easyRecyclerView);
        waitFor("all needs", () -> rows(list) == 2);
        needs.getView().findViewById(R.id.tv_match).performClick();
        waitFor("matching needs", () -> rows(list) == 1);
        needs.getView().findViewById(R.id.tv_complete).performClick();
        waitFor("no rated needs", () -> "Ta还没有发布订单".equals(empty(list)));
        needs.getView().findViewById(R.id.tv_all).performClick();
        waitFor("all needs again", () -> rows(list) == 2);
        // The assertion expects the first row to be the cancelled need, which was created last.
        row(list, 0).performClick();
        assertEquals(closed, next(NeedsDetailAty.class).getIntent().getStringExtra("id"));

        OtherCommentFragment comments = tab(aty, OtherCommentFragment.class, 2);
        EasyRecyclerView got = comments.getView().findViewById(R.id.easyRecyclerView);
        waitFor("comment", () -> rows(got) == 1);
        assertEquals("很靠谱", text(row(got, 0), R.id.tv_content));
        assertEquals(viewer[2], text(row(got, 0), R.id.tv_name));

        c.recreate(); // as after a rotation: the tabs come back from the saved state
        // After recreate, c.get() answers the new activity instance, so every later lookup goes
        // through it.
        waitFor("profile again", () -> ((TabLayout) c.get().findViewById(R.id.tabLayout)).getTabCount() == 3);
        // Fragments are fetched again from the new activity, because the earlier references belong
        // to the destroyed one.
        EasyRecyclerView gotAgain = tab(c.get(), OtherCommentFragment.class, 2).getView().findViewById(R.id.easyRecyclerView);
        waitFor("comment again", () -> rows(gotAgain) == 1);
        EasyRecyclerView listAgain = tab(c.get(), OtherInfoFragement.class, 0).getView().findViewById(R.id.easyRecyclerView);
        waitFor("needs again", () -> rows(listAgain) == 2);
    }

    // O2: follow and unfollow on the profile, and unfollow from the focus list down to its empty view.
    @Test
    public void followAndUnfollow() {
        String[] other = member();
        // The second member is created only to act as the viewer of the first one's profile.
        member();
        OtherInfoAty aty = profile(other[0]);
        click(aty, R.id.tv_concerned);
        waitToast("关注成功");
        assertEquals("已关注", text(aty, R.id.tv_concerned));
        click(aty, R.id.tv_concerned);
        waitToast("已取消关注");
        assertEquals("关注", text(aty, R.id.tv_concerned));
        click(aty, R.id.tv_concerned);
        waitToast("关注成功");
        // A freshly opened profile shows whether the follow persisted on the server, not only in
        // the first screen.
        assertEquals("已关注", text(profile(other[0]), R.id.tv_concerned));

        // Type 1 opens the focus list; the fans test uses type 2.
        FriendsActivity focus = launch(FriendsActivity.class, new Intent(app(), FriendsActivity.class).putExtra("type", 1));
        EasyRecyclerView list = focus.findViewById(R.id.easyRecyclerView);
        waitFor("followed member", () -> rows(list) == 1);
        assertEquals("已关注", text(row(list, 0), R.id.tv_tvStatus));
        // Tapping the status of a followed row unfollows, which empties the list and resets the
        // profile button.
        row(list, 0).findViewById(R.id.tv_tvStatus).performClick();
        waitFor("empty focus list", () -> "您还没有关注其他人".equals(empty(list)));
        assertEquals("关注", text(profile(other[0]), R.id.tv_concerned));
    }

    // O4: the fans list follows back; the focus list opens the member.
    @Test
    public void fanAndFollowListsOpenMember() {
        String[] other = member(), viewer = member();
        // The other member follows the viewer through the API, so the viewer's fans list holds one
        // row.
        post(other[1], "concern/add", "id", viewer[0]);
        FriendsActivity fans = launch(FriendsActivity.class, new Intent(app(), FriendsActivity.class).putExtra("type", 2));
        EasyRecyclerView list = fans.findViewById(R.id.easyRecyclerView);
        waitFor("fan", () -> rows(list) == 1);
        assertEquals(other[2], text(row(list, 0), R.id.tv_userName));
        row(list, 0).findViewById(R.id.tv_tvStatus).performClick();
        // Tapping the status on a fan row follows back, and the label becomes "互相关注".
        waitFor("followed back", () -> "互相关注".equals(text(row(list, 0), R.id.tv_tvStatus)));

        FriendsActivity focus = launch(FriendsActivity.class, new Intent(app(), FriendsActivity.class).putExtra("type", 1));
        EasyRecyclerView follows = focus.findViewById(R.id.easyRecyclerView);
        waitFor("followed", () -> rows(follows) == 1);
        assertEquals("互相关注", text(row(follows, 0), R.id.tv_tvStatus));
        row(follows, 0).performClick();
        OtherInfoAty aty = next(OtherInfoAty.class);
        waitFor("profile", () -> other[2].equals(text(aty, R.id.tv_name)));
        assertEquals("已关注", text(aty, R.id.tv_concerned));

        // From the energy ranking of their county (涪城区): one's own row opens nothing, another's opens them.
        for (String sid : new String[]{other[1], viewer[1]}) {
            // Both members move to the same county, so the county ranking is expected to hold just
            // these two.
            post(sid, "user/edit", "province_id", "510000", "city_id", "510700", "county_id", "510703");
        }
        EnergyRankActivity rank = launch(EnergyRankActivity.class);
        ((TitleBar) rank.findViewById(R.id.titleBar)).getMenuView().performClick();
        // The title bar menu opens the area picker, which is answered by pickArea and closed back
        // into the ranking.
        AreaListActivity area = next(AreaListActivity.class);
        pickArea(area, 1, 1, 0);
        back(rank, area);
        EasyRecyclerView ranking = rank.findViewById(R.id.easyRecyclerView);
        waitFor("county ranking", () -> rows(ranking) == 2);
        // Rows 1 and 2 are the two ranked members; if row 1 is the other member, own is 2 (the
        // viewer), otherwise 1, and 3 - own is the other row.
        int own = other[2].equals(text(row(ranking, 1), R.id.tv_nickName)) ? 2 : 1;
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        row(ranking, own).performClick();
        // Clicking one's own row must start no activity.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        row(ranking, 3 - own).performClick();
        assertEquals(other[0], next(OtherInfoAty.class).getIntent().getStringExtra("id"));
    }

    // O3: pay from the balance; first without a pay password (set through SetPayPasswordActivity),
    // points too few for the points way.
    @Test
    public void payWithBalanceToSeeEnergy() {
        String[] other = member(), viewer = member();
        post(viewer[1], "partBuy/user/publishBuy", "pid", "1", "part_id", "101", "num", "1", "price", "95");
        OtherInfoAty aty = profile(other[0]);
        OtherPowerFragment power = tab(aty, OtherPowerFragment.class, 1);
        assertEquals("****", text(power.getView(), R.id.tv_count));
        Dialog d = payDialog(power);
        // The price is ￥1.00; after paying, the balance asserted at the end drops from 100.00 to
        // 99.00.
        assertEquals("￥1.00", text(d.getWindow().getDecorView(), R.id.tv_amount));
        assertEquals("（可用余额:￥100.00）", text(d.getWindow().getDecorView(), R.id.tv_balance));
        assertEquals("（可用积分:5）", text(d.getWindow().getDecorView(), R.id.tv_point));
        // With 5 points available the points way is refused, as it needs more than that (the
        // points test shows 10).
        tap(d, R.id.ll_point);
        assertEquals("积分不足，请选择其他支付方式", toast());
        tap(d, R.id.ll_balance);
        tap(d, R.id.tv_pay);
        // Paying by balance without a pay password shows this alert instead of asking for the
        // password.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("亲，你还没有设置支付密码呢", text(alert.getWindow().getDecorView(), R.id.dialog_text));
        // The alert's button leads to SetPayPasswordActivity, where a verification code is
        // required.
        tap(alert, R.id.dialog_button);

        SetPayPasswordActivity set = next(SetPayPasswordActivity.class);
        click(set, R.id.tv_getVerifyCode);
        String mobile = LoginManager.getInstance().getLogin().getPhone();
        // Polls the test server for the code it issued to this mobile with type 2, as the points
        // test also uses for pay-password codes.
        waitFor("pay password code", () -> server.Server.lastCode(mobile, 2) != null);
        type(set, R.id.et_verifyCode, server.Server.lastCode(mobile, 2));
        type(set, R.id.et_password, "135790");
        type(set, R.id.et_re_password, "135790");
        click(set, R.id.btn_submit);
        waitToast("设置支付密码成功");

        // The same fragment is used again, since setting the password does not leave the profile.
        d = payDialog(power);
        tap(d, R.id.ll_balance);
        tap(d, R.id.tv_pay);
        payPassword("135790");
        waitToast("支付成功");
        energyShown(power, "0");
        // 100.00 minus the ￥1.00 price gives 99.00.
        assertEquals("99.00", post(viewer[1], "user/info").getAsJsonObject().get("balance").getAsString());
    }

    // O3: balance too low for the balance way; points pay instead.
    @Test
    public void payWithPointsWhenBalanceTooLow() {
        // The setup sets a pay password and pays a need of 99.5 from the balance, so the balance
        // is below the ￥1.00 price.
        String[] other = member(), viewer = member();
        String mobile = LoginManager.getInstance().getLogin().getPhone();
        post(viewer[1], "mobile/sendCode", "mobile", mobile, "type", "2");
        post(viewer[1], "user/setPayPassword", "code", server.Server.lastCode(mobile, 2), "password", "246810", "re_password", "246810");
        post(viewer[1], "pay/balance", "code", need(viewer[1], "1", "99.5").get("code").getAsString(), "password", "246810");
        // Logging in again gives a new session id, so viewer[1] is replaced before it is used in
        // the later post.
        login(mobile);
        viewer[1] = LoginManager.getInstance().getLogin().getSessionid();

        OtherPowerFragment power = tab(profile(other[0]), OtherPowerFragment.class, 1);
        Dialog d = payDialog(power);
        tap(d, R.id.ll_balance);
        assertEquals("余额不足，请选择其他支付方式", toast());
        tap(d, R.id.ll_point);
        assertEquals("消耗积分", text(d.getWindow().getDecorView(), R.id.tv_tips));
        // In the points way the amount shows the points cost, 10, instead of a price.
        assertEquals("10", text(d.getWindow().getDecorView(), R.id.tv_amount));
        tap(d, R.id.tv_pay);
        payPassword("246810");
        waitToast("支付成功");
        energyShown(power, "0");
        JsonObject own = post(viewer[1], "user/getIntegralLog", "type", "2", "page", "1").getAsJsonObject().getAsJsonObject("own");
        // The member's remaining points after the 10 are spent.
        assertEquals("90", own.get("integral").getAsString());
    }

    // O3: Alipay and WeChat answer unpaid and the energy stays hidden; a hidden member shows PowerHintDialog.
    @Test
    public void unpaidOrHiddenEnergyStaysHidden() {
        String[] other = member(), hidden = member();
        // This member sets is_select to 3, and later viewing their energy is expected to show
        // PowerHintDialog rather than the pay dialog.
        post(hidden[1], "user/setSelect", "is_select", "3");
        // The third member is the viewer for both profiles.
        member();
        ActivityController<OtherInfoAty> c = Robolectric.buildActivity(OtherInfoAty.class,
                new Intent(app(), OtherInfoAty.class).putExtra("id", other[0])).setup();
        waitFor("profile", () -> ((TabLayout) c.get().findViewById(R.id.tabLayout)).getTabCount() == 3);
        OtherPowerFragment power = tab(c.get(), OtherPowerFragment.class, 1);
        // Paying with no method tapped ends with the cancelled toast, and the energy stays hidden.
        tap(payDialog(power), R.id.tv_pay);
        waitToast("支付已取消，请重新支付");

        Dialog d = payDialog(power);
        tap(d, R.id.ll_wechat);
        tap(d, R.id.tv_pay);
        // The profile is paused as if another screen were in front, WXPayEntryActivity is taken
        // from the started queue, and its toast reports the payment as not completed.
        c.pause();
        next(WXPayEntryActivity.class);
        assertEquals("支付未完成", toast());
        c.resume();
        // After resuming, idling runs any pending refresh before checking that the count is still
        // masked and the button still enabled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("****", text(power.getView(), R.id.tv_count));
        assertTrue(power.getView().findViewById(R.id.tv_watch).isEnabled());

        OtherPowerFragment hid = tab(profile(hidden[0]), OtherPowerFragment.class, 1);
        hid.getView().findViewById(R.id.tv_watch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PowerHintDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    // O5: block from a need's detail, list the blacklist, open the member, unblock to the empty view.
    @Test
    public void blacklistAndUnblock() {
        String[] other = member();
        String id = need(other[1], "2", "").get("id").getAsString();
        member();
        // The need's detail page is opened by the need id that the other member created.
        NeedsDetailAty detail = launch(NeedsDetailAty.class, new Intent(app(), NeedsDetailAty.class).putExtra("id", id));
        // Waits until both the block button is visible and the owner's name has loaded.
        waitFor("need", () -> detail.findViewById(R.id.btn_blackList).getVisibility() == View.VISIBLE && other[2].equals(text(detail, R.id.tv_name)));
        click(detail, R.id.btn_blackList);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("拉黑成功");

        BlackListActivity black = launch(BlackListActivity.class);
        EasyRecyclerView list = black.findViewById(R.id.easyRecyclerView);
        waitFor("blocked member", () -> rows(list) == 1);
        assertEquals(other[2], text(row(list, 0), R.id.tv_userName));
        // Only the label prefix is checked, since the time itself varies.
        assertTrue(text(row(list, 0), R.id.tv_addtime).startsWith("拉黑时间："));
        row(list, 0).performClick();
        assertEquals(other[0], next(OtherInfoAty.class).getIntent().getStringExtra("id"));
        // Tapping the status of a blocked row unblocks, which leaves the list empty.
        row(list, 0).findViewById(R.id.tv_tvStatus).performClick();
        waitFor("empty blacklist", () -> "暂无黑名单信息".equals(empty(list)));
    }
}
