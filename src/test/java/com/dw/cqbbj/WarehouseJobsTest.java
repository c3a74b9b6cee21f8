/*
 * Drives the warehouse screens end to end under Robolectric: each test gets a member, shakes to
 * earn pieces, then walks the product list, the product detail, the exchange forms and the
 * exchange history. Screens fill their lists after they open, so each test waits on a condition (a
 * row count, a label) before it asserts on what was loaded. The helpers at the bottom open the
 * warehouse and the exchange screen, read a product's piece grid, submit the confirm dialog and
 * read text from the latest dialog.
 */
package com.dw.cqbbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dw.cqbbj.ui.WebActivity;
import com.dw.cqbbj.ui.mine.info.AreaListActivity;
import com.dw.cqbbj.ui.mine.property.PropertyActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.WarehouseActivity2;
import com.dw.cqbbj.ui.mine.property.warehouse.WarehouseDetailsActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.exchange.ExchangeSuccessActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.exchange.OfflineAddressActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.exchange.PartExchangeActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.log.DepotExchangeDetailsActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.log.DepotExchangeLogActivity;
import com.dw.cqbbj.ui.piece.PieceMarketAty;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs X1-X4: the warehouse, a product's pieces and records, exchanging pieces, the exchange history. */
public class WarehouseJobsTest extends AppTest {

    /**
     * Two shakes leave the cup with two of its three pieces. The description button must open a
     * page for pid 1 whose text lists the third piece, and both shortcut images must open their
     * screens. The history shows its empty text because this member has made no exchange.
     */
    @Test
    public void productsRulesPageAndShortcuts() throws Exception {
        String[] me = member();
        shake(shakePage(me[0]), 2); // 杯盖, 杯身
        WarehouseActivity2 home = warehouse();
        View cup = row(list(home), 0);
        assertEquals("保温杯", text(cup, R.id.tv_product_name));
        assertEquals("雨伞", text(row(list(home), 1), R.id.tv_product_name));
        // The counts follow the cup's grid order, so two shakes give x1 x1 and a zero for the
        // third piece.
        assertEquals("x1 x1 x0", pieces(cup));

        cup.findViewById(R.id.btn_desc).performClick();
        WebActivity web = next(WebActivity.class);
        // The WebView shadow records the URL it was told to load, so the page is checked without
        // rendering it; get then fetches that same URL to read its text.
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://api.depot.example/member/app/member/depot/description?pid=1", url);
        assertTrue(get(url).contains("杯底 ×1"));

        click(home, R.id.img_writeBuy);
        next(PieceMarketAty.class);
        click(home, R.id.img_partBuy);
        DepotExchangeLogActivity log = next(DepotExchangeLogActivity.class);
        waitFor("empty history", () -> "暂无兑换记录".equals(empty(list(log))));
    }

    @Test
    public void productDetailWithPieceRecords() throws Exception {
        String[] me = member();
        shake(shakePage(me[0]), 4); // 杯盖, 杯身, 杯底, 伞面
        row(list(warehouse()), 0).findViewById(R.id.btn_details).performClick();
        WarehouseDetailsActivity details = next(WarehouseDetailsActivity.class);
        assertEquals("保温杯", text(details, R.id.tv_product_name));
        // Three records, one per cup piece; the 伞面 from the fourth shake belongs to the umbrella
        // and is not listed here.
        waitFor("records", () -> rows(list(details)) == 3);
        View record = row(list(details), 0); // newest first
        assertEquals("摇一摇获得", text(record, R.id.tv_title));
        assertEquals("保温杯-杯底", text(record, R.id.tv_name));
        assertEquals("+1", text(record, R.id.tv_num));

        // from a message of type 13: only the pid
        WarehouseDetailsActivity byId = launch(WarehouseDetailsActivity.class, new Intent(app(), WarehouseDetailsActivity.class).putExtra("id", "2"));
        // Only the pid is in the intent, so the name appears only after the screen has loaded the
        // product itself; asserting at once would read an empty header.
        waitFor("header", () -> text(byId, R.id.tv_product_name).equals("雨伞"));
        waitFor("records", () -> rows(list(byId)) == 1);
        // pieces takes any root view, so the activity's decor view holds this screen's grid; the
        // umbrella has one 伞面 and its other two pieces at zero.
        assertEquals("x1 x0 x0", pieces(byId.getWindow().getDecorView()));
    }

    /**
     * Validation runs in a fixed order: the button stays disabled until every piece is owned, then
     * confirming asks first for the area, then for the street address, and only a full form
     * reaches the success screen.
     */
    @Test
    public void exchangeForDelivery() throws Exception {
        String[] me = member();
        shake(shakePage(me[0]), 2);
        WarehouseActivity2 home = warehouse();
        PartExchangeActivity ex = exchange(home, 0, "·  线上兑换（邮寄到家）");
        assertFalse(ex.findViewById(R.id.btn_exchange).isEnabled()); // 杯底 missing
        // The screen is closed and reopened after the extra shake so that the new one loads counts
        // including 杯底, the third piece.
        ex.finish();
        shake(shakePage(me[0]), 1);
        ex = exchange(home, 0, "·  线上兑换（邮寄到家）");
        assertTrue(ex.findViewById(R.id.btn_exchange).isEnabled());

        click(ex, R.id.btn_exchange);
        // The confirm dialog names the product and the piece being used, read through shown from
        // the latest dialog.
        assertEquals("保温杯", shown(R.id.tv_title));
        assertEquals("杯底", shown(R.id.tv_des2));
        confirm();
        assertEquals("请选择收货地址", toast());

        click(ex, R.id.tv_online_area);
        AreaListActivity area = next(AreaListActivity.class);
        // Taking the first province, city and district gives the label checked just below.
        pickArea(area, 0, 0, 0);
        back(ex, area);
        assertEquals("重庆市-重庆城区-渝中区", text(ex, R.id.tv_online_area));
        click(ex, R.id.btn_exchange);
        confirm();
        assertEquals("请输入详细收货地址", toast());
        type(ex, R.id.et_online_address, "解放碑1号");
        type(ex, R.id.et_online_user, "张三");
        type(ex, R.id.et_online_phone, "13900000000");
        click(ex, R.id.btn_exchange);
        confirm();

        ExchangeSuccessActivity done = next(ExchangeSuccessActivity.class);
        assertEquals("收货区域：重庆市-重庆城区-渝中区", text(done, R.id.tv_online_area));
        assertEquals("详细地址：解放碑1号", text(done, R.id.tv_online_address));
        // A delivery exchange hides the pickup code on the success screen.
        assertFalse(done.findViewById(R.id.tv_offline_code).isShown());
        back(home, ex);
        // All three cup pieces are spent, so each count drops to zero; the warehouse reloads after
        // the return, hence the wait.
        waitFor("pieces used", () -> pieces(row(list(home), 0)).equals("x0 x0 x0"));
    }

    /**
     * The umbrella (row 1) is picked up in person, so confirming without a pickup point is
     * refused. In the point list the location icon only opens a dialog; tapping the row itself
     * selects the point.
     */
    @Test
    public void exchangeForPickUp() throws Exception {
        String[] me = member();
        shake(shakePage(me[0]), 10); // 伞面 twice
        PartExchangeActivity ex = exchange(warehouse(), 1, "·  线下自提");
        click(ex, R.id.btn_exchange);
        confirm();
        assertEquals("请选择自提点", toast());

        click(ex, R.id.tv_select_offline_address);
        OfflineAddressActivity pick = next(OfflineAddressActivity.class);
        assertEquals(2, rows(list(pick)));
        row(list(pick), 1).findViewById(R.id.iv_location).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ShadowDialog.getLatestDialog().dismiss();
        row(list(pick), 1).performClick();
        back(ex, pick);
        assertEquals("观音桥自提点（重庆市江北区观音桥步行街2号）", text(ex, R.id.tv_select_offline_address));
        click(ex, R.id.btn_exchange);
        confirm();

        ExchangeSuccessActivity done = next(ExchangeSuccessActivity.class);
        // A pickup exchange shows an eight-digit code and hides the delivery block.
        assertTrue(text(done, R.id.tv_offline_code).matches("\\d{8}"));
        assertFalse(done.findViewById(R.id.linear_online).isShown());
        click(done, R.id.btn_exchangeLog);
        next(DepotExchangeLogActivity.class);
        // Opening the history from the success screen also finishes that screen.
        assertTrue(done.isFinishing());
    }

    /**
     * Both exchanges are made straight through the API (delivery for pid 1, then pickup at point 1
     * for pid 2), and the history lists the newer first, so row 0 is the umbrella.
     */
    @Test
    public void exchangeHistoryAndRecordDetail() throws Exception {
        String[] me = member();
        shake(shakePage(me[0]), 10);
        post(me[1], "member/depot/exchangeProduct", "pid", "1", "province_id", "500000", "city_id", "500100", "area_id", "500103",
                "address", "解放碑1号", "contact", "张三", "contact_tel", "13900000000");
        // The pickup exchange's response carries the code that the record detail must show after
        // 核销码：.
        String code = post(me[1], "member/depot/exchangeProduct", "pid", "2", "pickup_id", "1").getAsJsonObject().get("code").getAsString();
        click(warehouse(), R.id.img_partBuy);
        DepotExchangeLogActivity log = next(DepotExchangeLogActivity.class);
        waitFor("history", () -> rows(list(log)) == 2);
        assertEquals("雨伞", text(row(list(log), 0), R.id.tv_name));
        assertEquals("线上兑换（邮寄到家）", text(row(list(log), 1), R.id.tv_type));

        row(list(log), 0).performClick();
        DepotExchangeDetailsActivity d = next(DepotExchangeDetailsActivity.class);
        waitFor("record", () -> text(d, R.id.tv_product_name).equals("雨伞"));
        // The detail labels the method with a leading full stop, not the "·" used on the exchange
        // screen.
        assertEquals(".  线下自提", text(d, R.id.tv_exchange_method));
        // Pickup point 1 is 解放碑自提点, unlike the second row chosen in exchangeForPickUp.
        assertEquals("解放碑自提点", text(d, R.id.tv_offline_name));
        assertEquals("核销码：" + code, text(d, R.id.tv_offline_code));
        assertEquals(3, ((RecyclerView) d.findViewById(R.id.recyclerView_used)).getAdapter().getItemCount());
        click(d, R.id.btn_offline_location);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // 百度地图
        // The test device has no 百度地图 installed, so a toast is shown and the next intent opens the
        // store page for it.
        assertEquals("您尚未安装百度地图", toast());
        assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(app()).getNextStartedActivity().getDataString());
        ((ViewGroup) d.findViewById(R.id.titleBar)).getChildAt(1).performClick(); // 联系客服
        // The customer-service button starts a dial intent for the service number.
        assertEquals("tel:4000000000", shadowOf(app()).getNextStartedActivity().getDataString());

        row(list(log), 1).performClick();
        DepotExchangeDetailsActivity online = next(DepotExchangeDetailsActivity.class);
        waitFor("delivery record", () -> text(online, R.id.tv_online_user).equals("张三"));
        // The record detail joins the area with spaces, where the exchange form joined it with
        // hyphens.
        assertEquals("重庆市 重庆城区 渝中区", text(online, R.id.tv_online_area));
        assertFalse(online.findViewById(R.id.linear_offline).isShown());
    }

    // ---- helpers ----

    /** Mine → property → warehouse, its products loaded. */
    private static WarehouseActivity2 warehouse() {
        // A new PropertyActivity is launched on each call, and the warehouse is returned only once
        // both products (cup and umbrella) are listed.
        click(launch(PropertyActivity.class), R.id.btn_warehouse);
        WarehouseActivity2 home = next(WarehouseActivity2.class);
        waitFor("products", () -> rows(list(home)) == 2);
        return home;
    }

    /** Taps a product's exchange button; answers the exchange screen once loaded. */
    private static PartExchangeActivity exchange(WarehouseActivity2 home, int i, String method) {
        row(list(home), i).findViewById(R.id.btn_exchange).performClick();
        PartExchangeActivity ex = next(PartExchangeActivity.class);
        // The method label is filled once the screen has loaded, so waiting for the expected text
        // ensures the button state and fields match the chosen product.
        waitFor("exchange details", () -> text(ex, R.id.tv_exchange_method).equals(method));
        return ex;
    }

    /** The piece counts of a product's grid, as shown. */
    private static String pieces(View root) {
        RecyclerView grid = root.findViewById(R.id.recyclerView_debris);
        // A RecyclerView builds view holders only for laid-out items, so the grid is measured and
        // laid out at a fixed 720×600; without this, findViewHolderForAdapterPosition gives null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 600);
        StringBuilder b = new StringBuilder();
        // Counts are joined with single spaces in adapter order, e.g. three holders reading x1, x1
        // and x0 give "x1 x1 x0".
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) b.append(i > 0 ? " " : "").append(text(grid.findViewHolderForAdapterPosition(i).itemView, R.id.tv_num));
        return b.toString();
    }

    /** Submits the confirm dialog. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        // Idling the main looper runs the work posted by the submit (toasts, requests, new
        // screens) before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a view's text from the decor view of the latest dialog, such as the confirm dialog's
     * title.
     */
    private static String shown(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return text(d.getWindow().getDecorView(), id);
    }

    /**
     * Each list screen here keeps its list under this one id.
     */
    private static EasyRecyclerView list(Activity a) {
        return a.findViewById(R.id.easyRecyclerView);
    }
}
