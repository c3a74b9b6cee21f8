/*
 * Robolectric tests of the app's start, from the splash screen through the start image to the home
 * feed, saving a PNG of each screen shown. The first test waits until the splash has fetched its
 * start image, which it reads by reflection, then jumps the guide to its last page so that
 * AdviceActivity and then MainActivity follow. The second test builds AdviceActivity directly,
 * leaves it with back, lets its waiting time pass and checks that nothing else was started.
 */
package com.dw.cqbbj;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dw.cqbbj.bean.StartImageBean;
import com.dw.cqbbj.ui.AdviceActivity;
import com.dw.cqbbj.ui.SplashActivity;
import com.dw.cqbbj.ui.home.MainActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.ui.BaseSplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): from the launcher through the guide and the start image to the home feed,
 * saving each screen it shows as target/screens/*.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void launchFollowsGuideAndStartImageToFeed() throws Exception {
        locate(29.56, 106.55);
        SplashActivity splash = launch(SplashActivity.class);
        save(splash, "1-splash");
        // The start image is asked for while the guide shows; the guide ends on its last page.
        Field image = SplashActivity.class.getDeclaredField("startImageBean");
        image.setAccessible(true);
        // The field is private, so it is made accessible and polled until the splash has stored a
        // start image; without this wait the guide could end before there is anything to show.
        waitFor("start image", () -> get(image, splash) != null);
        BaseSplashActivity.Banner guide = (BaseSplashActivity.Banner) field(BaseSplashActivity.class, "mForegroundBanner", splash);
        // Index count - 1 is the last page, so with three pages the pager moves to index 2, which
        // ends the guide.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);

        AdviceActivity advice = next(AdviceActivity.class);
        save(advice, "2-advice");
        click(advice, R.id.tv_ignore);

        MainActivity main = next(MainActivity.class);
        EasyRecyclerView list = main.findViewById(R.id.easyRecyclerView);
        waitFor("home feed", () -> list.getRecyclerView().getAdapter().getItemCount() > 2);
        save(main, "3-home");
        // Moving forward must have closed both earlier screens, so back from the feed cannot
        // return to them.
        assertTrue(splash.isFinishing() && advice.isFinishing());
    }

    /** Back on the start image stops its countdown: the home screen doesn't open later on its own. */
    @Test
    public void backOnStartImageStopsItsCountdown() throws Exception {
        // setup() takes the activity through create, start, resume and visible; the extra carries
        // an empty StartImageBean.
        ActivityController<AdviceActivity> c = Robolectric.buildActivity(AdviceActivity.class,
                new Intent(app(), AdviceActivity.class).putExtra("advice", new StartImageBean())).setup();
        c.get().onBackPressed();
        c.pause().stop().destroy();
        // A real sleep of 7.5 seconds lets the countdown's time run out, and idle() then runs any
        // tasks it left queued; a countdown still alive would start an activity here.
        Thread.sleep(7500);
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Turns the checked IllegalAccessException into an unchecked one so the read can sit inside a
     * waitFor lambda.
     */
    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes the drawn bitmap to target/screens/<name>.png under the working directory, replacing
     * any earlier file of that name; PNG is lossless, so the quality of 100 has no effect.
     */
    static void save(Activity activity, String name) throws IOException {
        Bitmap bitmap = drawn(activity);
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
