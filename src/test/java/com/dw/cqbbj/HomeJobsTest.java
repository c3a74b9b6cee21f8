/*
 * Exercises the home feed and the screens opened from it under Robolectric, with the app talking
 * over HTTP to a running server. Each test seeds data through the same server as another user
 * would (session, newNeed, post), launches activities, waits for the asynchronous replies, and
 * then checks views, toasts, started intents or server state. Login state lives in the
 * LoginManager singleton, so the @Before hook logs out and tests that need a user log in
 * themselves. home() builds the main screen with permissions granted and a location fix at
 * 29.56,106.55, and it lays out a first frame before any reply arrives. answer(), confirm(),
 * play() and share() drive the permission request, alert dialogs, the video player and the share
 * popup, and idle() advances the main looper so delayed work runs.
 */
package com.dw.cqbbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.bumptech.glide.request.GenericRequest;
import com.dw.cqbbj.adapter.HomeAdapter;
import com.dw.cqbbj.ui.home.AddsDetailAty;
import com.dw.cqbbj.ui.home.MainActivity;
import com.dw.cqbbj.ui.home.NeedsDetailAty;
import com.dw.cqbbj.ui.home.ReceptSuccessAty;
import com.dw.cqbbj.ui.home.ReportNeedsActivity;
import com.dw.cqbbj.ui.home.SearchUserAty;
import com.dw.cqbbj.ui.home.ShakeIndexActivity;
import com.dw.cqbbj.ui.login.LoginAty;
import com.dw.cqbbj.ui.mine.message.MessageActivity;
import com.dw.cqbbj.ui.mine.order.OrderHelpDetailsActivity;
import com.dw.cqbbj.ui.mine.ordermatch.OrderMatchActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.WarehouseActivity2;
import com.dw.cqbbj.ui.mine.setting.SettingActivity;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.ui.piece.PieceMarketAty;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.layout.TitleBar;

import java.time.Duration;
import java.util.Arrays;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs H1–H13: the home feed and what opens from it, against the stand-in server. */
public class HomeJobsTest extends AppTest {
    /**
     * Text the tests look for both in the no-fix page view and in the toast after a refused
     * request, matched with shows() and toast().
     */
    static final String NO_LOCATION = "您拒绝了定位权限，请前往设置->应用 打开定位权限";
    /**
     * Permissions granted or denied together; home() grants them all so MainActivity starts
     * without asking.
     */
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Before
    public void loggedOut() {
        // The login survives in the singleton between tests, so without this a login from one test
        // would change what the next one sees.
        if (LoginManager.getInstance().isLogin()) LoginManager.getInstance().loginOut();
    }

    /** H1: first start (permissions granted, a fix): notices, newest needs, ten a page; more; refresh. */
    @Test
    public void feedPagesAndRefreshes() throws Exception {
        // The poster's session is kept so that a need posted later in the test comes from the same
        // account.
        String sid = session(newMobile());
        // Eleven needs plus the notice row fill more than one page of ten, so a second page must
        // exist.
        for (int i = 0; i < 11; i++) newNeed(sid, "H1需求" + i);
        locate(29.56, 106.55);
        // Denying first makes the screen issue its request, which answer() then grants, so the
        // test follows the first-start path.
        shadowOf(app()).denyPermissions(PERMISSIONS);
        MainActivity main = launch(MainActivity.class);
        answer(main, PackageManager.PERMISSION_GRANTED);
        HomeAdapter adapter = feed(main);
        // Page one counts the notice at index 0, so it holds nine needs and index 1 is the newest
        // one, H1需求10, the last of the eleven created.
        waitFor("page 1", () -> adapter.getCount() == 10);
        assertEquals("平台公告", adapter.getItem(0).title);
        assertEquals("H1需求10", adapter.getItem(1).title);
        EasyRecyclerView list = main.findViewById(R.id.easyRecyclerView);
        // Bringing the last row into view makes the list load more, so the count then rises above
        // ten.
        row(list, adapter.getItemCount() - 1);
        waitFor("page 2", () -> adapter.getCount() > 10);
        // Posted after page two has loaded, so it can only appear at index 1 if the refresh
        // reloads page one.
        newNeed(sid, "H1新需求");
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener", list.getSwipeToRefresh())).onRefresh();
        // The listener is read from the private mListener field and called directly, as a swipe
        // would call it; a count of exactly ten shows page one replaced the list instead of being
        // added to it.
        waitFor("page 1 again", () -> adapter.getCount() == 10 && "H1新需求".equals(adapter.getItem(1).title));
    }

    /** H1 checks: no fix (and no request), a refused permission, a failed first load: each an error view. */
    @Test
    public void feedErrorViews() throws Exception {
        // Permissions are granted but locate() is not called, so the screen gets no fix.
        shadowOf(app()).grantPermissions(PERMISSIONS);
        MainActivity main = launch(MainActivity.class);
        waitFor("no-fix view", () -> shows(main.getWindow(), NO_LOCATION));
        assertNull(toast());
        // Sleeping and then idling gives any request time to answer; a count still at zero shows
        // that no feed request went out without a fix.
        Thread.sleep(500);
        idle(10);
        assertEquals(0, feed(main).getCount());

        shadowOf(app()).denyPermissions(PERMISSIONS);
        MainActivity refused = launch(MainActivity.class);
        // The first refusal only toasts; the screen then asks again, and the second refusal falls
        // through to the no-location view and toast.
        answer(refused, PackageManager.PERMISSION_DENIED);
        assertEquals("您拒绝了必要权限，请前往设置->应用 打开权限", toast());
        answer(refused, PackageManager.PERMISSION_DENIED);
        waitFor("refused view", () -> shows(refused.getWindow(), NO_LOCATION));
        assertEquals(NO_LOCATION, toast());

        // The finally block brings the network back even if the wait fails, so later tests are
        // unaffected.
        offline(true);
        try {
            MainActivity failed = home();
            waitFor("error view", () -> shows(failed.getWindow(), "网络请求失败，请刷新重试"));
        } finally {
            offline(false);
        }
    }

    /** H2: banner and shake button open the game page; its bridge opens warehouse and market; share. */
    @Test
    public void bannerOpensShakeGame() throws Exception {
        login(newMobile());
        MainActivity main = home();
        ImageView banner = main.findViewById(R.id.img_banner);
        // Glide keeps its request as the view's tag, so a non-null tag means a load started, and
        // the request's model field holds the requested URL.
        waitFor("banner", () -> banner.getTag() != null);
        assertEquals("http://api.service.example/img/3556fb.png", field(GenericRequest.class, "model", banner.getTag()));
        click(main, R.id.img_banner);
        ShakeIndexActivity shake = next(ShakeIndexActivity.class);
        // The WebView is the first child of the first child of web_container.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) shake.findViewById(R.id.web_container)).getChildAt(0)).getChildAt(0);
        // The page URL carries the logged-in member's id.
        assertEquals("https://api.shake-app.example/member/app/shake/index?member_id=" + LoginManager.getInstance().getLogin().getMember_id(),
                shadowOf(web).getLastLoadedUrl());
        // Methods on the object registered under "bridge" are called directly, doing what script
        // in the page would do.
        JavaScriptinterface bridge = (JavaScriptinterface) shadowOf(web).getJavascriptInterface("bridge");
        bridge.toPartLibrary();
        assertEquals("web", next(WarehouseActivity2.class).getIntent().getStringExtra("from"));
        bridge.toPartMarket();
        next(PieceMarketAty.class);
        // The share button is clicked again on each poll because the popup only opens once the
        // share data has loaded.
        waitFor("share data", () -> {
            click(shake, R.id.img_share);
            return shadowOf(app()).getLatestPopupWindow() != null;
        });
        share();
        // Back on the home screen, the shake button opens the same game page as the banner.
        click(main, R.id.btn_yaoyiyao);
        next(ShakeIndexActivity.class);
    }

    /** H3: own info syncs into the saved login; the match row and the unread badge follow it. */
    @Test
    public void ownInfoMatchRowAndBadge() throws Exception {
        String mobile = login(newMobile()), sid = LoginManager.getInstance().getLogin().getSessionid();
        MainActivity main = home();
        View match = main.findViewById(R.id.ll_match);
        waitFor("match row", () -> match.getVisibility() == View.VISIBLE);
        // The badge is a private field, read by reflection.
        TextView badge = (TextView) field(MainActivity.class, "badgeMessage", main);
        assertEquals(View.GONE, badge.getVisibility());
        click(main, R.id.tv_match);
        // This intent is kept so its result can be delivered back to main later, as on return from
        // the match screen.
        Intent matching = next(OrderMatchActivity.class).getIntent();
        // Meanwhile: a new name, a taken need (an unread message), a matching rule set; then back home.
        post(sid, "user/edit", "name", "H3新名字");
        post(session(newMobile()), "demand/receipt", "id", newNeed(sid, "H3需求"));
        // time is sent as a JSON array of start/end ranges inside one form field.
        post(sid, "user/demandConfig", "distance", "5", "category", "111", "time", "[{\"start\":\"08:00\",\"end\":\"18:00\"}]");
        // Delivering the result makes main reload the user's info, after which the badge, the
        // match row and the saved login all follow the server's changes.
        shadowOf(main).receiveResult(matching, Activity.RESULT_OK, null);
        waitFor("badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("new", badge.getText().toString());
        assertEquals(View.GONE, match.getVisibility());
        assertEquals("H3新名字", LoginManager.getInstance().getLogin().getNickName());
        // The phone is unchanged, so the sync updates the saved login without clearing the fields
        // it does not change.
        assertEquals(mobile, LoginManager.getInstance().getLogin().getPhone());
    }

    /** Check: the home entries that need a login open LoginAty when logged out. */
    @Test
    public void loginEntriesOpenLoginWhenLoggedOut() {
        MainActivity main = home();
        // Each entry must start LoginAty; next() takes that started activity, so each pass checks
        // a fresh one.
        for (int id : new int[]{R.id.btn_user_center, R.id.btn_add, R.id.btn_yaoyiyao, R.id.img_banner}) {
            click(main, id);
            next(LoginAty.class);
        }
    }

    /** H4, H5: a need opens from the feed, a deep link, a push and a message; the notice row opens the announcement. */
    @Test
    public void needAndAnnouncementOpen() {
        login(newMobile());
        // ta_member is a JSON array of member ids, here naming the logged-in user as the need's
        // target.
        String id = newNeed(session(newMobile()), "H4需求", "ta_member", "[\"" + LoginManager.getInstance().getLogin().getMember_id() + "\"]");
        MainActivity main = home();
        waitFor("feed", () -> feed(main).getCount() > 1);
        // indexOf gives the adapter index, and row(main, ...) moves it past the list header.
        row(main, indexOf(feed(main), id)).performClick();
        NeedsDetailAty detail = opened();
        // These values come from the pay_remarks and release_place fields that newNeed always
        // sends.
        assertEquals("请喝奶茶", text(detail, R.id.tv_order_money));
        assertEquals("解放碑", text(detail, R.id.tv_address));
        // Adapter index 0 is the notice, whose row opens the announcement.
        row(main, 0).performClick();
        AddsDetailAty adds = next(AddsDetailAty.class);
        waitFor("announcement", () -> text(adds, R.id.tv_content).equals("平台公告"));
        assertEquals("欢迎使用本平台，发布需求，附近的人来帮你。", text(adds, R.id.tv_desc));

        // A deep link carrying needs_id opens that need; the next one lacks needs_id and only
        // toasts.
        home(new Intent(Intent.ACTION_VIEW, Uri.parse("cqbbj://com.dw.cqbbj?needs_id=" + id)));
        opened();
        home(new Intent(Intent.ACTION_VIEW, Uri.parse("cqbbj://com.dw.cqbbj?x=1")));
        assertEquals("收到的命令有误", toast());

        // A JPush notification-opened broadcast whose extra holds type 10 and the need's id as
        // relation_id opens that need.
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":10,\"relation_id\":\"" + id + "\"}"));
        opened();

        MessageActivity messages = launch(MessageActivity.class);
        ((TabLayout) messages.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 shows the second fragment, whose list holds the order messages.
        EasyRecyclerView list = messages.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.easyRecyclerView);
        waitFor("order messages", () -> list.getRecyclerView().getAdapter().getItemCount() > 0);
        row(list, 0).findViewById(R.id.message_linear).performClick();
        opened();
    }

    /** H6, H13: a feed or detail video plays full screen; back closes it, then back twice leaves. */
    @Test
    public void videoFullScreenAndDoubleBack() throws Exception {
        String id = newNeed(session(newMobile()), "H6视频", "video", "http://api.service.example/files/h6.mp4");
        MainActivity main = home();
        waitFor("feed", () -> feed(main).getCount() > 1);
        // Tapping a row's video area starts the player.
        row(main, indexOf(feed(main), id)).findViewById(R.id.fl_video).performClick();
        play();
        // Real time passes between the full-screen back and the first exit press, so they do not
        // count as one double press; the last two presses have no pause and count as a pair.
        Thread.sleep(350);
        main.onBackPressed();
        assertNull(JZVideoPlayerManager.getCurrentJzvd());
        Thread.sleep(350);
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // The detail screen's face image plays the need's video full screen as well.
        click(detail(id), R.id.img_face);
        play();
    }

    /** H7: taking another's need shows the success page, which opens the order. */
    @Test
    public void acceptNeedThenOpenOrder() {
        // One account posts the need and a second logs in, so the need belongs to someone else.
        String sid = session(newMobile()), id = newNeed(sid, "H7需求");
        login(newMobile());
        NeedsDetailAty detail = detail(id);
        for (int v : new int[]{R.id.tv_commit, R.id.btn_blackList, R.id.btn_report, R.id.btn_chat}) {
            assertEquals(View.VISIBLE, detail.findViewById(v).getVisibility());
        }
        click(detail, R.id.tv_commit);
        ReceptSuccessAty ok = next(ReceptSuccessAty.class);
        // The detail screen finishes once the success page opens.
        assertTrue(detail.isFinishing());
        click(ok, R.id.tv_commit);
        OrderHelpDetailsActivity order = next(OrderHelpDetailsActivity.class);
        waitFor("order", () -> text(order, R.id.tv_content).equals("H7需求的描述"));
        // The server's own record shows the take: status 3 and the taker's member id.
        JsonObject need = post(sid, "demand/info", "id", id).getAsJsonObject();
        assertEquals(3, need.get("status").getAsInt());
        assertEquals(LoginManager.getInstance().getLogin().getMember_id(), need.get("recept_member_id").getAsString());
    }

    /** H8 and the check: one's own need hides accept, block, report and chat, and can be shared. */
    @Test
    public void ownNeedHidesTakingAndShares() {
        login(newMobile());
        // The need is posted with the logged-in user's session, so it is their own.
        NeedsDetailAty detail = detail(newNeed(LoginManager.getInstance().getLogin().getSessionid(), "H8需求"));
        for (int v : new int[]{R.id.tv_commit, R.id.btn_blackList, R.id.btn_report, R.id.btn_chat}) {
            assertEquals(View.GONE, detail.findViewById(v).getVisibility());
        }
        TextView menu = ((TitleBar) detail.findViewById(R.id.titleBar)).getMenuView();
        // The title bar menu carries a share icon as its left compound drawable.
        assertNotNull(menu.getCompoundDrawables()[0]);
        menu.performClick();
        share();
    }

    /** H9: report a need, then block its poster, whose needs then leave the feed. */
    @Test
    public void reportNeedAndBlockPoster() {
        String id = newNeed(session(newMobile()), "H9需求");
        login(newMobile());
        NeedsDetailAty detail = detail(id);
        click(detail, R.id.btn_report);
        ReportNeedsActivity report = next(ReportNeedsActivity.class);
        type(report, R.id.edit_value, " 虚假信息 ");
        // The counter shows 4 for the six typed characters, so it counts the text with the
        // surrounding spaces trimmed.
        assertEquals("4/300", text(report, R.id.tv_alert));
        click(report, R.id.btn_submit);
        waitFor("report", () -> "举报成功".equals(toast()));
        assertTrue(report.isFinishing());

        click(detail, R.id.btn_blackList);
        // Blocking asks for confirmation before the request goes out.
        confirm();
        waitFor("block", () -> "拉黑成功".equals(toast()));
        MainActivity main = home();
        waitFor("feed", () -> feed(main).getCount() > 0);
        // -1 means no row with this id remains in the feed.
        assertEquals(-1, indexOf(feed(main), id));
    }

    /** H10: SOS help sends the fix's address; the server confirms it in a message. */
    @Test
    public void sosHelpSendsAddress() {
        login(newMobile());
        MainActivity main = home();
        waitFor("feed", () -> feed(main).getCount() > 0);
        click(main, R.id.btn_help);
        // Help only sends after the confirm dialog's positive button.
        confirm();
        waitFor("help", () -> "求助成功".equals(toast()));
        String msg = post(LoginManager.getInstance().getLogin().getSessionid(), "message/list", "type", "1").toString();
        // The message shows the fix with four decimals, so 29.56 appears as 29.5600.
        assertTrue(msg, msg.contains("您在29.5600,106.5500发出的求助"));
    }

    /** H11: search users by name; call one; open a profile; clear. */
    @Test
    public void searchUsersCallAndOpen() {
        // The name ends with the mobile's characters from index 7 on, so each run searches for a
        // name only its own account has.
        String mobile = newMobile(), name = "H11用户" + mobile.substring(7);
        JsonObject user = account(mobile);
        post(user.get("sessionid").getAsString(), "user/edit", "name", name);
        click(home(), R.id.img_search);
        SearchUserAty search = next(SearchUserAty.class);
        type(search, R.id.edt_content, name);
        EasyRecyclerView list = search.findViewById(R.id.easyRecyclerView);
        waitFor("found", () -> list.getRecyclerView().getAdapter().getItemCount() > 0);
        View row = row(list, 0);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.tv_call).performClick();
        // The call button starts ACTION_DIAL with a tel: URI, which opens the dialer without
        // placing a call.
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + mobile, call.getDataString());
        row.performClick();
        assertEquals(user.get("member_id").getAsString(), next(OtherInfoAty.class).getIntent().getStringExtra("id"));
        click(search, R.id.img_clear);
        // Clearing the search empties the adapter.
        assertEquals(0, ((RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter()).getCount());
    }

    /** H11: typed quickly, two searches answer in turn; the list holds the latter's rows only. */
    @Test
    public void quickTypingListsOnlyTheLatestSearch() throws Exception {
        String mobile = newMobile(), name = "H11快搜" + mobile.substring(7);
        post(session(mobile), "user/edit", "name", name);
        SearchUserAty search = launch(SearchUserAty.class);
        // The prefix search and the full search go out back to back, and both reach the server.
        type(search, R.id.edt_content, name.substring(0, name.length() - 1));
        type(search, R.id.edt_content, name);
        EasyRecyclerView list = search.findViewById(R.id.easyRecyclerView);
        waitFor("found", () -> rows(list) > 0);
        // The prefix also matches the one user, so if the earlier reply added its rows too the
        // list would hold two; waiting lets that reply arrive before the count is checked.
        Thread.sleep(500);
        idle(10);
        assertEquals(1, rows(list));
    }

    /** H1: back on the feed when a fix fails this time, the loaded feed stays. */
    @Test
    public void feedStaysWhenAFixFailsOnReturn() {
        MainActivity main = home();
        waitFor("feed", () -> feed(main).getCount() > 0);
        // With no last known GPS location, the fix taken on the next resume fails.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle(10);
        // The loaded feed stays instead of being replaced by the no-location view.
        assertFalse(shows(main.getWindow(), NO_LOCATION));
    }

    /** H12: the check on start offers the server's newer version; from Settings it finds none. */
    @Test
    public void updateCheckOnStartAndFromSettings() {
        PackageInfo installed = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        // With an installed versionCode of 0, the server's version counts as newer, so the check
        // on start shows its dialog.
        installed.versionCode = 0;
        home();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow(), "首个版本"));
        confirm();
        // Confirming the update starts an activity on the server's apk URL.
        assertEquals("http://api.service.example/files/app.apk", shadowOf(app()).getNextStartedActivity().getDataString());

        // With versionCode 1, the settings screen still shows its new-version mark, while the
        // manual check reports the current version as the latest.
        installed.versionCode = 1;
        SettingActivity settings = launch(SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_hasNewVersion).getVisibility());
        click(settings, R.id.btn_versionUpdate);
        waitFor("no update", () -> shows(ShadowDialog.getLatestDialog().getWindow(), "当前版本已是最新版本，感谢您的支持！"));
    }

    // ---- helpers ----

    /** The home screen after a fix, its permissions granted. */
    static MainActivity home(Intent... intent) {
        // Permissions and a fix are set before building, so the screen neither asks nor shows the
        // no-location view.
        shadowOf(app()).grantPermissions(PERMISSIONS);
        locate(29.56, 106.55);
        // Uses the first intent given if there is one, otherwise a plain explicit intent, and runs
        // create, start, postCreate and resume in the order a device would.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                intent.length > 0 ? intent[0] : new Intent(app(), MainActivity.class)).create().start().postCreate(null).resume();
        // A device lays out its first frame (the list and its header) before any reply comes in;
        // Robolectric would hand over the replies first.
        View root = c.get().getWindow().getDecorView();
        // A fixed 1000 by 1000 size, measured and laid out by hand before the window becomes
        // visible.
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        root.measure(size, size);
        root.layout(0, 0, 1000, 1000);
        // Visibility and window focus come last, after the first layout.
        return c.visible().windowFocusChanged(true).get();
    }

    /** Answers the screen's permission request, all it asks granted or denied, as the user would. */
    static void answer(Activity a, int result) {
        // Earlier started activities are skipped until the permission request intent is found.
        Intent ask = shadowOf(app()).getNextStartedActivity();
        while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(ask.getAction())) ask = shadowOf(app()).getNextStartedActivity();
        String[] names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Every requested permission gets the same result, all granted or all denied.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // Granting in the shadow as well makes later permission checks agree with the answer.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app()).grantPermissions(names);
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // Runs posted work without moving the clock forward.
        idle(0);
    }

    static HomeAdapter feed(Activity main) {
        return (HomeAdapter) ((EasyRecyclerView) main.findViewById(R.id.easyRecyclerView)).getRecyclerView().getAdapter();
    }

    static int indexOf(HomeAdapter adapter, String id) {
        // Items whose is_notice is 2 are skipped even if their id matches, so only need rows are
        // found.
        for (int i = 0; i < adapter.getCount(); i++) if (adapter.getItem(i).is_notice != 2 && id.equals(adapter.getItem(i).id)) return i;
        return -1;
    }

    static View row(MainActivity main, int index) {
        // Adds one so adapter index 0 lands on list position 1, after the header.
        return row((EasyRecyclerView) main.findViewById(R.id.easyRecyclerView), index + 1);
    }

    /** The row at an adapter position, scrolled into view and laid out. */
    static NeedsDetailAty opened() {
        // Waits for the description of the need made by needAndAnnouncementOpen, so it only
        // recognises that test's need.
        NeedsDetailAty detail = next(NeedsDetailAty.class);
        waitFor("detail", () -> text(detail, R.id.tv_desc).equals("H4需求的描述"));
        return detail;
    }

    /** A need's detail, opened with the intent the app uses. */
    static NeedsDetailAty detail(String id) {
        NeedsDetailAty detail = launch(NeedsDetailAty.class, new Intent(app(), NeedsDetailAty.class).putExtra("id", id));
        // A non-empty description means the need's reply has been shown.
        waitFor("detail", () -> !text(detail, R.id.tv_desc).isEmpty());
        return detail;
    }

    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        int ok = DialogInterface.BUTTON_POSITIVE;
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(ok) : ((android.app.AlertDialog) d).getButton(ok)).performClick();
        idle(10);
    }

    /** Past the player's mobile-data prompt, the video plays full screen. */
    static void play() {
        // The mobile-data prompt is confirmed only when it is showing.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) confirm();
        // The current player must be in full-screen mode.
        assertEquals(JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN, JZVideoPlayerManager.getCurrentJzvd().currentScreen);
    }

    /** WeChat picked in the share panel; the panel closes (the share stand-in has no app to share to). */
    static void share() {
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Picking WeChat must close the panel.
        pop.getContentView().findViewById(R.id.share_wechat).performClick();
        idle(10);
        assertFalse(pop.isShowing());
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms, running anything due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // ---- the server, called over HTTP as another user's app would ----

    static String session(String mobile) {
        // Creates or signs in the account for this mobile and answers its session id.
        return account(mobile).get("sessionid").getAsString();
    }

    /** Posts a free need (plus any extra fields); answers its id. */
    static String newNeed(String sid, String title, String... extra) {
        // Fixed fields that tests later check: the description is the title plus 的描述, the pay
        // remarks and the place.
        String[] form = {"title", title, "description", title + "的描述", "pay_type", "2", "pay_remarks", "请喝奶茶",
                "category_id3", "111", "start_time", "2030-01-01 09:00", "end_time", "2030-01-02 09:00",
                "publisher_name", "张三", "publisher_mobile", "13900000000", "release_place", "解放碑"};
        // The extras are key and value pairs appended after the fixed fields.
        String[] all = Arrays.copyOf(form, form.length + extra.length);
        System.arraycopy(extra, 0, all, form.length, extra.length);
        // The server's reply to demand/create carries the new need's id.
        return post(sid, "demand/create", all).getAsJsonObject().get("id").getAsString();
    }
}
