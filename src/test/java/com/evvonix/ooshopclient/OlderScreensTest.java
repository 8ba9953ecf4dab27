/*
 * Exercises three older screens by building each activity or fragment directly with Robolectric
 * instead of navigating to it. They are the pickup hand-over with a chosen operator, the courier
 * picker's two ways of answering, and the workspace fragment's name, pickup count and location
 * label. Tests that call the server first call login, so UserSession is filled without the login
 * screen.
 */
package com.evvonix.ooshopclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvonix.ooshopclient.activity.delivery.SelectDeliveryActivity;
import com.evvonix.ooshopclient.activity.home.TakeConfirmActivity;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.fragment.home.WorkspaceFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the older screen versions that the current screens don't have. */
public class OlderScreensTest extends ServerTest {

    @Test
    public void pickupIsHandedOverByTheChosenOperator() {
        login();
        JSONObject order = server.store().find("orders", "orderId", "6001");
        order.put("pickupVerified", true); // the pickup code was checked
        // The order is passed as a new Data bean parsed from the record's JSON text. The activity
        // therefore works on its own object, while the assertions read the store's record, which
        // the server updates.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeConfirmActivity.class)
                .putExtra("data", JSON.parseObject(order.toJSONString(), Data.class));
        TakeConfirmActivity a = Robolectric.buildActivity(TakeConfirmActivity.class, intent).setup().get();
        a.findViewById(R.id.tv_commit_operater).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_all_operater) != null);
        ListView operators = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_all_operater);
        // The operator dialog lists two operators. Position 1 is clicked; afterwards its phone
        // shows on the button, and the store records that operator's name and the completed state.
        assertEquals(2, operators.getAdapter().getCount());
        operators.performItemClick(operators.getAdapter().getView(1, null, operators), 1, 1);
        waitFor(() -> "已确认!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900139000", ((TextView) a.findViewById(R.id.tv_commit_operater)).getText().toString());
        assertEquals("THECOMPLETIONOFORDERS", order.getString("state"));
        assertEquals("店员小李", order.getString("operator"));
    }

    @Test
    public void courierPickerReturnsTheChosenCourier() {
        SelectDeliveryActivity hot = Robolectric.buildActivity(SelectDeliveryActivity.class).setup().get();
        // Advances the main looper's clock by one second, so tasks posted with delays up to then
        // have run before the grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GridView grid = hot.findViewById(R.id.mgv_hot_delivery);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The hot grid answers with result code 1002 and gives both a name and a code extra. The
        // full list below answers with 1001 and only the name is checked.
        assertEquals(1002, shadowOf(hot).getResultCode());
        assertEquals("顺丰速运", shadowOf(hot).getResultIntent().getStringExtra("result"));
        assertEquals("shunfeng", shadowOf(hot).getResultIntent().getStringExtra("resultCode"));

        SelectDeliveryActivity all = Robolectric.buildActivity(SelectDeliveryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) all.findViewById(R.id.filter_edit)).setText("宅");
        ListView list = all.findViewById(R.id.slhlv_all_delivery);
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_all_delivery).performClick();
        assertEquals(1001, shadowOf(all).getResultCode());
        assertEquals("宅急送", shadowOf(all).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void workspaceShowsTheShopItsCountsAndWhereItIs() {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow attaches the fragment immediately, so its views can be looked up on the next
        // line.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new WorkspaceFragment()).commitNow();
        TextView user = host.findViewById(R.id.tv_shop_username);
        waitFor(() -> user.getText().length() > 0);
        assertEquals(OWNER, user.getText().toString());
        // The expected pickup count is derived from the store's orders instead of being fixed, so
        // the label check follows the seed data. For example, two TOPICKUP orders would need the
        // label to end in (2).
        long pickups = server.store().orders().stream().filter(o -> "TOPICKUP".equals(((JSONObject) o).getString("state"))).count();
        assertEquals("待自提(" + pickups + ")", ((TextView) host.findViewById(R.id.tv_home_center_left)).getText().toString());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        // The simulated GPS fix goes to the location listeners. idle then runs the resulting UI
        // update, and the label joins latitude and longitude with a comma: 30.25 and 120.16 give
        // "30.25,120.16".
        shadowOf((LocationManager) host.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30.25,120.16", ((TextView) host.findViewById(R.id.tv_loc_name)).getText().toString());
    }
}
