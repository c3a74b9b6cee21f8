package com.dw.cqbbj;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A mobile number no other test has used in this run. */
    protected static String newMobile() {
        return String.format("139%08d", (System.nanoTime() / 1000 + ++mobiles) % 100000000L);
    }

    /** Runs what the main looper holds until the condition holds (network replies come later). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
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
            while (i != null && !expected.getName().equals(i.getComponent().getClassName())) {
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
