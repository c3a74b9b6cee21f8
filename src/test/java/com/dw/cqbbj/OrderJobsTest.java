/*
 * Exercises the order screens from both sides. OrderHelpFragment lists orders the user took, and
 * OrderHelpMeFragment lists orders the user published. Tests seed state by posting order actions
 * on a member's session, such as create, take, complete, cancel and rate. They then open a screen
 * through orders() or detail(title, id) and wait for the title that matches the order's status.
 * buttons turns the visible action buttons into one string, so each status can be checked in a
 * single assertion. choose, confirm, pay and balance drive the list dialogs, confirm dialogs and
 * pay sheet the flows raise.
 */
package com.dw.cqbbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dw.cqbbj.ui.add.FirstTypeAty;
import com.dw.cqbbj.ui.add.SecondTypeAty;
import com.dw.cqbbj.ui.home.MainActivity;
import com.dw.cqbbj.ui.mine.MineActivity;
import com.dw.cqbbj.ui.mine.comment.CommentActivity;
import com.dw.cqbbj.ui.mine.comment.CommentMeFragment;
import com.dw.cqbbj.ui.mine.comment.CommentOtherFragment;
import com.dw.cqbbj.ui.mine.order.OrderActivity;
import com.dw.cqbbj.ui.mine.order.OrderCommentActivity;
import com.dw.cqbbj.ui.mine.order.OrderHelpDetailsActivity;
import com.dw.cqbbj.ui.mine.order.OrderHelpFragment;
import com.dw.cqbbj.ui.mine.order.OrderHelpMeDetailsActivity;
import com.dw.cqbbj.ui.mine.order.OrderHelpMeFragment;
import com.dw.cqbbj.ui.mine.ordermatch.OrderMatchActivity;
import com.dw.cqbbj.ui.mine.setting.SetPayPasswordActivity;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.wxapi.WXPayEntryActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.layout.TitleBar;
import com.netease.nim.uikit.api.NimUIKit;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

/** Jobs R1-R8: the order lists and details, paying, order actions, rating, matching, comments, share. */
public class OrderJobsTest extends AppTest {

    // R1: the "我帮" list and detail of an order I took; call, chat and navigate to the place.
    @Test
    public void helpOrderListDetailCallChatAndNavigate() {
        // pub creates a need with explicit publisher contact and place, and me takes it. It shows
        // in me's list as in progress under pub's member name, while the detail shows the contact
        // name, mobile and address given at creation.
        String[] pub = member(), me = member();
        String id = post(pub[1], "demand/create", "description", "帮忙搬箱子", "pay_type", "2", "pay_remarks", "请吃饭",
                "category_id3", "111", "start_time", "2030-01-01 10:00", "end_time", "2030-01-01 12:00", "publisher_name", "张三",
                "publisher_mobile", "13900000000", "complete_address", "解放碑", "complete_latitude", "29.55", "complete_longitude", "106.57")
                .getAsJsonObject().get("id").getAsString();
        post(me[1], "demand/receipt", "id", id);
        OrderActivity orders = orders();
        EasyRecyclerView list = list(orders, OrderHelpFragment.class);
        waitFor("我帮 order", () -> rows(list) == 1);
        assertEquals("帮忙搬箱子", text(row(list, 0), R.id.tv_orderContent));
        assertEquals("进行中", text(row(list, 0), R.id.tv_orderStatus));
        assertEquals(pub[2], text(row(list, 0), R.id.tv_publisherName));
        row(list, 0).performClick();
        OrderHelpDetailsActivity detail = next(OrderHelpDetailsActivity.class);
        waitFor("detail", () -> "订单进行中".equals(title(detail)));
        assertEquals("张三", text(detail, R.id.tv_publisherName));
        assertEquals("请吃饭", text(detail, R.id.tv_order_money));
        assertEquals("解放碑", text(detail, R.id.tv_complete_address));

        click(detail, R.id.btn_callPublisher);
        // The call button dials the mobile given at creation.
        assertEquals("tel:13900000000", started().getDataString());
        click(detail, R.id.img_chat);
        // The chat button opens a session with the publisher's IM account.
        assertEquals("im" + pub[0], NimUIKit.lastSessionAccount());

        // Registers the package that item 1 of the map chooser targets. Item 1 then launches its
        // view URI with the place name encoded, and item 0, whose app is absent, falls back to a
        // market page.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app().getPackageManager()).installPackage(amap);
        click(detail, R.id.tv_complete_address);
        choose(1);
        assertEquals("androidamap://viewMap?sourceApplication=police&poiname=%E8%A7%A3%E6%94%BE%E7%A2%91&lat=29.55&lon=106.57&dev=0", // 解放碑, encoded
                started().getDataString());
        click(detail, R.id.tv_complete_address);
        choose(0); // not installed: its market page
        assertEquals("market://details?id=com.baidu.BaiduMap", started().getDataString());
    }

    // R2: the "帮我" list with the unpaid countdown; each status's title and buttons; contacting the helper.
    @Test
    public void helpMeOrderListCountdownAndEachStatus() {
        // need with "1" and an amount of 20 yields an unpaid order, and its pay sheet later shows
        // ￥20.00. With "2" and no amount, the order goes straight to matching.
        String[] helper = member(), me = member();
        String unpaid = need(me[1], "1", "20").get("id").getAsString();
        OrderActivity orders = orders();
        EasyRecyclerView list = list(orders, OrderHelpMeFragment.class);
        waitFor("帮我 order", () -> rows(list) == 1);
        // The list row shows the unpaid label with an mm:ss countdown.
        waitFor("countdown", () -> text(row(list, 0), R.id.tv_orderStatus).matches("待支付 （\\d\\d:\\d\\d）"));
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // a half-hour offset leaves the 30 minutes as they are
        row(list, 0).performClick();
        OrderHelpMeDetailsActivity detail = next(OrderHelpMeDetailsActivity.class);
        waitFor("unpaid", () -> "订单未支付".equals(title(detail)));
        // The pay button carries the remaining time, and under the set zone its minutes stay below
        // 30. The previous zone is restored straight after.
        assertTrue(buttons(detail).matches("支付 （[0-2]\\d:\\d\\d）\\|取消订单\\|"));
        TimeZone.setDefault(zone);
        assertTrue(detail.findViewById(R.id.tv_noPayDesc).isShown());

        String id = need(me[1], "2", "").get("id").getAsString();
        // The expected buttons per status are: matching gives cancel only; running gives complete,
        // cancel and extend; awaiting rating gives rate; done gives none; closed gives delete and
        // republish.
        assertEquals("取消订单|", buttons(detail("订单匹配中", id)));
        post(helper[1], "demand/receipt", "id", id);
        OrderHelpMeDetailsActivity running = detail("订单进行中", id);
        assertEquals("完成订单|取消订单|延长时间|", buttons(running));
        assertEquals(helper[2], text(running, R.id.tv_publisherName));
        assertTrue(running.findViewById(R.id.linear_contactService).isShown());
        // A running order shows no share icon in the title bar, unlike a matching one.
        assertNull(((TitleBar) running.findViewById(R.id.titleBar)).getMenuView().getCompoundDrawables()[0]);
        // the helper's row: "联系Ta" and chat, call, the helper's page, the service line
        assertTrue(running.findViewById(R.id.tv_contactTa).performClick());
        // Idling lets the contact tap's posted work finish before the other buttons are tapped.
        PostNeedJobsTest.idle();
        click(running, R.id.img_chat);
        assertEquals("im" + helper[0], NimUIKit.lastSessionAccount());
        click(running, R.id.btn_callPublisher);
        assertTrue(started().getDataString().startsWith("tel:139"));
        click(running, R.id.linear_contactService);
        // The service line dials the customer_tel that demand/info returns for this order.
        assertEquals("tel:" + post(me[1], "demand/info", "id", id).getAsJsonObject().get("customer_tel").getAsString(), started().getDataString());
        click(running, R.id.iv_publisherHead);
        assertEquals(helper[0], next(OtherInfoAty.class).getIntent().getStringExtra("id"));

        // Completing the order gives awaiting rating, and a demand/add rating then gives done.
        // Cancelling the unpaid order closes it.
        post(me[1], "demand/complete", "id", id);
        assertEquals("立即评价|", buttons(detail("订单待评价", id)));
        post(me[1], "demand/add", "id", id, "type", "1", "tag", "1", "content", "好");
        assertEquals("", buttons(detail("订单已完成", id)));
        post(me[1], "demand/cancel", "id", unpaid);
        assertEquals("删除订单|重新发布|", buttons(detail("订单已关闭", unpaid)));
    }

    // R3: an unpaid order: Alipay and WeChat answer unpaid; the balance needs the pay password.
    @Test
    public void paysOrderFromBalanceWithPayPassword() {
        // On the unpaid order, Alipay (the default) returns a cancelled toast and WeChat returns
        // through WXPayEntryActivity as not complete, so the order stays unpaid. Paying from the
        // balance first needs a pay password. Once one is set, 654321 is rejected and 123456
        // succeeds, moving the order to matching.
        String me = member()[1];
        need(me, "1", "20");
        OrderActivity orders = orders();
        EasyRecyclerView list = list(orders, OrderHelpMeFragment.class);
        waitFor("帮我 order", () -> rows(list) == 1);
        row(list, 0).performClick();
        OrderHelpMeDetailsActivity detail = next(OrderHelpMeDetailsActivity.class);
        waitFor("unpaid", () -> "订单未支付".equals(title(detail)));

        Dialog pay = pay(detail);
        assertEquals("立即支付(￥20.00)", text(pay.getWindow().getDecorView(), R.id.tv_pay));
        pay.findViewById(R.id.tv_pay).performClick(); // Alipay is the default
        waitToast("支付已取消，请重新支付");
        pay = pay(detail);
        pay.findViewById(R.id.ll_wechat).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        next(WXPayEntryActivity.class);
        assertEquals("支付未完成", toast());
        // Resuming the detail by hand acts as returning from the payment screen, and the title
        // must still read unpaid.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        assertEquals("订单未支付", title(detail));

        balance(detail);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("亲，你还没有设置支付密码呢", text(alert.getWindow().getDecorView(), R.id.dialog_text));
        alert.findViewById(R.id.dialog_button).performClick();
        // The alert's button leads to SetPayPasswordActivity, where the helper sets the password
        // the later successful attempt uses.
        setPayPassword(next(SetPayPasswordActivity.class));
        balance(detail);
        password("654321");
        waitToast("支付密码错误");
        assertEquals("订单未支付", title(detail));
        balance(detail);
        password("123456");
        waitToast("支付成功");
        waitFor("paid", () -> "订单匹配中".equals(title(detail)));
    }

    // R4: extend the end time, confirm completion; cancel, then delete from the list.
    @Test
    public void extendCompleteCancelAndDelete() {
        // Two needs are created, and helper takes only the first. The first is extended and
        // completed, and the second is cancelled and then deleted.
        String[] helper = member(), me = member();
        String id = need(me[1], "2", "").get("id").getAsString(), other = need(me[1], "2", "").get("id").getAsString();
        post(helper[1], "demand/receipt", "id", id);
        OrderHelpMeDetailsActivity detail = detail("订单进行中", id);
        String end = text(detail, R.id.tv_order_date_end);
        click(detail, R.id.btn_update);
        submitTime(1);
        waitToast("修改成功");
        waitFor("new end", () -> !end.equals(text(detail, R.id.tv_order_date_end)));
        // Compares the first four characters of the end date, which must grow by one after the
        // change, for example from 2030 to 2031.
        assertEquals(Integer.parseInt(end.substring(0, 4)) + 1, Integer.parseInt(text(detail, R.id.tv_order_date_end).substring(0, 4)));
        click(detail, R.id.btn_actively);
        confirm("确认订单是否已完成");
        waitFor("completed", () -> "订单待评价".equals(title(detail)));

        OrderActivity orders = orders();
        EasyRecyclerView list = list(orders, OrderHelpMeFragment.class);
        // Row 0 is expected to be the second need created, which is still matching, and its id is
        // checked below.
        waitFor("two orders", () -> rows(list) == 2);
        row(list, 0).performClick();
        OrderHelpMeDetailsActivity closing = next(OrderHelpMeDetailsActivity.class);
        waitFor("matching", () -> "订单匹配中".equals(title(closing)));
        assertEquals(other, closing.getIntent().getStringExtra("id"));
        // btn_negative's action depends on status: it cancels a matching order and deletes a
        // closed one, each after its own confirm text.
        click(closing, R.id.btn_negative);
        confirm("确定要取消订单");
        waitFor("closed", () -> "订单已关闭".equals(title(closing)));
        click(closing, R.id.btn_negative);
        confirm("确定要删除订单");
        waitFor("deleted", closing::isFinishing);
        back(orders, closing);
        waitFor("list without it", () -> rows(list) == 1);
        // After the deletion, the remaining row carries the first order's number, as demand/info
        // reports it.
        assertEquals("订单号：" + post(me[1], "demand/info", "id", id).getAsJsonObject().get("code").getAsString(),
                text(row(list, 0), R.id.tv_orderNumber));
    }

    // R5: rate the helper: the checks, a good rating with a tag and words.
    @Test
    public void ratesHelperWithTags() {
        // The submit checks run in order. With no rating chosen, a toast asks for one. A good
        // rating with no tag or words asks for content. Tag 1 plus words succeeds, and the detail
        // then shows the words and that tag.
        String[] helper = member(), me = member();
        String id = completed(me, helper);
        OrderHelpMeDetailsActivity detail = detail("订单待评价", id);
        click(detail, R.id.btn_actively);
        OrderCommentActivity rate = next(OrderCommentActivity.class);
        assertEquals(helper[2], text(rate, R.id.tv_publisherName));
        // A loading dialog shows until the tag list arrives, and taps are made only after it
        // closes.
        waitFor("tags", () -> !ShadowDialog.getLatestDialog().isShowing()); // "加载中..." until the tags arrive
        click(rate, R.id.btn_submit);
        assertEquals("请选择您的评价", toast());
        // Tapping bad and then good leaves good selected, with its tags shown in the label view.
        click(rate, R.id.btn_bad);
        click(rate, R.id.btn_good);
        ViewGroup labels = rate.findViewById(R.id.labelsView);
        assertEquals("热情", ((TextView) labels.getChildAt(0)).getText().toString());
        click(rate, R.id.btn_submit);
        assertEquals("请完善评论内容", toast());
        labels.getChildAt(1).performClick();
        type(rate, R.id.edit_value, "很准时");
        click(rate, R.id.btn_submit);
        waitToast("评价成功");
        back(detail, rate);
        waitFor("rated", () -> "订单已完成".equals(title(detail)));
        assertEquals("很准时", text(detail, R.id.tv_commentContent));
        assertEquals("准时", ((TextView) ((ViewGroup) detail.findViewById(R.id.labels_comment)).getChildAt(0)).getText().toString());
    }

    // R5: a rating tapped before the tag list has come gets its tags when they come.
    @Test
    public void ratingBeforeTagsGetsThemLater() {
        String[] helper = member(), me = member();
        String id = completed(me, helper);
        click(detail("订单待评价", id), R.id.btn_actively);
        // Builds the rating screen by hand from the recorded start, without idling, so the good
        // tap below comes before the tag reply.
        OrderCommentActivity rate = Robolectric.buildActivity(OrderCommentActivity.class, started()).create().start().resume().get();
        rate.findViewById(R.id.btn_good).performClick(); // no reply is taken before this tap
        ViewGroup labels = rate.findViewById(R.id.labelsView);
        // The good tags must appear once the reply arrives, even though the choice was made
        // earlier.
        waitFor("good tags", () -> labels.getChildCount() > 0);
        assertEquals("热情", ((TextView) labels.getChildAt(0)).getText().toString());
    }

    // R6: the matching rule from Home's row (its three checks, then saved) and again from the profile.
    @Test
    public void orderMatchingRuleFromHomeAndProfile() {
        // With a location set, Home's first feed row offers the matching rule. Saving checks three
        // things in order: a type, then a time slot, then a non-zero distance. Once saved, the row
        // hides, and the profile's entry reopens the rule with the same type, slot and distance.
        member();
        locate(29.56, 106.55);
        MainActivity main = home();
        EasyRecyclerView feed = main.findViewById(R.id.easyRecyclerView);
        waitFor("match row", () -> row(feed, 0).findViewById(R.id.ll_match).isShown());
        while (shadowOf(app()).getNextStartedActivity() != null) ; // what Home started on the way
        row(feed, 0).findViewById(R.id.tv_match).performClick();
        OrderMatchActivity match = next(OrderMatchActivity.class);
        click(match, R.id.btn_submit);
        assertEquals("请添加匹配类型", toast());
        GridView types = match.findViewById(R.id.gridView_type);
        // getView builds a fresh view for item 0 with its listeners attached, so tapping its name
        // works without the grid being laid out.
        types.getAdapter().getView(0, null, types).findViewById(R.id.tv_name).performClick();
        FirstTypeAty first = next(FirstTypeAty.class);
        GridView grid = first.findViewById(R.id.gridView);
        waitFor("categories", () -> grid.getAdapter().getCount() > 0);
        grid.getAdapter().getView(0, null, grid).performClick();
        SecondTypeAty second = next(SecondTypeAty.class);
        ((ViewGroup) PostNeedJobsTest.row(second, 0).findViewById(R.id.wrapLayout)).getChildAt(0).performClick();
        back(first, second);
        back(match, first);
        assertEquals("类型匹配(1/5)", text(match, R.id.tv_typeDesc));
        click(match, R.id.btn_submit);
        assertEquals("请添加匹配时间段", toast());
        GridView times = match.findViewById(R.id.gridView_time);
        times.getAdapter().getView(0, null, times).findViewById(R.id.tv_name).performClick();
        // The time slot is set through two successive time picker dialogs, each confirmed with its
        // default value.
        for (int i = 0; i < 2; i++) {
            ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            PostNeedJobsTest.idle();
        }
        assertEquals("时间匹配(1/5)", text(match, R.id.tv_timeDesc));
        click(match, R.id.btn_submit);
        assertEquals("匹配距离不能为0km", toast());
        ((SeekBar) match.findViewById(R.id.seekBar_distance)).setProgress(5);
        click(match, R.id.btn_submit);
        waitToast("保存成功");
        back(main, match);
        waitFor("match row hidden", () -> !row(feed, 0).findViewById(R.id.ll_match).isShown());

        MineActivity mine = mine();
        click(mine, R.id.btn_orderMatch);
        OrderMatchActivity again = next(OrderMatchActivity.class);
        assertEquals("类型匹配(1/5)", text(again, R.id.tv_typeDesc));
        assertEquals("代买", ((TextView) ((GridView) again.findViewById(R.id.gridView_type)).getAdapter()
                .getView(0, null, again.findViewById(R.id.gridView_type)).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("时间匹配(1/5)", text(again, R.id.tv_timeDesc));
        assertEquals(5, ((SeekBar) again.findViewById(R.id.seekBar_distance)).getProgress());
    }

    // R7: comments about me (as a helper) and those I gave (as a publisher), each opening its order.
    @Test
    public void commentsAboutMeAndThoseIGave() {
        String[] a = member(), b = member(), me = member();
        // rated returns the id of an order rated with the given words. In the first order me is
        // the one rated, and in the second me gives the rating. Each comment row then opens its
        // order from the matching side: the helper's detail for the first and the publisher's
        // detail for the second.
        String helped = rated(a, me, "1", "2", "很准时"), mine = rated(me, b, "2", "5", "迟到了");
        MineActivity profile = mine();
        click(profile, R.id.btn_comment);
        CommentActivity comments = next(CommentActivity.class);
        View about = fragment(comments, CommentMeFragment.class).getView();
        EasyRecyclerView got = about.findViewById(R.id.easyRecyclerView);
        waitFor("comment about me", () -> rows(got) == 1);
        // The tag summary at the top shows each tag name followed by its count, here one.
        assertEquals("准时1", text(((ViewGroup) about.findViewById(R.id.wrapLayout)).getChildAt(0), R.id.tv_tag));
        assertEquals(a[2], text(row(got, 0), R.id.tv_name));
        assertEquals("很准时", text(row(got, 0), R.id.tv_content));
        row(got, 0).performClick();
        assertEquals(helped, next(OrderHelpDetailsActivity.class).getIntent().getStringExtra("id"));

        EasyRecyclerView gave = fragment(comments, CommentOtherFragment.class).getView().findViewById(R.id.easyRecyclerView);
        waitFor("comment I gave", () -> rows(gave) == 1);
        assertEquals(b[2], text(row(gave, 0), R.id.tv_name));
        assertEquals("迟到了", text(row(gave, 0), R.id.tv_content));
        row(gave, 0).performClick();
        assertEquals(mine, next(OrderHelpMeDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    // R8: a matching order's share menu; the share stand-in finds no sharing app, so no success shows.
    @Test
    public void sharesMatchingOrder() {
        String id = need(member()[1], "2", "").get("id").getAsString();
        OrderHelpMeDetailsActivity detail = detail("订单匹配中", id);
        TextView menu = ((TitleBar) detail.findViewById(R.id.titleBar)).getMenuView();
        assertNotNull(menu.getCompoundDrawables()[0]);
        menu.performClick();
        PopupWindow share = shadowOf(app()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.share_wechat).performClick();
        PostNeedJobsTest.idle();
        assertFalse(share.isShowing());
        assertNotEquals("分享成功", toast());
    }

    // ---- helpers ----

    /** Home as on a device, where the first frame (and so the list's header) comes before the server's answers. */
    static MainActivity home() {
        // Lays out the window at 720 by 1280 between create and start, so the feed's header is
        // drawn before any server reply is handled.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create();
        View root = c.get().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return c.start().postCreate(null).resume().visible().get();
    }

    static MineActivity mine() {
        MineActivity mine = launch(MineActivity.class);
        // Waits for the user name, which shows once the profile request has returned.
        waitFor("profile", () -> !text(mine, R.id.tv_userName).isEmpty());
        return mine;
    }

    /** Mine → 订单管理. */
    static OrderActivity orders() {
        click(mine(), R.id.btn_orderManager);
        return next(OrderActivity.class);
    }

    static Fragment fragment(android.support.v4.app.FragmentActivity a, Class<? extends Fragment> cls) {
        // Returns the first fragment of the class and fails with the class's simple name when none
        // is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError(cls.getSimpleName());
    }

    static EasyRecyclerView list(OrderActivity a, Class<? extends Fragment> cls) {
        // The fragment's view must already exist, since its list is looked up in it.
        return fragment(a, cls).getView().findViewById(R.id.easyRecyclerView);
    }

    /** The "帮我" detail of an order, opened as its list row opens it, once it shows this title. */
    static OrderHelpMeDetailsActivity detail(String title, String id) {
        // Passes the order id in the "id" extra, the same extra a list row passes.
        OrderHelpMeDetailsActivity d = launch(OrderHelpMeDetailsActivity.class, new Intent(app(), OrderHelpMeDetailsActivity.class).putExtra("id", id));
        waitFor(title, () -> title.equals(title(d)));
        return d;
    }

    /** The texts of the shown order buttons, each followed by "|". */
    static String buttons(Activity a) {
        StringBuilder s = new StringBuilder();
        // Checks the three buttons in a fixed order and skips hidden ones. A running order
        // therefore reads "完成订单|取消订单|延长时间|", and an order with no buttons reads "".
        for (int id : new int[]{R.id.btn_actively, R.id.btn_negative, R.id.btn_update})
            if (a.findViewById(id).isShown()) s.append(text(a, id)).append('|');
        return s.toString();
    }

    static Intent started() {
        // Takes the oldest recorded start, so each call consumes one, and fails if none was
        // recorded.
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertTrue(i != null);
        return i;
    }

    /** Picks an item of the list dialog now showing. */
    static void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        // The item click's position and id are both the item index, and idling lets its handler
        // start whatever it opens.
        PostNeedJobsTest.idle();
    }

    static void confirm(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's text must match before its button is pressed, so the check fails if the
        // wrong confirm is showing.
        assertEquals(message, text(d.getWindow().getDecorView(), R.id.dialog_text));
        d.findViewById(R.id.dialog_button).performClick();
    }

    static Dialog pay(Activity detail) {
        // On an unpaid order, btn_actively is the pay button, and the sheet it opens is returned.
        click(detail, R.id.btn_actively);
        return payDialog();
    }

    static void balance(Activity detail) {
        Dialog pay = pay(detail);
        // Selects the balance row and pays. Idling then lets either the password prompt or the
        // no-password alert appear.
        pay.findViewById(R.id.ll_amount).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        PostNeedJobsTest.idle();
    }

}
