/*
 * Checks the order screens against the server's seed orders: the home counts by state, the bills
 * list, the pickup queues with code entry and refresh, the order detail opened from each list with
 * its refund and courier pages, and a printed receipt over Bluetooth. Expected numbers come from
 * the store through count, so they follow whatever orders are seeded. Screens are built directly
 * with Robolectric. When a click starts another screen, started waits for that intent and the next
 * activity is built from it.
 */
package com.evvonix.ooshopclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evvonix.ooshopclient.activity.home.BluetoothPrinterHelper;
import com.evvonix.ooshopclient.activity.home.MainEnter1Activity;
import com.evvonix.ooshopclient.activity.home.TakeConfirm1Activity;
import com.evvonix.ooshopclient.activity.home.TakeOrderDetailActivity;
import com.evvonix.ooshopclient.activity.product.DeliveryDetailActivity;
import com.evvonix.ooshopclient.activity.product.RefundDetailActivity;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.order.take.TakeSlideActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

public class OrdersTabTest extends ServerTest {

    @Test
    public void homeCountsOrdersByStateAndOpensTheQueues() {
        login();
        MainEnter1Activity a = Robolectric.buildActivity(MainEnter1Activity.class).setup().get();
        // Counts arrive from the server, so only the first label is awaited and the rest are
        // asserted once it is right. Some labels add several states together; the pending refund
        // label, for example, sums the WAITREPAYOK, WAITSHOPCONFIRM and WAITCANCELPAYMENT orders.
        waitFor(() -> text(a, R.id.tv_pick).equals("待自提(" + count("TOPICKUP") + ")"));
        assertEquals("待发货(" + count("WAITDELIVER") + ")", text(a, R.id.tv_postage));
        assertEquals("待处理(" + count("WAITREPAYOK", "WAITSHOPCONFIRM", "WAITCANCELPAYMENT") + ")",
                text(a, R.id.tv_refund_waiting));
        assertEquals("处理中(" + count("WAITSHOPRECEP", "WAITBUYERDELIVER") + ")", text(a, R.id.tv_refund_processing));
        a.findViewById(R.id.rl_left_pick).performClick();
        assertEquals(TakeSlideActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void billsTabListsTheShopsBills() {
        login();
        MainEnter1Activity a = Robolectric.buildActivity(MainEnter1Activity.class).setup().get();
        ListView bills = a.findViewById(R.id.mlv_bill);
        // The adapter is set only when the bills answer arrives, so its presence signals the list
        // is loaded.
        waitFor(() -> bills.getAdapter() != null);
        assertEquals(server.store().bills().size(), bills.getAdapter().getCount());
        View first = bills.getAdapter().getView(0, null, bills);
        assertEquals(server.store().bills().getJSONObject(0).getString("finalAmount"), text(first, R.id.tv_amount));
        // Row 0 shows the first stored bill's finalAmount text unchanged, with a fixed status
        // label.
        assertEquals("已结算", text(first, R.id.tv_wait_pay));
    }

    @Test
    public void pickupListsAndHandoverByCode() {
        login();
        TakeSlideActivity a = Robolectric.buildActivity(TakeSlideActivity.class).setup().get();
        ListView waiting = a.findViewById(R.id.mlv_take_waiting);
        ListView done = a.findViewById(R.id.mlv_take_already);
        // Both lists load separately, so the test waits until each has an adapter.
        waitFor(() -> waiting.getAdapter() != null && done.getAdapter() != null);
        assertEquals(count("TOPICKUP"), waiting.getAdapter().getCount());
        assertEquals(count("THECOMPLETIONOFORDERS"), done.getAdapter().getCount());

        // newest first: row 1 is order 6001, code 123456
        waiting.getAdapter().getView(1, null, waiting).findViewById(R.id.tv_commit_right).performClick();
        // The code pad opens as a popup window, found as the application's latest popup.
        View pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pad.findViewById(R.id.rl_commit).performClick();
        // Committing an empty pad is refused on the device with a toast, with no request sent.
        assertEquals("请输入自提验证码", ShadowToast.getTextOfLatestToast());
        // The server checks a wrong code, hence the polling for its toast; tv_clear then empties
        // the pad before the right code is typed.
        type(pad, "111");
        waitFor(() -> "自提验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        pad.findViewById(R.id.tv_clear).performClick();
        type(pad, "123456");
        // A correct code starts the confirm screen, which is built here from the started intent so
        // that its order number can be checked.
        TakeConfirm1Activity confirm = Robolectric.buildActivity(TakeConfirm1Activity.class, started(a)).setup().get();
        assertEquals("201605200001", text(confirm, R.id.tv_order_code));
        confirm.findViewById(R.id.tv_commit_btn).performClick();
        waitFor(() -> "已确认!".equals(ShadowToast.getTextOfLatestToast()));

        // After the hand-over both lists are refreshed: the waiting list must drop to one row and
        // the done list must grow by one.
        int before = done.getAdapter().getCount();
        ((PullToRefreshBase<?>) a.findViewById(R.id.ptrsv_take_waiting)).pullToRefresh(true);
        ((PullToRefreshBase<?>) a.findViewById(R.id.ptrsv_take_already)).pullToRefresh(true);
        waitFor(() -> waiting.getAdapter().getCount() == 1 && done.getAdapter().getCount() == before + 1);
    }

    @Test
    public void orderDetailForEachListWithRefundAndCourierPages() {
        login();
        // Order 6006 is opened with every fromTag from 1 to 8, and each time it must show the same
        // paid amount.
        for (int tag = 1; tag <= 8; tag++) {
            TakeOrderDetailActivity d = detail("6006", tag);
            waitFor(() -> text(d, R.id.tv_takeod_pay).equals("￥ 598.00"));
        }
        TakeOrderDetailActivity pickup = detail("6001", 1);
        waitFor(() -> text(pickup, R.id.tv_left_ssd_data).equals("-3.00"));

        // Order 6007 opened from list 5 offers the refund entry. Its refund page shows the reason
        // and one record.
        TakeOrderDetailActivity refund = detail("6007", 5);
        refund.findViewById(R.id.tv_red_into).performClick();
        RefundDetailActivity r = Robolectric.buildActivity(RefundDetailActivity.class, started(refund)).setup().get();
        waitFor(() -> text(r, R.id.tv_refund_reason).equals("度数买错"));
        assertEquals(1, ((ListView) r.findViewById(R.id.mlv_refund_records)).getAdapter().getCount());

        // Order 6006 opened from list 7 offers the courier entry, whose page shows the tracking
        // number and one tracking row.
        TakeOrderDetailActivity courier = detail("6006", 7);
        courier.findViewById(R.id.order_product_distribution1_type_position).performClick();
        DeliveryDetailActivity e = Robolectric.buildActivity(DeliveryDetailActivity.class, started(courier)).setup().get();
        waitFor(() -> text(e, R.id.tv_delivery_code).equals("SF1000000006"));
        assertEquals(1, ((ListView) e.findViewById(R.id.mlv_detail_delivery)).getAdapter().getCount());
    }

    @Test
    public void receiptBytesReachThePairedPrinter() throws Exception {
        login();
        Field f = BluetoothPrinterHelper.class.getDeclaredField("adapter"); // the helper keeps the first adapter
        f.setAccessible(true);
        // The static field is read through reflection, so the shadow settings below apply to the
        // same BluetoothAdapter the helper prints with.
        BluetoothAdapter bt = (BluetoothAdapter) f.get(null);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(bt).setEnabled(true);
        // The printer must be bonded, and the adapter enabled and listing it among its bonded
        // devices, before the print button is clicked.
        shadowOf(bt).setBondedDevices(Collections.singleton(printer));

        TakeOrderDetailActivity d = detail("6001", 1);
        d.findViewById(R.id.rl_right).performClick();
        // Reads back everything written to the shadow socket's output for that device.
        byte[] sent = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID()))
                .getOutputStreamSink().readAllBytes();
        // The bytes are decoded as GBK, the charset the assertion expects the receipt text in.
        String receipt = new String(sent, "GBK");
        assertTrue(receipt, receipt.contains("订单号：201605200001") && receipt.contains("买家：张三"));
    }

    /**
     * Opens the detail screen for a stored order, passing the record as a Data bean and fromTag
     * for the list it is opened from.
     */
    private TakeOrderDetailActivity detail(String orderId, int fromTag) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TakeOrderDetailActivity.class);
        i.putExtra("data", server.store().find("orders", "orderId", orderId).toJavaObject(Data.class));
        i.putExtra("fromTag", fromTag);
        return Robolectric.buildActivity(TakeOrderDetailActivity.class, i).setup().get();
    }

    /**
     * Presses each digit key by looking up its id by name and then commits. For example, "111"
     * clicks tv_1 three times and then rl_commit.
     */
    private static void type(View pad, String digits) {
        for (char c : digits.toCharArray()) {
            pad.findViewById(pad.getResources().getIdentifier("tv_" + c, "id", "com.evvonix.ooshopclient")).performClick();
        }
        pad.findViewById(R.id.rl_commit).performClick();
    }

    /**
     * The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
     * removes that intent from the shadow's queue, so each started intent is used once.
     */
    private static Intent started(Activity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * An order counts once for each listed state its state equals, so passing the same state twice
     * would count it twice.
     */
    private int count(String... states) {
        int n = 0;
        for (Object o : server.store().orders()) {
            for (String s : states) if (s.equals(((JSONObject) o).getString("state"))) n++;
        }
        return n;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same as the Activity overload but looks inside a list row view. A missing or non-text view
     * throws.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
