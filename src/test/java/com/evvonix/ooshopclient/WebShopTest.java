/*
 * Runs MainEnterActivity against the test server from ServerTest. The tests check the start page
 * and which links stay in the web view, paying an order with WeChat and with Alipay, and the
 * result passed back to the page. They also check the server's message when an order is refused
 * and the version update through to the downloaded file. waitFor is used wherever a reply comes in
 * on another thread.
 */
package com.evvonix.ooshopclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.evvonix.ooshopclient.activity.customer.home.MainEnterActivity;
import com.evvonix.ooshopclient.service.download.NotificationDownloadService;
import com.evvonix.ooshopclient.wxapi.WXPayEntryActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.update.UpdateNotifier;

/** The customer web shop that the splash hands over to: payment and version update. */
public class WebShopTest extends ServerTest {

    static MainEnterActivity open() {
        // setup runs the whole start, so onCreate's page load and version check have already been
        // sent.
        return Robolectric.buildActivity(MainEnterActivity.class).setup().get();
    }

    static String lastUrl(MainEnterActivity shop) {
        // Payment results reach the page as javascript: URLs, so they show up here too.
        return shadowOf((WebView) shop.findViewById(R.id.wv_main_enter)).getLastLoadedUrl();
    }

    @Test
    public void paysThroughWeChatAndAlipay() {
        MainEnterActivity shop = open();
        assertEquals("https://203.0.113.10/customer/index.html", lastUrl(shop));
        // the bridge stays with the shop's pages: another site opens in the browser
        WebView page = (WebView) shop.findViewById(R.id.wv_main_enter);
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://203.0.113.10/customer/order.html"));
        // Returning true keeps the link out of the web view and starts a VIEW intent with it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://example.com/"));
        assertEquals("http://example.com/", shadowOf(shop).getNextStartedActivity().getDataString());
        shop.pay("201605210012", "1");
        // The WeChat request shows up as a started activity; a WXPayEntryActivity built from it
        // finishes at once.
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent wx = shadowOf(shop).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup().get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:payresult(false)", lastUrl(shop)); // the stand-in answers unpaid
        com.alipay.sdk.app.b_2.payNextForTest();
        shop.pay("201605210012", "2");
        // A successful Alipay payment shows a toast and passes true to payresult.
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("javascript:payresult(true)", lastUrl(shop));
    }

    @Test
    public void showsTheServersMessageWhenPayIsRefused() {
        MainEnterActivity shop = open();
        shop.pay("000000000000", "1");
        // The toast is the message from the server's reply, not a fixed text.
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offersNewVersionAndDownloadsIt() {
        // A versionNum of 2 on the server makes the check offer an update.
        server.store().version().put("versionNum", "2");
        MainEnterActivity shop = open();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The negative button is the one that starts the download service with the apk URL.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(shop).getNextStartedService();
        assertEquals("http://203.0.113.10/download/ooshopclient.apk", intent.getStringExtra("url"));
        // The service is run directly with that intent. The download is done when the notification
        // shows its finished text, and the notification's content intent points at the file, 32775
        // bytes long.
        Robolectric.buildService(NotificationDownloadService.class, intent).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) shop.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).getNotification(UpdateNotifier.NOTIFICATION_ID) != null
                && "下载完成，点击安装".equals(shadowOf(shadowOf(nm).getNotification(UpdateNotifier.NOTIFICATION_ID)).getContentText()));
        PendingIntent open = shadowOf(nm).getNotification(UpdateNotifier.NOTIFICATION_ID).contentIntent;
        File apk = new File(shadowOf(open).getSavedIntent().getData().getPath());
        assertEquals(32775, apk.length());
    }
}
