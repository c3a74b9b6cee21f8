/*
 * Robolectric tests walk the piece market and buy-request screens as a user would. Each test logs
 * in a fresh member and seeds buy requests through the inherited post calls before it launches an
 * activity. Assertions read the EasyRecyclerView adapter data, view texts, toasts, and the latest
 * dialog or popup window that Robolectric's shadows record. The current login lives in
 * LoginManager, so sid() must be called after the login it belongs to, and a second login switches
 * every later sid() call and screen to the new member. Replies are awaited by polling with waitFor
 * rather than with fixed delays.
 */
package com.dw.cqbbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dw.cqbbj.bean.PieceMarketBean;
import com.dw.cqbbj.ui.home.ShakeIndexActivity;
import com.dw.cqbbj.ui.mine.partbuy.PartBuyActivity;
import com.dw.cqbbj.ui.mine.partbuy.PartBuyDetailAty;
import com.dw.cqbbj.ui.piece.AddPieceAty;
import com.dw.cqbbj.ui.piece.AddPieceSuccessAty;
import com.dw.cqbbj.ui.piece.PieceMarketAty;
import com.dw.cqbbj.ui.piece.PieceMarketInfoAty;
import com.dw.cqbbj.ui.piece.SalePieceSuccessAty;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs M1-M4: the piece market, buy requests, selling pieces, my buy requests. */
public class PieceJobsTest extends AppTest {

    @Test
    public void browseFilterAndSortTheMarket() throws Exception {
        login(newMobile());
        String sid = sid();
        // Three requests with distinct prices (3, 9, 1) and counts (5, 2, 8), so each sort order
        // puts a different row first; the request posted last is the newest.
        post(sid, "101", 5, 3);
        String cup = post(sid, "102", 2, 9);
        String last = post(sid, "201", 8, 1);
        PieceMarketAty market = launch(PieceMarketAty.class);
        // Waiting for all three seeded rows lets the default price order be checked across every
        // one of them.
        waitFor("market rows", () -> rows(market).size() >= 3);
        assertTrue(sorted(market, true)); // 单价最高 first

        popupSort(market, R.id.tv_new);
        // Newest first puts the request posted last (part 201) at the top.
        waitFor("newest first", () -> !beans(market).isEmpty() && beans(market).get(0).id.equals(last));

        click(market, R.id.tv_market_type);
        ListView left = popup(R.id.list_left);
        left.performItemClick(null, 1, 1); // 保温杯
        ListView right = popup(R.id.list_right);
        right.performItemClick(null, 2, 2); // 杯身
        // Left row 1 and right row 2 pick the type of part 102, so cup stays listed while last,
        // whose part id starts with another group digit, drops out.
        waitFor("type filter", () -> has(market, cup) && !has(market, last));
        assertEquals("保温杯-杯身", text(market, R.id.tv_market_type));
        for (PieceMarketBean b : beans(market)) assertEquals("保温杯-杯身", b.name);

        click(market, R.id.tv_market_type);
        left = popup(R.id.list_left);
        left.performItemClick(null, 0, 0); // 全部
        // Choosing 全部 clears the type filter but keeps the newest-first sort chosen earlier, so
        // last is on top again.
        waitFor("all types", () -> !beans(market).isEmpty() && beans(market).get(0).id.equals(last));
        assertEquals("全部", text(market, R.id.tv_market_type));
        popupSort(market, R.id.tv_count);
        // sorted(…, false) compares remain_num; a list of one row or none already counts as
        // sorted.
        waitFor("count sort", () -> sorted(market, false));
        assertEquals("数量最多", text(market, R.id.tv_market_sort));
    }

    @Test
    public void postBuyRequest() {
        login(newMobile());
        PieceMarketAty market = launch(PieceMarketAty.class);
        click(market, R.id.img_market_add);
        AddPieceAty add = next(AddPieceAty.class);
        // A fresh member shows 100 integral here, the figure the later deductions are measured
        // against.
        waitFor("integral shown", () -> text(add, R.id.tv_remain).equals("100"));
        assertTrue(text(add, R.id.tv_desc).startsWith("发布求购将按"));

        click(add, R.id.btn_submit);
        assertEquals("请选择碎片类型", toast());
        // The types come with their own reply; until then a tap asks for them again.
        waitFor("type picker", () -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && views(d.getWindow().getDecorView(), new ArrayList<>()).stream().anyMatch(NumberPicker.class::isInstance)) return true;
            add.findViewById(R.id.tv_type).performClick();
            return false;
        });
        // The dialog's view tree is flattened once; its second NumberPicker (skip(1)) is the part
        // column, and the view reading 确定 closes the choice.
        List<View> picker = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        ((NumberPicker) picker.stream().filter(NumberPicker.class::isInstance).skip(1).findFirst().get()).setValue(1); // 杯身
        picker.stream().filter(v -> v instanceof TextView && ((TextView) v).getText().toString().equals("确定")).findFirst().get().performClick();
        assertEquals("保温杯-杯身", text(add, R.id.tv_type));
        click(add, R.id.btn_submit);
        assertEquals("请输入购买数量", toast());
        type(add, R.id.edt_count, "30");
        click(add, R.id.btn_submit);
        assertEquals("请输入单价", toast());
        type(add, R.id.edt_price, "4");
        // The amount is count × price: 30 × 4 = 120, more than the 100 held, so the confirmed
        // submit must fail with 积分不足 and leave the screen open.
        assertEquals("120", text(add, R.id.tv_amount));
        click(add, R.id.btn_submit);
        confirm(R.id.btn_submit);
        waitFor("not enough integral", () -> "积分不足".equals(toast()));
        assertFalse(add.isFinishing());

        // With count 3 the amount drops to 3 × 4 = 12, within the balance, and the confirm dialog
        // repeats type and amount.
        type(add, R.id.edt_count, "3");
        click(add, R.id.btn_submit);
        assertEquals("保温杯-杯身", shown(R.id.tv_title));
        assertEquals("12", shown(R.id.tv_amount));
        confirm(R.id.btn_submit);
        AddPieceSuccessAty done = next(AddPieceSuccessAty.class);
        assertEquals("本次发布扣除积分：12", text(done, R.id.tv_amount));
        assertTrue(add.isFinishing());
        // AddPieceAty finishes with RESULT_OK for the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        click(done, R.id.tv_mine);
        PartBuyActivity mine = next(PartBuyActivity.class);
        waitFor("my request", () -> rows(mine).size() == 1);
        AddPieceAty again = launch(AddPieceAty.class);
        // A new AddPieceAty reads the balance again: 100 − 12 = 88.
        waitFor("integral taken", () -> text(again, R.id.tv_remain).equals("88"));
    }

    /** A large count and price give their whole product as the total. */
    @Test
    public void buyTotalOfLargeCountAndPrice() {
        login(newMobile());
        AddPieceAty add = launch(AddPieceAty.class);
        type(add, R.id.edt_count, "50000");
        type(add, R.id.edt_price, "50000");
        // 50000 × 50000 = 2,500,000,000 is above Integer.MAX_VALUE (2,147,483,647), so this text
        // appears only if the product is formed without 32-bit int overflow.
        assertEquals("2500000000", text(add, R.id.tv_amount));
    }

    @Test
    public void sellPiecesFromTheShakePageMarket() throws Exception {
        login(newMobile());
        // The first member posts the request for part 101, 3 wanted at 10 each; the second login
        // then becomes the seller.
        String buy = post(sid(), "101", 3, 10);
        login(newMobile());
        ShakeIndexActivity shake = launch(ShakeIndexActivity.class);
        // The shake page runs in a WebView; shake(...) is aimed at its last loaded URL, and the
        // bridge's toPartMarket is then called directly, as the page's script would.
        WebView web = (WebView) views(shake).stream().filter(WebView.class::isInstance).findFirst().get();
        shake(shadowOf(web).getLastLoadedUrl(), 7); // parts in turn: 杯盖 twice
        ((JavaScriptinterface) shadowOf(web).getJavascriptInterface("bridge")).toPartMarket();
        PieceMarketAty market = next(PieceMarketAty.class);
        waitFor("market", () -> !beans(market).isEmpty()); // sorted once the first page is in, as a user would
        popupSort(market, R.id.tv_new);
        // Newest first brings the request just posted to the top, where open() can find it.
        waitFor("market rows", () -> !beans(market).isEmpty() && beans(market).get(0).id.equals(buy));
        open(market, buy);
        PieceMarketInfoAty info = next(PieceMarketInfoAty.class);
        waitFor("detail", () -> text(info, R.id.tv_remain_desc).equals("您有2个该碎片，本次最多可出售2个"));
        assertEquals("发布者：", text(info, R.id.tv_user).substring(0, 4));

        click(info, R.id.tv_commit);
        assertEquals("出售数量必须大于0", toast());
        // Three taps on add stop at the 2 pieces held.
        for (int i = 0; i < 3; i++) click(info, R.id.img_add);
        assertEquals("2", text(info, R.id.tv_count));
        // From 2, two taps on cut stop at 1, not 0.
        click(info, R.id.img_cut);
        click(info, R.id.img_cut);
        assertEquals("1", text(info, R.id.tv_count));
        click(info, R.id.img_add);
        assertEquals("18", text(info, R.id.tv_amount)); // 2 × 10 less 10%
        click(info, R.id.tv_commit);
        // The confirm dialog shows the gross 2 × 10 = 20 and the count as −2 pieces leaving the
        // seller; the success page then gives the net 18.
        assertEquals("-2", shown(R.id.tv_count));
        assertEquals("20积分", shown(R.id.tv_total));
        confirm(R.id.btn_submit);
        SalePieceSuccessAty done = next(SalePieceSuccessAty.class);
        assertEquals("本次交易获得积分：18", text(done, R.id.tv_amount));
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
    }

    @Test
    public void saleOfPiecesNoLongerHeldShowsRefreshHint() throws Exception {
        login(newMobile());
        // Two single-piece requests for part 101, priced 5 and 6; the seller gets one piece, so
        // selling to b spends it.
        String a = post(sid(), "101", 1, 5), b = post(sid(), "101", 1, 6);
        login(newMobile());
        // One shake for the second member yields the single piece that the detail then offers.
        shake(shakePage(LoginManager.getInstance().getLogin().getMember_id()), 1);
        PieceMarketInfoAty info = launch(PieceMarketInfoAty.class, new Intent(app(), PieceMarketInfoAty.class).putExtra("id", a));
        waitFor("detail", () -> text(info, R.id.tv_remain_desc).endsWith("最多可出售1个"));
        click(info, R.id.img_add);
        // This API sale spends the only piece after the detail has already counted it, so the sale
        // to a meets changed stock.
        post(sid(), "partBuy/home/sale", "part_buy_id", b, "num", "1"); // sold elsewhere meanwhile
        click(info, R.id.tv_commit);
        confirm(R.id.btn_submit);
        // The refused sale surfaces as a dialog with btn_sure; tapping it reloads the detail
        // instead of closing it.
        waitFor("hint", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        confirm(R.id.btn_sure);
        waitFor("reloaded", () -> text(info, R.id.tv_remain_desc).equals("您暂无相关碎片可出售"));
        assertFalse(info.isFinishing());
    }

    @Test
    public void myBuyRequestsListDetailCancelDelete() throws Exception {
        String buyer = login(newMobile()), sid = sid();
        // The buyer makes two requests; buy asks for 4 pieces of part 203 at 10 each.
        post(sid, "202", 2, 4);
        String buy = post(sid, "203", 4, 10);
        login(newMobile());
        // Six shakes for the seller, then one piece of part 203 sold to buy, so the detail shows 1
        // sold and one sale record.
        shake(shakePage(LoginManager.getInstance().getLogin().getMember_id()), 6);
        post(sid(), "partBuy/home/sale", "part_buy_id", buy, "num", "1");
        login(buyer);
        PartBuyActivity mine = launch(PartBuyActivity.class);
        waitFor("my requests", () -> rows(mine).size() == 2);
        open(mine, buy);
        PartBuyDetailAty detail = next(PartBuyDetailAty.class);
        waitFor("detail", () -> text(detail, R.id.tv_status).equals("求购中"));
        assertEquals("1", text(detail, R.id.tv_sale));
        assertEquals(1, ((ListView) detail.findViewById(R.id.list_info)).getAdapter().getCount());

        click(detail, R.id.tv_commit);
        waitFor("cancel info", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_percent) != null);
        // Cancel figures: 1 piece received; the 29 returned matches 3 unreceived × 10 = 30 less
        // the 1 shown beside 5%.
        assertEquals("1", shown(R.id.tv_recevie));
        assertEquals("1(5%)", shown(R.id.tv_percent));
        assertEquals("29积分", shown(R.id.tv_back));
        confirm(R.id.btn_submit);
        waitFor("cancelled", () -> text(detail, R.id.tv_status).equals("已取消"));
        assertEquals("求购取消成功", toast());
        assertEquals("删除", text(detail, R.id.tv_commit));

        // After cancelling, the same button deletes; it asks through an AlertDialog whose positive
        // button confirms.
        click(detail, R.id.tv_commit);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("deleted", detail::isFinishing);
        assertEquals("求购删除成功", toast());
        // RESULT_OK is handed to PartBuyActivity directly; it reloads and lists only the request
        // left untouched.
        shadowOf(mine).receiveResult(new Intent(mine, PartBuyDetailAty.class), Activity.RESULT_OK, null);
        waitFor("list reloaded", () -> rows(mine).size() == 1);
    }

    // ---- helpers ----


    private static String sid() {
        // The session of whoever logged in last, so a value taken before a later login keeps the
        // earlier member's sid.
        return LoginManager.getInstance().getLogin().getSessionid();
    }

    /** Posts a buy request and answers its id (the newest in the market). */
    private static String post(String sid, String part, int num, int price) throws Exception {
        // pid is the first digit of the part id, e.g. "102" → "1"; count and price go as strings.
        post(sid, "partBuy/user/publishBuy", "pid", part.substring(0, 1), "part_id", part, "num", "" + num, "price", "" + price);
        // Page 1 of the market with sort 2, read as newest first, so the first id in the reply is
        // the request just posted.
        String list = post(sid, "partBuy/home/index", "sort", "2", "page", "1").toString();
        // The lazy (?s) pattern finds the first "id":"digits" anywhere in the JSON text, across
        // line breaks, and the whole text is replaced by those digits; with no such id the text
        // comes back unchanged.
        return list.replaceFirst("(?s).*?\"id\":\"(\\d+)\".*", "$1");
    }

    /** Taps the list row holding the given id. */
    private static void open(Activity a, String id) throws Exception {
        RecyclerView list = ((EasyRecyclerView) a.findViewById(R.id.easyRecyclerView)).getRecyclerView();
        List<?> data = rows(a);
        int pos = 0;
        while (!id.equals(data.get(pos).getClass().getField("id").get(data.get(pos)))) pos++;
        list.scrollToPosition(pos);
        // Idling the main looper lets the scroll lay out the row; otherwise the view-holder lookup
        // below returns null.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Activity a) {
        EasyRecyclerView list = a.findViewById(R.id.easyRecyclerView);
        // The cast is unchecked: T is whatever the caller expects, and a wrong type fails only
        // when an element is used.
        return ((RecyclerArrayAdapter<T>) list.getRecyclerView().getAdapter()).getAllData();
    }

    private static List<PieceMarketBean> beans(Activity a) {
        return rows(a);
    }

    private static boolean sorted(Activity a, boolean byPrice) {
        List<PieceMarketBean> rows = rows(a);
        // Each row must be no smaller than the one after it in price or remain_num, parsed as int;
        // equal neighbours pass, and text that is not a number throws.
        for (int i = 1; i < rows.size(); i++) {
            PieceMarketBean x = rows.get(i - 1), y = rows.get(i);
            if (byPrice ? Integer.parseInt(x.price) < Integer.parseInt(y.price) : Integer.parseInt(x.remain_num) < Integer.parseInt(y.remain_num)) return false;
        }
        return true;
    }

    private static boolean has(Activity a, String id) {
        for (PieceMarketBean b : beans(a)) if (b.id.equals(id)) return true;
        return false;
    }

    private static void popupSort(Activity a, int id) {
        // The sort options live in a popup opened from tv_market_sort; the chosen option is then
        // clicked inside that latest popup.
        click(a, R.id.tv_market_sort);
        popup(id).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T popup(int id) {
        // Robolectric records the application's most recently shown PopupWindow; the view is
        // looked up in its content, so the popup must already be open.
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        return (T) p.getContentView().findViewById(id);
    }

    private static void confirm(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Idling runs the work the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view and all views under it. */
    private static List<View> views(View v, List<View> out) {
        out.add(v);
        // Depth-first, parent before children, appending into the list passed in.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static List<View> views(Activity a) {
        return views(a.getWindow().getDecorView(), new ArrayList<>());
    }

    /** A text of the dialog shown last. */
    private static String shown(int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // last dialog lacks the view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }
}
