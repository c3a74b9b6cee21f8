package com.dw.cqbbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.dw.cqbbj.bean.LoginBean;
import com.dw.cqbbj.ui.mine.info.AreaListActivity;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.ui.mine.setting.SetPayPasswordActivity;
import com.dw.cqbbj.weight.PayTypeDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.rxmvp.http.ServiceFactory;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as a user would: the stand-in server answers in-process, activities are followed
 * from the intents the app starts, and replies arrive on the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static int mobiles;

    @BeforeClass
    public static void startServer() {
        server.Server.start();
    }

    /**
     * ButterKnife takes one click at a time and re-enables clicks from a post to the main looper;
     * Robolectric drops what a test leaves queued, so each test starts with clicks enabled.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A mobile number no other test has used in this run. */
    protected static String newMobile() {
        return String.format("139%08d", (System.nanoTime() / 1000 + ++mobiles) % 100000000L);
    }

    /** Runs what the main looper holds until the condition holds (network replies come later). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        RuntimeException notYet = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A condition may look at what has not arrived yet (an empty list, a row not laid out).
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException e) {
                notYet = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what + " (last toast: " + toast() + ")", notYet);
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    /** The next activity the app starts, waited for and brought up with its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitFor("start of " + expected.getSimpleName(), () -> {
            Intent i = shadowOf(app()).getNextStartedActivity();
            while (i != null && (i.getComponent() == null || !expected.getName().equals(i.getComponent().getClassName()))) {
                i = shadowOf(app()).getNextStartedActivity();
            }
            started[0] = i;
            return i != null;
        });
        return launch(expected, started[0]);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in with an SMS code through LoginAty, as a user does; returns the mobile. */
    protected static String login(String mobile) {
        com.dw.cqbbj.ui.login.LoginAty login = launch(com.dw.cqbbj.ui.login.LoginAty.class);
        type(login, R.id.edt_mobile, mobile);
        click(login, R.id.tv_code);
        waitFor("SMS code", () -> server.Server.lastCode(mobile, 3) != null);
        type(login, R.id.edt_pwd, server.Server.lastCode(mobile, 3));
        click(login, R.id.tv_commit);
        waitFor("login", () -> LoginManager.getInstance().isLogin());
        return mobile;
    }

    /** Logs in a fresh member; answers {member id, session id, name}. */
    protected static String[] member() {
        String mobile = login(newMobile());
        LoginBean b = LoginManager.getInstance().getLogin();
        return new String[]{b.getMember_id(), b.getSessionid(), "用户" + mobile.substring(7)};
    }
    /** Posts form fields to the stand-in server as a member's app would; answers the data. */
    protected static JsonElement post(String sid, String path, String... kv) {
        FormBody.Builder f = new FormBody.Builder();
        if (sid != null) f.add("sessionid", sid);
        for (int i = 0; i < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
        String body = body(new Request.Builder().url("http://api.service.example/member/app/" + path).post(f.build()).build());
        JsonObject o = JsonParser.parseString(body).getAsJsonObject();
        assertEquals(path + ": " + body, 1, o.get("status").getAsInt());
        return o.get("data");
    }

    protected static String get(String url) {
        return body(new Request.Builder().url(url).build());
    }

    private static String body(Request request) {
        try {
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The shake page of a member, as Home opens it. */
    protected static String shakePage(String member) {
        return "https://api.shake-app.example/member/app/shake/index?member_id=" + member;
    }

    /** Shakes n times on a shake page, through its draw link (each draw wins a piece). */
    protected static void shake(String page, int n) {
        String draw = page.substring(0, page.indexOf("/member")) + get(page).replaceFirst("(?s).*id=\"draw\" href=\"([^\"]*)\".*", "$1");
        for (int i = 0; i < n; i++) get(draw);
    }

    /** Draws the screen's window into a bitmap, as a device shows it. */
    protected static Bitmap drawn(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Selects tab i of the message centre; answers its page. */
    protected static View page(com.dw.cqbbj.ui.mine.message.MessageActivity a, int i) {
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(i).select();
        idle();
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** A shown view of the window with the text, or null. */
    protected static View viewWithText(Window w, String text) {
        ArrayList<View> found = new ArrayList<>();
        w.getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(View::isShown).findFirst().orElse(null);
    }

    /** Whether the window shows the text. */
    protected static boolean shows(Window w, String text) {
        return viewWithText(w, text) != null;
    }

    /** Logs in by SMS code, as another member's app would; answers the login data (sessionid, member_id). */
    protected static JsonObject account(String mobile) {
        post(null, "mobile/sendCode", "mobile", mobile, "type", "3");
        return post(null, "login/code", "mobile", mobile, "verification_code", server.Server.lastCode(mobile, 3)).getAsJsonObject();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No network while on: the app's calls go to a closed port; off gives the server back. */
    protected static void offline(boolean on) throws Exception {
        Field f = ServiceFactory.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        f.set(null, on ? new Retrofit.Builder().baseUrl("http://127.0.0.8:1/").addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build() : null);
    }

    /** Hands a finished child's result back to the screen that started it. */
    protected static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }
    /** A need with a reward in money (pay_type 1) or in words (2); answers its data. */
    protected static JsonObject need(String sid, String payType, String amount) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        return post(sid, "demand/create", "description", "帮忙取快递", "pay_type", payType, "pay_amount", amount,
                "pay_remarks", "请喝奶茶", "category_id3", "111", "start_time", f.format(new Date(now + 3600000)),
                "end_time", f.format(new Date(now + 7200000)), "publisher_name", "张三", "publisher_mobile", "13900000000")
                .getAsJsonObject();
    }
    /** A need of pub taken by helper and completed, waiting for pub's rating; answers its id. */
    protected static String completed(String[] pub, String[] helper) {
        String id = need(pub[1], "2", "").get("id").getAsString();
        post(helper[1], "demand/receipt", "id", id);
        post(pub[1], "demand/complete", "id", id);
        return id;
    }

    /** A need of pub taken by helper, completed and rated (type, tag id, words); answers its id. */
    protected static String rated(String[] pub, String[] helper, String type, String tag, String words) {
        String id = completed(pub, helper);
        post(pub[1], "demand/add", "id", id, "type", type, "tag", tag, "content", words);
        return id;
    }

    protected static int rows(EasyRecyclerView list) {
        return ((RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter()).getCount();
    }
    /** The empty view's message while it shows, else null. */
    protected static String empty(View list) {
        TextView t = list.findViewById(R.id.dataException_txt);
        return t != null && t.isShown() ? t.getText().toString() : null;
    }
    /** Scrolls to row i, lays the list out and gives row i's view. */
    protected static View row(EasyRecyclerView list, int i) {
        RecyclerView rv = list.getRecyclerView();
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 2000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
    protected static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** Answers the picker the screen started with a small file of this name. */
    protected static void pick(Activity activity, String name) throws Exception {
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(app()).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Submits the time picker, the given number of years on from now. */
    protected static void submitTime(int years) {
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker year = (NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) + years);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        idle();
    }
    protected static Dialog payDialog() {
        waitFor("pay dialog", () -> ShadowDialog.getLatestDialog() instanceof PayTypeDialog);
        return ShadowDialog.getLatestDialog();
    }
    /** Types a pay password into the dialog that asks for it. */
    protected static void password(String pwd) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请输入支付密码", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        View view = dialog.findViewById(android.support.v7.appcompat.R.id.custom);
        while (!(view instanceof EditText)) view = ((ViewGroup) view).getChildAt(0);
        ((EditText) view).setText(pwd);
        idle();
    }
    /** Sets the pay password 123456 with an SMS code (type 2). */
    protected static void setPayPassword(SetPayPasswordActivity set) {
        String mobile = LoginManager.getInstance().getLogin().getPhone();
        click(set, R.id.tv_getVerifyCode);
        waitFor("pay SMS code", () -> server.Server.lastCode(mobile, 2) != null);
        type(set, R.id.et_verifyCode, server.Server.lastCode(mobile, 2));
        type(set, R.id.et_password, "123456");
        type(set, R.id.et_re_password, "123456");
        click(set, R.id.btn_submit);
        waitFor("pay password", () -> set.isFinishing());
    }
    protected static String title(Activity activity) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(2)).getText().toString();
    }
    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Another member's profile, as the app opens it, once loaded. */
    protected static OtherInfoAty profile(String id) {
        OtherInfoAty aty = launch(OtherInfoAty.class, new Intent(app(), OtherInfoAty.class).putExtra("id", id));
        waitFor("profile", () -> ((TabLayout) aty.findViewById(R.id.tabLayout)).getTabCount() == 3);
        return aty;
    }

    /** Waits until AreaListActivity shows level n, the reload its new tab asks for included. */
    protected static void level(AreaListActivity area, int n) {
        EasyRecyclerView list = area.findViewById(R.id.easyRecyclerView);
        TabLayout tabs = area.findViewById(R.id.areaList_tabLayout);
        waitFor("areas of level " + n, () -> tabs.getTabCount() == n && rows(list) > 0
                && ((View) list.getRecyclerView().getParent()).getVisibility() == View.VISIBLE);
    }

    /** Picks a row on each level of AreaListActivity; answers the rows' names. */
    protected static String pickArea(AreaListActivity area, int... rows) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.length; i++) {
            level(area, i + 1);
            View row = row(area.findViewById(R.id.easyRecyclerView), rows[i]);
            names.append(text(row, R.id.tv_areaName));
            row.performClick();
        }
        return names.toString();
    }

    /** A private field of the app or a library, read as the screen holds it. */
    protected static Object field(Class<?> cls, String name, Object target) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for the real-name screen's status, whose arrival fills the form, and its hint. */
    protected static void statusLoaded(com.dw.cqbbj.ui.mine.info.AuthenticationActivity auth) {
        waitFor("real-name status and hint", () -> !(Boolean) field(com.rxmvp.basemvp.BaseMvpActivity.class, "isFirst", auth)
                && !text(auth, R.id.iv_authRemark).isEmpty());
    }

    /** Grants the location permission and gives the platform a last known fix. */
    protected static void locate(double latitude, double longitude) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
