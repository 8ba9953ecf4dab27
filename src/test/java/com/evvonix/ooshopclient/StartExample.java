/*
 * Walks through the app's start the way the launcher would. It runs against an already running
 * server rather than a per-test one, and is skipped unless ooshop.server is set. Each screen gets
 * time for answers to arrive, its visible texts are printed, and the intent it started is built
 * into the next activity. The walk covers at most six screens and stops early when a screen starts
 * nothing.
 */
package com.evvonix.ooshopclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.repository.sqlite.CatalogSqliteDao;

/**
 * The host's part of a start: launches SplashActivity as the launcher does, runs the main looper,
 * follows each hand-over and prints the screens. Run against a running replacement server:
 * mvn -B -q test -Dtest=StartExample -Dooshop.server=http://127.0.0.1:8090
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Assume marks the test as skipped, not failed, when the property is absent.
        Assume.assumeTrue("set -Dooshop.server to the replacement server's URL", System.getProperty("ooshop.server") != null);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity top = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        for (int screens = 0; top != null && screens < 6; screens++) {
            // Each pass sleeps 20 ms of real time for worker threads and then advances the looper
            // clock by 100 ms. Twenty-five passes give 2.5 s of looper time.
            for (int i = 0; i < 25; i++) { // 2.5 s: answers arrive, the splash hands over
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            System.out.println(top.getClass().getSimpleName() + (top.isFinishing() ? "" : " (on top)") + ":"
                    + texts(top.getWindow().getDecorView()));
            if (top instanceof SplashActivity) {
                System.out.println("  catalogue stored from the server: "
                        + new CatalogSqliteDao(top).getProductTypes().size() + " product types");
            }
            // The guide waits for a tap, so the loop clicks its start button to move on.
            if (top instanceof HomeGuideActivity) {
                System.out.println("  a new user taps the guide's start button");
                ((HomeGuideActivity) top).startButton.performClick();
            }
            // When the screen started nothing, top becomes null and the loop ends.
            Intent next = shadowOf(top).getNextStartedActivity();
            top = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * Walks the view tree depth first and skips invisible views together with their children. It
     * yields a TextView's non-empty text in brackets and a WebView's URL. For example, a visible
     * layout holding a Button showing OK and an empty TextView gives " [OK]".
     */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof WebView) {
            return " [web page " + ((WebView) v).getUrl() + "]";
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            return t.length() > 0 ? " [" + t + "]" : "";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
