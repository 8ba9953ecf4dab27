/*
 * Drives the launch sequence under Robolectric: each test builds SplashActivity, then follows
 * whatever Intent it started by building a fresh activity of the expected class from that Intent
 * through next. The boolean "HomeGuide11" in the "home_config" preferences picks the branch:
 * written false, the splash skips the guide; left unwritten, the splash starts HomeGuideActivity
 * first. Timing is driven only by idling the main looper, so the two-second hand-over fires only
 * when a test advances the clock.
 */
package com.evvonix.ooshopclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evvonix.ooshopclient.activity.customer.home.MainEnterActivity;
import com.evvonix.ooshopclient.activity.my.LoginNew1Activity;
import com.evvonix.ooshopclient.utils.SharedPrefsUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.repository.sqlite.CatalogSqliteDao;

/** The launcher's path: splash, catalogue, first-run guide. */
public class StartTest extends ServerTest {

    /** Builds the activity the given one started, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Pops the recorded start, so a later call on the same source sees the next start or null;
        // with nothing recorded, the following line fails with a NullPointerException rather than
        // a clean assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names first turns a wrong destination into a readable failure before the
        // activity is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void splashStoresCatalogueAndOpensWebShopAfterTwoSeconds() {
        SharedPrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "home_config", "HomeGuide11", false);
        SplashActivity splash = launch();
        CatalogSqliteDao dao = new CatalogSqliteDao(splash);
        // The catalogue arrives asynchronously, so the local product-type count is polled until it
        // equals the server's before the brand and type code lookups are checked.
        waitFor(() -> dao.getProductTypes().size() == server.store().productTypes().size());
        assertEquals("QF", dao.getBrandCode("清风"));
        assertEquals("JJ", dao.getProductTypeCode("镜架"));
        assertFalse(splash.isFinishing());
        // Nothing has finished before the clock moves; advancing the main looper by exactly two
        // seconds runs the delayed hand-over to the web shop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        next(splash, MainEnterActivity.class);
    }

    @Test
    public void choosingTheShopCancelsTheHandOver() {
        SharedPrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "home_config", "HomeGuide11", false);
        SplashActivity splash = launch();
        splash.findViewById(R.id.tv_shop).performClick();
        next(splash, LoginNew1Activity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Login was already started by the click, so an empty next start after the delay shows
        // that the pending hand-over was cancelled.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstRunShowsGuideOnceThenSplash() {
        // No flag is written in this test, so the first-run path applies and the splash starts the
        // guide at once.
        SplashActivity splash = launch();
        HomeGuideActivity guide = next(splash, HomeGuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_img);
        // Index 3 is treated as the last guide page, the one page where the start button must be
        // visible.
        pager.setCurrentItem(3, false);
        assertEquals(View.VISIBLE, guide.startButton.getVisibility());
        guide.startButton.performClick();
        assertFalse(SharedPrefsUtil.getBooleanOrTrue(guide, "home_config", "HomeGuide11"));
        next(guide, SplashActivity.class);
        // A second launch with the flag now false starts nothing immediately, because its
        // hand-over waits for a delay this test never advances.
        assertEquals(null, shadowOf(launch()).getNextStartedActivity());
    }
}
