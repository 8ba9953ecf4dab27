/*
 * Sends a password change with a token the store never issued and checks the app's reaction. The
 * login screen must be started with the expiry toast, the token and saved password must be
 * cleared, and the screen must be finishing. The owner's stored password must stay unchanged.
 */
package com.evvonix.ooshopclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evvonix.ooshopclient.activity.my.LoginNew1Activity;
import com.evvonix.ooshopclient.activity.my.MyModificationPassword1Activity;
import com.evvonix.ooshopclient.session.UserSession;
import com.evvonix.ooshopclient.utils.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A "003" answer ends the session: token and saved password cleared, login opened (ResponseHandler). */
public class SessionEndTest extends ServerTest {

    @Test
    public void expiredTokenClearsSessionAndOpensLogin() {
        login();
        // Replaces the valid token from login with one the store never issued.
        UserSession.token = "expired";
        MyModificationPassword1Activity screen = Robolectric.buildActivity(MyModificationPassword1Activity.class).setup().get();
        // A saved password is written first, so that its clearing can be checked afterwards.
        SharedPrefsUtil.putString(screen, "save", "s", OWNER_PASSWORD);
        LoginTest.type(screen, R.id.my_modification_old_pass_content, OWNER_PASSWORD);
        LoginTest.type(screen, R.id.my_modification_new_pass_content, "newpass88");
        LoginTest.type(screen, R.id.my_modification_affirm_new_pass_content, "newpass88");
        screen.findViewById(R.id.my_modification_commit).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginNew1Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", UserSession.token);
        assertEquals("", SharedPrefsUtil.getString2(screen, "save", "s"));
        assertTrue(screen.isFinishing());
        // The stored password is still the original, so the change request was not carried out.
        assertEquals(OWNER_PASSWORD, server.store().find("users", "username", OWNER).getString("password"));
    }
}
