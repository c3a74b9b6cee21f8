/*
 * Checks the message centre, the chat entry points and the routing of push notifications. TARGETS
 * maps each message or push type to the screen it should open and the extra to compare. started
 * captures the activity start a tap causes, opens compares that start against a TARGETS row, and
 * chat reads which account the IM kit was last asked to open. Unread counts appear in the tab
 * titles and are checked against the counters user/info returns. One test injects messages
 * directly through server.Model.msg by reflection, and another sends the notification-opened
 * broadcast.
 */
package com.dw.cqbbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.dw.cqbbj.bean.PieceMarketBean;
import com.dw.cqbbj.nim.DemoCache;
import com.dw.cqbbj.ui.WebActivity;
import com.dw.cqbbj.ui.home.MainActivity;
import com.dw.cqbbj.ui.home.NeedsDetailAty;
import com.dw.cqbbj.ui.login.LoginAty;
import com.dw.cqbbj.ui.mine.energyintegral.EnergyIntegralActivity;
import com.dw.cqbbj.ui.mine.friend.FriendsActivity;
import com.dw.cqbbj.ui.mine.info.AuthenticationActivity;
import com.dw.cqbbj.ui.mine.message.MessageActivity;
import com.dw.cqbbj.ui.mine.order.OrderHelpDetailsActivity;
import com.dw.cqbbj.ui.mine.order.OrderHelpMeDetailsActivity;
import com.dw.cqbbj.ui.mine.property.wallet.WalletActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.WarehouseDetailsActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.log.DepotExchangeDetailsActivity;
import com.dw.cqbbj.ui.mine.setting.SettingActivity;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.ui.piece.PieceMarketAty;
import com.dw.cqbbj.ui.piece.PieceMarketInfoAty;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs N1–N3: the message centre, IM chats and their notification, the push alias and push notifications. */
public class MessageJobsTest extends AppTest {

    /** Message/push type, the screen it opens, the extra it passes ("id" = the message's parameter). */
    private static final Object[][] TARGETS = {{3, AuthenticationActivity.class, null, 0},
            {5, WalletActivity.class, "headerIndex", 0}, {6, EnergyIntegralActivity.class, "type", 1},
            {7, OrderHelpDetailsActivity.class, "id", 0}, {8, OrderHelpMeDetailsActivity.class, "id", 0},
            {9, WalletActivity.class, "headerIndex", 1}, {10, NeedsDetailAty.class, "id", 0},
            {11, FriendsActivity.class, "type", 2}, {13, WarehouseDetailsActivity.class, "id", 0},
            {14, DepotExchangeDetailsActivity.class, "id", 0}};

    /** Runs a tap; answers the activity start it leads to (not brought up). */
    private static Intent started(Runnable tap) {
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // The loop above drains earlier recorded starts, so the start taken after the tap belongs
        // to this tap.
        tap.run();
        // A one-element array lets the lambda keep the start it found, because a lambda cannot
        // assign a local variable.
        Intent[] i = new Intent[1];
        waitFor("an activity start", () -> (i[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return i[0];
    }

    private static void opens(Intent i, Object[] t, String id) {
        // The target class must match. For an "id" extra the string parameter is compared. For any
        // other named extra, the int in the fourth column is compared, with -1 as the default so a
        // missing extra fails. Type 3 has no extra, so only its class is checked. For example,
        // type 6 must open EnergyIntegralActivity with "type" equal to 1.
        assertEquals(((Class<?>) t[1]).getName(), i.getComponent().getClassName());
        if ("id".equals(t[2])) assertEquals(id, i.getStringExtra("id"));
        else if (t[2] != null) assertEquals(t[3], i.getIntExtra((String) t[2], -1));
    }

    private static void opensWeb(Intent i, String title, String content) {
        // Messages with no own screen open WebActivity with a title and HTML content.
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(title, i.getStringExtra("title"));
        assertEquals(content, i.getStringExtra("content"));
    }

    private static String tab(MessageActivity a, int i) {
        // Tab titles carry the unread count in brackets, such as "系统消息(2)", and show the bare name
        // once the count reaches zero.
        return ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(i).getText().toString();
    }

    private static String unread(String sid, String field) {
        // Reads an unread counter from user/info with the given session.
        return post(sid, "user/info").getAsJsonObject().get(field).getAsString();
    }

    /** Taps a chat entry; answers the account the IM stand-in was asked to chat with. */
    private static String chat(Runnable tap) {
        // A session is opened with a null account before the tap, so the account read afterwards
        // comes from this tap and not from an earlier one.
        NimUIKit.startP2PSession(app(), null);
        tap.run();
        shadowOf(Looper.getMainLooper()).idle();
        return NimUIKit.lastSessionAccount();
    }

    // N1: tabs with unread counts, a message opened by its type (viewed), delete, mark all read.
    @Test
    public void messageTabsOpenDeleteAndReadAll() {
        // Three events seed the counts. other follows me and me posts a help request, which gives
        // two system messages. other then takes me's need, which gives one order message.
        String[] other = member(), me = member();
        post(other[1], "concern/add", "id", me[0]);
        post(me[1], "help/add", "address", "解放碑");
        post(other[1], "demand/receipt", "id", need(me[1], "2", "").get("id").getAsString());
        MessageActivity messages = launch(MessageActivity.class);
        waitFor("unread counts", () -> tab(messages, 0).equals("系统消息(2)") && tab(messages, 1).equals("订单消息(1)"));
        assertEquals("聊天消息", tab(messages, 2));

        EasyRecyclerView system = page(messages, 0).findViewById(R.id.easyRecyclerView);
        waitFor("system messages", () -> rows(system) == 2);
        drawn(messages);
        assertEquals("新的粉丝", text(row(system, 1), R.id.message_tv_title));
        assertEquals(other[2] + "关注了你", text(row(system, 1), R.id.message_tv_desc));
        // Row 1 is the follow message. It opens the type 11 target, and viewing it drops the
        // system count by one on both the tab and the server.
        opens(started(() -> row(system, 1).findViewById(R.id.message_linear).performClick()), TARGETS[7], null);
        waitFor("one viewed", () -> tab(messages, 0).equals("系统消息(1)"));
        assertEquals("1", unread(me[1], "system_no_read_num"));
        // Row 0 is the help message, which has no own screen and opens as HTML in WebActivity.
        // Viewing it clears the system count.
        opensWeb(started(() -> row(system, 0).findViewById(R.id.message_linear).performClick()), "消息详情", "<h4>求助已发出</h4><p>您在解放碑发出的求助已送达平台，请保持电话畅通</p>");
        waitFor("all viewed", () -> tab(messages, 0).equals("系统消息"));

        // Deleting both rows one at a time leaves the list showing its empty text.
        row(system, 1).findViewById(R.id.message_tv_delete).performClick();
        waitToast("删除成功");
        assertEquals(1, rows(system));
        row(system, 0).findViewById(R.id.message_tv_delete).performClick();
        waitFor("no messages", () -> "您还没有消息".equals(empty(system)));

        EasyRecyclerView orders = page(messages, 1).findViewById(R.id.easyRecyclerView);
        waitFor("order message", () -> rows(orders) == 1);
        assertEquals("需求已被接单", text(row(orders, 0), R.id.message_tv_title));
        // Marking everything read clears the order count but keeps the row.
        click(messages, R.id.tv_readAll);
        waitFor("orders read", () -> tab(messages, 1).equals("订单消息"));
        assertEquals("0", unread(me[1], "order_no_read_num"));
        assertEquals(1, rows(orders));
    }

    // N1 check: a message of each type opens its screen with its parameter.
    @Test
    public void messageOfEachTypeOpensItsScreen() throws Exception {
        String[] me = member();
        // msg takes the member id, the type, a title, an empty field and a parameter. The title is
        // the type number, so each row's type can be read back from its title, and the parameter
        // is "p" plus the type.
        Method send = Class.forName("server.Model").getDeclaredMethod("msg", String.class, int.class, String.class, String.class, String.class);
        send.setAccessible(true);
        for (Object[] t : TARGETS) send.invoke(null, me[0], t[0], String.valueOf(t[0]), "", "p" + t[0]);
        MessageActivity messages = launch(MessageActivity.class);
        for (int n = 0; n < 2; n++) {
            EasyRecyclerView list = page(messages, n).findViewById(R.id.easyRecyclerView);
            // The ten types split as seven on the system tab and three on the order tab.
            int count = n == 0 ? 7 : 3;
            waitFor("messages", () -> rows(list) == count);
            for (int i = 0; i < count; i++) {
                int at = i, type = Integer.parseInt(text(row(list, i), R.id.message_tv_title));
                Intent opened = started(() -> row(list, at).findViewById(R.id.message_linear).performClick());
                // Each opened start is checked against its type's row. For example, type 13 must
                // open WarehouseDetailsActivity with id "p13".
                for (Object[] t : TARGETS) if (t[0].equals(type)) opens(opened, t, "p" + type);
            }
        }
        // Opening every row has marked all of them viewed, so neither tab shows a count.
        waitFor("all viewed", () -> tab(messages, 0).equals("系统消息") && tab(messages, 1).equals("订单消息"));
    }

    // N2: chat from a need, a profile, the piece market and an order; the chat tab; an IM notification.
    @Test
    public void chatEntriesAndImNotification() {
        // pub publishes a need, seller posts a buy request on the piece market, and me views both.
        // Each chat entry must open a one-to-one session with "im" plus that member's id.
        String[] pub = member();
        String id = need(pub[1], "2", "").get("id").getAsString();
        String[] seller = member();
        post(seller[1], "partBuy/user/publishBuy", "pid", "1", "part_id", "101", "num", "1", "price", "7");
        String[] me = member();

        NeedsDetailAty detail = launch(NeedsDetailAty.class, new Intent(app(), NeedsDetailAty.class).putExtra("id", id));
        waitFor("need", () -> pub[2].equals(text(detail, R.id.tv_name)));
        assertEquals("im" + pub[0], chat(() -> detail.findViewById(R.id.btn_chat).performClick()));

        OtherInfoAty profile = launch(OtherInfoAty.class, new Intent(app(), OtherInfoAty.class).putExtra("id", seller[0]));
        waitFor("profile", () -> seller[2].equals(text(profile, R.id.tv_name)));
        // The profile's title bar has its chat action as its second child.
        assertEquals("im" + seller[0], chat(() -> ((ViewGroup) profile.findViewById(R.id.titleBar)).getChildAt(1).performClick()));

        PieceMarketAty market = launch(PieceMarketAty.class);
        EasyRecyclerView list = market.findViewById(R.id.easyRecyclerView);
        List<PieceMarketBean> buys = new ArrayList<>();
        // Re-reads the adapter's data on each poll until the seller's request is loaded, because
        // the list fills in asynchronously.
        waitFor("seller's request", () -> {
            buys.clear();
            buys.addAll(((RecyclerArrayAdapter<PieceMarketBean>) list.getRecyclerView().getAdapter()).getAllData());
            return buys.stream().anyMatch(b -> b.im_account.equals("im" + seller[0]));
        });
        int pos = 0;
        while (!buys.get(pos).im_account.equals("im" + seller[0])) pos++;
        // Scrolling to the request's position first, so its row is laid out before it is looked
        // up.
        list.getRecyclerView().scrollToPosition(pos);
        View row = row(list, pos);
        assertEquals("im" + seller[0], chat(() -> row.findViewById(R.id.img_chat).performClick()));
        row.performClick();
        PieceMarketInfoAty info = next(PieceMarketInfoAty.class);
        waitFor("request", () -> text(info, R.id.tv_user).equals("发布者：" + seller[2]));
        assertEquals("im" + seller[0], chat(() -> info.findViewById(R.id.img_piece_chat).performClick()));

        // me takes pub's need, so the order detail exists for me and its chat leads to the
        // publisher.
        post(me[1], "demand/receipt", "id", id);
        OrderHelpDetailsActivity order = launch(OrderHelpDetailsActivity.class, new Intent(app(), OrderHelpDetailsActivity.class).putExtra("id", id));
        waitFor("order", () -> text(order, R.id.tv_content).equals("帮忙取快递"));
        assertEquals("im" + pub[0], chat(() -> order.findViewById(R.id.img_chat).performClick()));

        MessageActivity messages = launch(MessageActivity.class);
        View chats = page(messages, 2);
        // The chat tab is expected to be empty after these chats, and read-all then runs over it.
        assertEquals("您还没有聊天消息", empty(chats));
        click(messages, R.id.tv_readAll);

        ArrayList<IMMessage> notified = new ArrayList<>();
        // The message in the notification's extra answers the sender's account. MainActivity must
        // open that chat both on a fresh launch and when the intent arrives at a running instance
        // through newIntent.
        notified.add(() -> "im" + pub[0]);
        Intent tap = new Intent(app(), MainActivity.class).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", notified);
        assertEquals("im" + pub[0], chat(() -> launch(MainActivity.class, tap)));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        notified.set(0, () -> "im" + seller[0]);
        assertEquals("im" + seller[0], chat(() -> main.newIntent(tap)));

        // Clearing DemoCache while logged in makes MainActivity report an expired login and go to
        // LoginAty.
        DemoCache.clear();
        launch(MainActivity.class);
        assertEquals("登录状态已失效，请重新登录", toast());
        next(LoginAty.class);
    }

    private static void push(String extra) {
        // Imitates the push library's notification-opened broadcast for this package. The optional
        // extra carries the JSON payload the receiver reads.
        Intent i = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.dw.cqbbj")
                .putExtra("cn.jpush.android.ALERT", "通知");
        if (extra != null) i.putExtra("cn.jpush.android.EXTRA", extra);
        app().sendBroadcast(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // N3: the alias set at login and cleared at logout; a push of each type, an unknown type, no or bad JSON.
    @Test
    public void pushAliasAndNotifications() {
        String[] me = member();
        // member() leaves the app logged in, so the push alias already equals the login's
        // jpush_code.
        assertEquals(LoginManager.getInstance().getLogin().getJpush_code(), JPushInterface.lastAlias());
        for (Object[] t : TARGETS) {
            // Every type routes as in the message centre, with relation_id "42" used as the id
            // extra.
            opens(started(() -> push("{\"type\":" + t[0] + ",\"relation_id\":\"42\"}")), t, "42");
        }
        post(me[1], "help/add", "address", "洪崖洞");
        // Reads the id of the newest type 1 message, the help message, so the type 99 push opens
        // that message's HTML in WebActivity.
        String id = post(me[1], "message/list", "type", "1", "page", "1").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        opensWeb(started(() -> push("{\"type\":99,\"relation_id\":\"" + id + "\"}")), "消息详情", "<h4>求助已发出</h4><p>您在洪崖洞发出的求助已送达平台，请保持电话畅通</p>");
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // A missing extra, a non-JSON extra and JSON without relation_id must each start nothing.
        push(null);
        push("打开应用");
        push("{\"type\":7}");
        assertNull(shadowOf(app()).getNextStartedActivity());

        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.btn_loginOut);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logging out resets the alias to an empty string.
        assertEquals("", JPushInterface.lastAlias());
    }
}
