/*
 * Covers the login screen reached from the splash's shop button: the empty-field check, a wrong
 * and then a right password, the session and preferences left after login, the operator shown on
 * the collect screen, and a password reset with an SMS code. The static helpers openLogin, type
 * and logIn are shared with the other test classes. They rely on ServerTest.startServer having run
 * first, so that the app's requests reach the test server.
 */
package com.evvonix.ooshopclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evvonix.ooshopclient.activity.home.MainEnter1Activity;
import com.evvonix.ooshopclient.activity.my.LoginNew1Activity;
import com.evvonix.ooshopclient.session.UserSession;
import com.evvonix.ooshopclient.utils.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The splash's shop button: login, forgotten password. */
public class LoginTest extends ServerTest {

    static LoginNew1Activity openLogin() {
        // HomeGuide11 in the home_config preferences is set to false before the splash is built.
        // This gives every test that opens login this way the same saved state.
        SharedPrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "home_config", "HomeGuide11", false);
        SplashActivity splash = StartTest.launch();
        splash.findViewById(R.id.tv_shop).performClick();
        return StartTest.next(splash, LoginNew1Activity.class);
    }

    /**
     * Sets the text directly, with no key events. The cast fails if the id is not an EditText.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Always logs in with the OWNER phone and only the password varies. The method only clicks, so
     * callers must waitFor the server's answer.
     */
    static void logIn(LoginNew1Activity login, String password) {
        type(login, R.id.login_phone_content, OWNER);
        type(login, R.id.login_pass_content, password);
        login.findViewById(R.id.login_commit).performClick();
    }

    @Test
    public void loginChecksFieldsShowsServerMessageAndOpensShopHome() {
        LoginNew1Activity login = openLogin();
        // With both fields empty the toast is checked at once, with no waitFor, so this check is
        // answered on the device before any request.
        login.findViewById(R.id.login_commit).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // The wrong-password message comes back from the server, so the test polls for the toast
        // instead of asserting it.
        logIn(login, "wrong123");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, OWNER_PASSWORD);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainEnter1Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        JSONObject user = server.store().find("users", "username", OWNER);
        // The token the app kept must resolve in the store to the same owner record, and the
        // session's shop address must equal the store's shop address.
        assertEquals(user, server.store().userForToken(UserSession.token));
        assertEquals(server.store().shop().getString("address"), UserSession.shopAddress);
        // The owner's appType reaching "2" is awaited rather than asserted, because it is checked
        // after the home screen has already been started.
        waitFor(() -> "2".equals(user.getString("appType")));
        // The login phone is kept in the save preferences under key u.
        assertEquals(OWNER, SharedPrefsUtil.getString2(login, "save", "u"));
    }

    @Test
    public void collectScreenShowsTheLoggedInOperator() {
        LoginNew1Activity login = openLogin();
        logIn(login, OWNER_PASSWORD);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainEnter1Activity home = StartTest.next(login, MainEnter1Activity.class);
        home.findViewById(R.id.action_pay).performClick();
        // The operator field exists only once the collect screen has loaded, so the test polls
        // until the view can be found.
        waitFor(() -> home.findViewById(R.id.immediate_operator_content) != null);
        assertEquals(server.store().find("users", "username", OWNER).getString("accountname"),
                ((TextView) home.findViewById(R.id.immediate_operator_content)).getText().toString());
    }

    @Test
    public void forgotPasswordResetsWithSmsCode() {
        LoginNew1Activity login = openLogin();
        login.findViewById(R.id.login_forget_password).performClick();
        RegisterActivity reset = StartTest.next(login, RegisterActivity.class);
        type(reset, R.id.forgetpassword_phone, OWNER);
        reset.findViewById(R.id.forgetpassword_code).performClick();
        // codeDatas is set once the code request is answered. Only then does the store hold the
        // SMS code that is read next.
        waitFor(() -> reset.codeDatas != null);
        JSONObject sms = server.store().list("smsCodes").getJSONObject(0);
        type(reset, R.id.forgetpassword_code_content, sms.getString("code"));
        type(reset, R.id.forgetpassword_password, "newpass88");
        type(reset, R.id.forgetpassword_pass, "newpass88");
        reset.findViewById(R.id.forgetpassword_conmit).performClick();
        waitFor(reset::isFinishing);
        assertEquals("newpass88", server.store().find("users", "username", OWNER).getString("password"));
        // After a successful reset the store's smsCodes list is empty, so the code that was used
        // has been removed.
        assertTrue(server.store().list("smsCodes").isEmpty());
    }
}
