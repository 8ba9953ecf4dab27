/*
 * Base class for the server-backed tests. Each test gets a fresh ShopServer, and the ooshop.server
 * property is set to its address and removed afterwards. login fills UserSession from the store's
 * owner and shop as a successful login would. waitFor pumps the main looper while polling a
 * condition, so answers from other threads can reach the screens.
 */
package com.evvonix.ooshopclient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.evvonix.ooshopclient.session.UserSession;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** Starts the replacement server for each test and points the app's requests at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static final String OWNER = "13800138000";
    protected static final String OWNER_PASSWORD = "shop123456";

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        // The URL uses whatever port the server reports, so start(0) does not have to fix one.
        System.setProperty("ooshop.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps one test's server address out of later tests.
        System.clearProperty("ooshop.server");
    }

    /** The session the login screen leaves behind, for tests that start past it. */
    protected void login() {
        JSONObject user = server.store().find("users", "username", OWNER);
        JSONObject shop = server.store().shop();
        // A real token is issued in the store, so server calls made with it resolve to the owner.
        UserSession.token = server.store().newToken(user);
        UserSession.userId = user.getString("id");
        UserSession.userName = OWNER;
        UserSession.shopId = shop.getString("shopId");
        UserSession.offlineShopId = shop.getString("offlineShopId");
        UserSession.shopName = shop.getString("shopName");
        UserSession.shopDetail = shop.getString("offlineShopName");
    }

    /** Runs the main looper until done holds (answers arrive from the HTTP stand-in's worker thread). */
    protected static void waitFor(BooleanSupplier done) {
        // Polls for at most 10 seconds of wall time. Between checks it idles the main looper and
        // sleeps 10 ms, so answers from worker threads can post back.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs anything posted after the condition first held.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
