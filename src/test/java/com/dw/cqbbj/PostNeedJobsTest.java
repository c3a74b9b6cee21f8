/*
 * Robolectric tests post a help need through AddNeedsAty and follow it into the success page, the
 * order detail, payment and republishing. Most tests log in a fresh member, fill the form with
 * fill(), and commit. fill() answers the type, time and gender pickers in the order the form
 * checks them. detail() then opens the order by the id AddSuccessAty received. Inherited AppTest
 * helpers drive the screens, and back(opener, child) is used to return from each child screen to
 * the one that opened it. Screens that wait on replies are polled with waitFor until the expected
 * text or row appears.
 */
package com.dw.cqbbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dw.cqbbj.bean.FriendsBean;
import com.dw.cqbbj.ui.add.AddNeedsAty;
import com.dw.cqbbj.ui.add.AddSuccessAty;
import com.dw.cqbbj.ui.add.ChangeInfoAty;
import com.dw.cqbbj.ui.add.ChooseAddressAty;
import com.dw.cqbbj.ui.add.FindAty;
import com.dw.cqbbj.ui.add.FirstTypeAty;
import com.dw.cqbbj.ui.add.SecondTypeAty;
import com.dw.cqbbj.ui.mine.info.AuthenticationActivity;
import com.dw.cqbbj.ui.mine.order.OrderHelpMeDetailsActivity;
import com.dw.cqbbj.ui.mine.setting.SetPayPasswordActivity;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.layout.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Jobs P1-P4: posting a need, paying for it, editing it, and what follows posting. */
public class PostNeedJobsTest extends AppTest {

    @Test
    public void publishesNeedWithEveryChoice() throws Exception {
        // Only the id of an existing member is kept; the login that follows makes a new member the
        // poster, who then follows that one.
        String friend = member()[0];
        login(newMobile());
        follow(friend);
        AddNeedsAty add = launch(AddNeedsAty.class);
        fill(add, "帮忙取快递", "请吃饭");
        type(add, R.id.edt_title, "取快递");
        type(add, R.id.edt_detail, "3栋");

        // The address comes back from ChooseAddressAty; the order detail later joins it with the
        // detail text: 解放碑 + 3栋 = 解放碑3栋.
        click(add, R.id.tv_address);
        ChooseAddressAty address = next(ChooseAddressAty.class);
        type(address, R.id.edt_search, "解放碑");
        row(address, 0).performClick();
        back(add, address);
        assertEquals("解放碑", text(add, R.id.tv_address));

        click(add, R.id.img_edit);
        ChangeInfoAty info = next(ChangeInfoAty.class);
        type(info, R.id.edt_name, "老王");
        click(info, R.id.tv_commit);
        back(add, info);
        assertTrue(text(add, R.id.tv_info).endsWith("（老王）"));

        click(add, R.id.tv_find);
        FindAty find = next(FindAty.class);
        // Toggling row 0 and confirming from the title bar menu returns the picked friend, shown
        // on the form as an @-mention.
        row(find, 0).findViewById(R.id.tv_tvStatus).performClick();
        ((TitleBar) find.findViewById(R.id.titleBar)).getMenuView().performClick();
        back(add, find);
        assertTrue(text(add, R.id.tv_find).startsWith("@用户"));

        click(add, R.id.tv_pic);
        pick(add, "a.png");
        // One picked image gives a grid count of 2 here, while the detail grid counts 1, so the
        // form grid holds one cell more than its images.
        assertEquals(2, ((GridView) add.findViewById(R.id.gridView)).getAdapter().getCount());

        click(add, R.id.tv_commit);
        AddSuccessAty success = next(AddSuccessAty.class);
        // the @-mentioned friend counts as told already
        assertEquals("已通知", ((TextView) row(success, 0).findViewById(R.id.tv_notice)).getText().toString());
        OrderHelpMeDetailsActivity detail = detail(success);
        assertEquals("订单匹配中", title(detail));
        assertEquals("帮忙取快递", text(detail, R.id.tv_content));
        assertEquals("取快递", text(detail, R.id.tv_title));
        assertEquals("解放碑3栋", text(detail, R.id.tv_complete_address));
        // 不限 follows from fill() choosing img_all in the gender dialog.
        assertEquals("不限", text(detail, R.id.tv_order_gender));
        assertEquals("请吃饭", text(detail, R.id.tv_order_money));
        assertEquals(1, ((GridView) detail.findViewById(R.id.gridViewImage)).getAdapter().getCount());
    }

    @Test
    public void publishesVideoAsSentWhenTranscodingFails() throws Exception {
        login(newMobile());
        AddNeedsAty add = launch(AddNeedsAty.class);
        fill(add, "帮忙拍视频", "请喝茶");
        click(add, R.id.tv_video);
        File video = new File(app().getCacheDir(), "v.mp4");
        // Registering a frame for the path lets the media retriever return a thumbnail for a file
        // that nothing here writes, so the video is accepted and previewed.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        pick(add, video.getName());
        assertEquals(View.VISIBLE, add.findViewById(R.id.fl_video).getVisibility());
        click(add, R.id.tv_commit);
        OrderHelpMeDetailsActivity detail = detail(next(AddSuccessAty.class));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_video).getVisibility());
    }

    /** Typed quickly, two place searches answer in turn: only the latter's places list; a cleared box lists none. */
    @Test
    public void addressSearchListsOnlyTheLatestPlaces() {
        ChooseAddressAty address = launch(ChooseAddressAty.class);
        type(address, R.id.edt_search, "解放");
        // Two searches in a row without waiting; the single expected place belongs to the second
        // text.
        type(address, R.id.edt_search, "解放碑");
        EasyRecyclerView list = address.findViewById(R.id.easyRecyclerView);
        waitFor("places", () -> rows(list) > 0);
        assertEquals(1, rows(list));
        // tv_cancel clears the box, and with it the list.
        click(address, R.id.tv_cancel);
        assertEquals(0, rows(list));
    }

    /** Without a network the categories show the error page; its button asks again. */
    @Test
    public void typesShowAnErrorPageAndReload() throws Exception {
        // The network is off only for the first load; the finally block turns it back on even when
        // the wait fails, so the reload and later tests run online.
        offline(true);
        FirstTypeAty first = launch(FirstTypeAty.class);
        try {
            waitFor("error page", () -> shows(first.getWindow(), "加载失败"));
        } finally {
            offline(false);
        }
        // The error page's reload button is found by its text in the window.
        viewWithText(first.getWindow(), "重新加载").performClick();
        GridView grid = first.findViewById(R.id.gridView);
        waitFor("categories", () -> grid.isShown() && grid.getAdapter().getCount() > 0);
    }

    /** A friend picked earlier on a page not loaded yet stays picked when another row is toggled. */
    @Test
    public void findKeepsFriendsPickedOnLaterPages() {
        login(newMobile());
        String sid = LoginManager.getInstance().getLogin().getSessionid();
        // Eleven new members, each followed by the current one, so the follow list runs to a
        // second page.
        for (int i = 0; i < 11; i++) post(sid, "concern/add", "id", account(newMobile()).get("member_id").getAsString());
        // Page two of the follow list, decoded as FriendsBean[], becomes the list extra FindAty
        // starts with.
        FriendsBean[] later = new Gson().fromJson(post(sid, "concern/list", "type", "1", "page", "2"), FriendsBean[].class);
        FindAty find = launch(FindAty.class, new Intent(app(), FindAty.class).putExtra("list", new ArrayList<>(Arrays.asList(later))));
        row(find, 0).findViewById(R.id.tv_tvStatus).performClick();
        ((TitleBar) find.findViewById(R.id.titleBar)).getMenuView().performClick();
        // The result must hold both the friend from page two and the row just toggled: 2 in all.
        assertEquals(2, ((List<?>) shadowOf(find).getResultIntent().getSerializableExtra("list")).size());
    }

    @Test
    public void paysFromBalanceOnceAPayPasswordIsSet() {
        login(newMobile());
        AddNeedsAty add = launch(AddNeedsAty.class);
        // With a numeric reward, commit opens the pay dialog; with a text reward, as in the other
        // tests, it goes straight to AddSuccessAty.
        fill(add, "搬家", "20");
        click(add, R.id.tv_commit);
        Dialog pay = payDialog();
        // A new member's wallet shows ￥100.00, enough for 20 here but not for the 150 in the next
        // test.
        assertEquals("钱包(￥100.00)", text(pay, R.id.tv_amount));
        assertEquals("立即支付(￥20.00)", text(pay, R.id.tv_pay));
        pay.findViewById(R.id.ll_amount).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("亲，你还没有设置支付密码呢", text(alert, R.id.dialog_text));
        // The alert's button leads to SetPayPasswordActivity; once a password is set, the pay
        // dialog, still open, is used again.
        alert.findViewById(R.id.dialog_button).performClick();
        setPayPassword(next(SetPayPasswordActivity.class));

        pay.findViewById(R.id.tv_pay).performClick();
        // 123456 is the password the helper sets, as the next test's rejected 654321 and passed
        // 123456 show.
        password("123456");
        OrderHelpMeDetailsActivity detail = detail(next(AddSuccessAty.class));
        assertEquals("订单匹配中", title(detail));
    }

    @Test
    public void payDialogAnswersUnpaidWrongPasswordAndLowBalance() {
        login(newMobile());
        setPayPassword(launch(SetPayPasswordActivity.class));
        AddNeedsAty add = launch(AddNeedsAty.class);
        fill(add, "修电脑", "150");
        click(add, R.id.tv_commit);
        Dialog pay = payDialog();
        pay.findViewById(R.id.tv_pay).performClick(); // Alipay is the default
        // Without Alipay the reply is a cancel, and the dialog stays open for another method.
        waitFor("alipay answer", () -> "支付已取消，请重新支付".equals(toast()));
        pay.findViewById(R.id.ll_wechat).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        next(WXPayEntryActivity.class);
        // WeChat opens WXPayEntryActivity, and the unfinished payment is toasted.
        assertEquals("支付未完成", toast());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(add); // back from WeChat
        // Balance payment, first with a wrong password, then with the right one: 150 exceeds the
        // 100 in the wallet, so it fails with 余额不足.
        pay.findViewById(R.id.ll_amount).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        password("654321");
        waitFor("wrong password", () -> "支付密码错误".equals(toast()));
        pay.findViewById(R.id.tv_pay).performClick();
        password("123456");
        waitFor("low balance", () -> "余额不足".equals(toast()));
        assertFalse(add.isFinishing());
        // Drains every started intent; none may be AddSuccessAty, so no path through the dialog
        // published the need.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertFalse(i.getComponent().getClassName().equals(AddSuccessAty.class.getName()));
        }
    }

    @Test
    public void republishesAClosedNeedFromItsOrderDetail() {
        login(newMobile());
        AddNeedsAty add = launch(AddNeedsAty.class);
        fill(add, "遛狗", "请吃饭");
        click(add, R.id.tv_commit);
        OrderHelpMeDetailsActivity detail = detail(next(AddSuccessAty.class));
        // Closing goes through btn_negative and the confirm dialog's button; the title then reads
        // 订单已关闭.
        click(detail, R.id.btn_negative);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
        waitFor("closed", () -> title(detail).equals("订单已关闭"));
        assertEquals("重新发布", text(detail, R.id.btn_update));

        click(detail, R.id.btn_update);
        // The form reopens filled from the closed need, and its commit is relabelled 重新发布.
        AddNeedsAty edit = next(AddNeedsAty.class);
        assertEquals("遛狗", text(edit, R.id.edt_content));
        assertEquals("请吃饭", text(edit, R.id.edt_pay));
        assertEquals("代买", text(edit, R.id.tv_type));
        assertEquals("重新发布", text(edit, R.id.tv_commit));
        type(edit, R.id.edt_content, "遛两条狗");
        click(edit, R.id.tv_commit);
        next(AddSuccessAty.class);
        // Returning to the detail makes it reload, showing the republished need's content and
        // status.
        back(detail, edit);
        waitFor("republished", () -> title(detail).equals("订单匹配中"));
        assertEquals("遛两条狗", text(detail, R.id.tv_content));
    }

    @Test
    public void afterPostingNotifiesFriendsAndAsksForRealName() {
        String friend = member()[0];
        login(newMobile());
        follow(friend);
        AddNeedsAty add = launch(AddNeedsAty.class);
        fill(add, "借梯子", "请喝茶");
        click(add, R.id.tv_commit);
        AddSuccessAty success = next(AddSuccessAty.class);
        Dialog alert = ShadowDialog.getLatestDialog();
        // A member without real-name verification gets this alert on the success page.
        assertEquals("亲，你还没有完成实名认证呢", text(alert, R.id.dialog_text));
        TextView notice = row(success, 0).findViewById(R.id.tv_notice);
        // Unlike an @-mentioned friend, a friend who is only followed is offered 通知Ta; the tap
        // turns it into 已通知 once the reply comes.
        assertEquals("通知Ta", notice.getText().toString());
        notice.performClick();
        waitFor("noticed", () -> "已通知".equals(((TextView) row(success, 0).findViewById(R.id.tv_notice)).getText().toString()));
        alert.findViewById(R.id.dialog_button).performClick();
        next(AuthenticationActivity.class);
    }

    @Test
    public void commitChecksEachInputInTurn() {
        login(newMobile());
        // With the nickname cleared, the fully filled form still stops at 请核对信息 and stays open.
        LoginManager.getInstance().getLogin().setNickName(""); // a login without a name
        AddNeedsAty add = launch(AddNeedsAty.class);
        // Each commit must stop at the first unanswered input, in form order: content, reward,
        // reward text, type, start, end, gender.
        commit(add, "请输入内容");
        type(add, R.id.edt_content, "买菜");
        commit(add, "请输入报酬金额");
        // rb_other switches the reward to free text, so the next check asks for its description.
        click(add, R.id.rb_other);
        commit(add, "请描述你的报酬内容");
        type(add, R.id.edt_pay, "请吃饭");
        commit(add, "请选择任务类型");
        pickType(add);
        commit(add, "请选择任务开始时间");
        click(add, R.id.tv_time);
        submitTime(0);
        commit(add, "请选择任务结束时间");
        click(add, R.id.tv_end_time);
        submitTime(1);
        commit(add, "请选择性别");
        click(add, R.id.tv_gender);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_man).performClick();
        assertEquals("限男生", text(add, R.id.tv_gender));
        commit(add, "请核对信息");
        assertFalse(add.isFinishing());
    }

    // ---- helpers ----

    static void commit(AddNeedsAty add, String warning) {
        // The toast read right after the click is the form's check message.
        click(add, R.id.tv_commit);
        assertEquals(warning, toast());
    }

    /** Follows a member from their page. */
    static void follow(String id) {
        OtherInfoAty other = profile(id);
        click(other, R.id.tv_concerned);
        // Polls until the button reads 已关注, so the follow is stored before the caller continues.
        waitFor("follow", () -> text(other, R.id.tv_concerned).equals("已关注"));
    }

    /** Content, reward (pay_type 2 unless numeric), category, start, end (a year on) and gender. */
    static void fill(AddNeedsAty add, String content, String pay) {
        type(add, R.id.edt_content, content);
        // e.g. "20" stays a numeric reward, while "请吃饭" first selects rb_other; the dot lets
        // amounts like 20.5 through.
        if (!pay.matches("[0-9.]+")) click(add, R.id.rb_other);
        type(add, R.id.edt_pay, pay);
        pickType(add);
        click(add, R.id.tv_time);
        // submitTime(0) and submitTime(1) answer the pickers opened by tv_time and tv_end_time.
        submitTime(0);
        click(add, R.id.tv_end_time);
        submitTime(1);
        click(add, R.id.tv_gender);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_all).performClick();
        // Idling lets the gender dialog's choice reach the form before the caller commits.
        idle();
    }

    /** The first third-level category of the first group, through FirstTypeAty and SecondTypeAty. */
    static void pickType(AddNeedsAty add) {
        click(add, R.id.tv_type);
        FirstTypeAty first = next(FirstTypeAty.class);
        GridView grid = first.findViewById(R.id.gridView);
        // Categories arrive asynchronously, so the grid is polled before item 0 is built and
        // clicked.
        waitFor("categories", () -> grid.getAdapter().getCount() > 0);
        grid.getAdapter().getView(0, null, grid).performClick();
        SecondTypeAty second = next(SecondTypeAty.class);
        ((ViewGroup) row(second, 0).findViewById(R.id.wrapLayout)).getChildAt(0).performClick();
        // Each back carries the picked type one screen up: SecondTypeAty to FirstTypeAty, then
        // FirstTypeAty to the form.
        back(first, second);
        back(add, first);
        assertEquals("代买", text(add, R.id.tv_type));
    }





    /** The order detail of the need AddSuccessAty was opened for, once loaded. */
    static OrderHelpMeDetailsActivity detail(AddSuccessAty success) {
        OrderHelpMeDetailsActivity detail = launch(OrderHelpMeDetailsActivity.class,
                new Intent(app(), OrderHelpMeDetailsActivity.class).putExtra("id", success.getIntent().getStringExtra("id")));
        // An empty tv_content means the order reply has not arrived yet.
        waitFor("order detail", () -> !text(detail, R.id.tv_content).isEmpty());
        return detail;
    }



    /** A row of the screen's list, once loaded. */
    static View row(Activity activity, int position) {
        RecyclerView list = ((EasyRecyclerView) activity.findViewById(R.id.easyRecyclerView)).getRecyclerView();
        // A view holder exists only once the row is loaded and bound; polling waits for both.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
