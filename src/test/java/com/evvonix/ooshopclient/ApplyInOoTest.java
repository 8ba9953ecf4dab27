/*
 * Drives the apply-to-open-a-shop flow from the login screen to the result screen. It also checks
 * the protocol page and checks that the typed phone, the shop name and the licence image arrive in
 * the server's store. Screens are reached by clicking and then taking the started activity with
 * StartTest.next. LoginTest.openLogin and LoginTest.type are reused, and waitFor lets the HTTP
 * answer reach the main looper.
 */
package com.evvonix.ooshopclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.evvonix.ooshopclient.activity.my.ApplyInOoActivity;
import com.evvonix.ooshopclient.activity.my.ApplyInOoResultActivity;
import com.evvonix.ooshopclient.activity.my.LoginNew1Activity;
import com.evvonix.ooshopclient.activity.my.OoProtocolActivity;
import com.evvonix.ooshopclient.product.publish.PublishData;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The login screen's "apply to open a shop". */
public class ApplyInOoTest extends ServerTest {

    @Test
    public void applicationSendsLicenceAndShowsResult() throws Exception {
        LoginNew1Activity login = LoginTest.openLogin();
        login.findViewById(R.id.login_user_register).performClick();
        ApplyInOoActivity apply = StartTest.next(login, ApplyInOoActivity.class);
        apply.findViewById(R.id.tv_evvonix).performClick();
        OoProtocolActivity protocol = StartTest.next(apply, OoProtocolActivity.class);
        WebView page = (WebView) protocol.findViewById(R.id.wv_ooprotocal);
        assertEquals("file:///android_asset/ooprotocal.htm", shadowOf(page).getLastLoadedUrl());
        assertTrue(protocol.getAssets().open("ooprotocal.htm").read() > 0);

        ((GridView) apply.findViewById(R.id.gv_applyinoo_zhizhao)).performItemClick(null, 0, 0);
        // Tapping the first licence cell starts a picker whose bundle carries foradapter 3. The
        // picker is never run: the test adds the file path to PublishData.licensePaths itself.
        assertEquals(3, shadowOf(apply).getNextStartedActivity().getBundleExtra("bundle").getInt("foradapter"));
        File photo = File.createTempFile("licence", ".png");
        // The licence bytes are copied from an image already in the server's store, so the
        // uploaded licence can later be compared with them byte for byte.
        byte[] png = server.store().image("9011").bytes;
        Files.write(photo.toPath(), png);
        PublishData.licensePaths.add(photo.getPath()); // the picker's answer
        LoginTest.type(apply, R.id.et_applyinoo_phone, "13811112222");
        LoginTest.type(apply, R.id.et_applyinoo_shop, "明视眼镜二店");
        apply.findViewById(R.id.tv_applyinoo_submit).performClick();
        // Submitting sends a request, so the result screen is taken only once waitFor sees a
        // started activity. StartTest.next then uses that intent.
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        ApplyInOoResultActivity result = StartTest.next(apply, ApplyInOoResultActivity.class);
        JSONObject a = server.store().find("applications", "phone", "13811112222");
        assertEquals("明视眼镜二店", a.getString("shopName"));
        assertArrayEquals(png, server.store().image(a.getJSONArray("licences").getString(0)).bytes);
        // The result screen's own submit button closes it, which shows as isFinishing.
        result.findViewById(R.id.tv_applyresult_submit).performClick();
        assertTrue(result.isFinishing());
    }
}
