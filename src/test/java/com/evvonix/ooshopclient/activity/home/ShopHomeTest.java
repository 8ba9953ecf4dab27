/*
 * Checks MainEnter1Activity, the post-login home whose floating action menu swaps fragments in one
 * content container. shown finds the single visible fragment in that container, so every switch is
 * verified by which fragment class is left unhidden, not by the button pressed. The second test
 * sets the static UserSession.hasNewVersion and resets it in finally, because static state would
 * otherwise carry into later tests.
 */
package com.evvonix.ooshopclient.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.ServerTest;
import com.evvonix.ooshopclient.cashier.CashierSlideFragment;
import com.evvonix.ooshopclient.crm.CrmFragment;
import com.evvonix.ooshopclient.fragment.home.My1Fragment;
import com.evvonix.ooshopclient.fragment.order.OrderTabSlideFragment;
import com.evvonix.ooshopclient.product.ProductSlideFragment;
import com.evvonix.ooshopclient.session.UserSession;
import com.evvonix.ooshopclient.view.FloatingActionsMenu;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The shop home after login: the menu switches the five work areas. */
public class ShopHomeTest extends ServerTest {

    static Fragment shown(MainEnter1Activity home) {
        Fragment found = null;
        // Tabs stay in the manager and are hidden rather than removed, so hidden ones are skipped;
        // the assertion fails if two fragments in the container are visible at once, and null
        // comes back when none is.
        for (Fragment f : home.getFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_mainenter_content && !f.isHidden()) {
                assertEquals(null, found);
                found = f;
            }
        }
        return found;
    }

    @Test
    public void menuSwitchesTabsAndBackKeyExits() {
        login();
        MainEnter1Activity home = Robolectric.buildActivity(MainEnter1Activity.class).setup().get();
        assertTrue(shown(home) instanceof OrderTabSlideFragment);
        View overlay = home.findViewById(R.id.fl_mainenter_content1);
        // The two arrays are parallel: index i pairs a menu button with the fragment it must show,
        // ending on the order tab that was shown first.
        int[] buttons = {R.id.action_pay, R.id.action_product, R.id.action_crm, R.id.action_my, R.id.action_order};
        Class<?>[] tabs = {CashierSlideFragment.class, ProductSlideFragment.class, CrmFragment.class,
                My1Fragment.class, OrderTabSlideFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            ((FloatingActionsMenu) home.findViewById(R.id.multiple_actions)).expand();
            assertEquals(View.VISIBLE, overlay.getVisibility());
            home.findViewById(buttons[i]).performClick();
            // Idling runs the committed fragment transaction before the visible fragment is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], shown(home).getClass());
            assertEquals(View.GONE, overlay.getVisibility());
        }
        // Both halves of one back press are sent; finishing is asserted right after the release,
        // so a single press closes the home.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void newVersionBadgeShowsUntilMyTabOpens() {
        login();
        UserSession.hasNewVersion = true;
        try {
            MainEnter1Activity home = Robolectric.buildActivity(MainEnter1Activity.class).setup().get();
            // The badge view is expected only after the clock moves 600 ms, so it is read after
            // that idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertNotNull(home.badgeView);
            home.findViewById(R.id.action_my).performClick();
            assertEquals(View.GONE, home.badgeView.getVisibility());
        } finally {
            UserSession.hasNewVersion = false;
        }
    }
}
