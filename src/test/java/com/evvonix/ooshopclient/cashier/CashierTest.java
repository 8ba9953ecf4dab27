/*
 * Drives the cashier tab end to end against the test server: a QR collection, the list of received
 * payments, turning a payment into an order, and printing an order's receipt over Bluetooth.
 * openTab hosts CashierSlideFragment in a bare Activity and caches its first two child pages,
 * collect and records, which the tests then drive through their fields. Every product choice goes
 * through pickProduct, which runs SelectPayProductActivity by hand and returns its result to the
 * caller, because Robolectric records started activities without running them. Server effects are
 * checked in the store's receivables, faceOrders and glasses records.
 */
package com.evvonix.ooshopclient.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.ServerTest;
import com.evvonix.ooshopclient.activity.home.BluetoothPrinterHelper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

/** The cashier tab: collect by QR code, payments received, an order from a payment, its receipt. */
public class CashierTest extends ServerTest {
    /**
     * Host of the tab; activities started from the tab's pages are recorded on this activity's
     * shadow.
     */
    Activity home;
    CashierSlideFragment tab;
    /**
     * Set by openTab from tab.fragments, index 0 for collect and index 1 for records; null until
     * openTab runs.
     */
    ImmediateCashierFragment collect;
    RecordCashierFragment records;

    /** The cashier tab as the home screen adds it to its content. */
    void openTab() {
        login();
        home = Robolectric.buildActivity(Activity.class).setup().get();
        tab = new CashierSlideFragment();
        home.getFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
        // The child pages appear only after the commit has run and the records page has loaded, so
        // the wait covers both; the casts by index rely on collect being 0 and records 1.
        waitFor(() -> tab.fragments != null && ((RecordCashierFragment) tab.fragments.get(1)).recordAdapter != null);
        collect = (ImmediateCashierFragment) tab.fragments.get(0);
        records = (RecordCashierFragment) tab.fragments.get(1);
    }

    /** Picks the first on-sale product in the screen SelectPayProductActivity and hands it back to from. */
    void pickProduct(Activity from, Intent pick) {
        SelectPayProductActivity select = Robolectric.buildActivity(SelectPayProductActivity.class, pick).setup().get();
        // Exactly two on-sale products are expected; the list fills after a server reply, so its
        // row count is polled.
        waitFor(() -> select.listView.getChildCount() == 2);
        select.listView.performItemClick(select.listView.getChildAt(0), 0, 0);
        select.findViewById(R.id.rl_right).performClick();
        // The select screen's result code and Intent are delivered to from under the same request
        // Intent, the way the system would return them.
        shadowOf(from).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    View recordRow(int i) {
        // A new row view is built with no convertView, so it reflects the current data even if the
        // list has never been laid out.
        return records.recordList.getAdapter().getView(i, null, records.recordList);
    }

    @Test
    public void collectsByQrCodeThatStaysUnpaid() throws Exception {
        openTab();
        View screen = collect.getView();
        EditText amount = collect.amountEdit;
        // An eight-digit amount is over the limit, so the WeChat button only shows this toast and
        // creates no payment.
        amount.setText("12345678");
        screen.findViewById(R.id.immediate_billing_method_wx).performClick();
        assertEquals("您输入的支付金额超出限制,请重新输入!", ShadowToast.getTextOfLatestToast());
        amount.setText("12.56");
        // The field keeps one decimal: typing 12.56 leaves 12.5, which the server later stores as
        // 12.50.
        assertEquals("12.5", amount.getText().toString());

        screen.findViewById(R.id.rl_addproduct).performClick();
        pickProduct(home, shadowOf(home).getNextStartedActivityForResult().intent);
        // Once a product is chosen, the add label changes to the switch-product text.
        assertEquals("切换商品", text(screen, R.id.tv_addrproduct));
        ((EditText) screen.findViewById(R.id.ed_immediate_note)).setText("镜布");
        screen.findViewById(R.id.immediate_billing_method_wx).performClick();
        // The QR image turns visible only after the server has created the payment.
        waitFor(() -> collect.qrCodeImage.getVisibility() == View.VISIBLE);

        // The last receivable in the store is the one this collection created.
        JSONObject pay = server.store().receivables().getJSONObject(server.store().receivables().size() - 1);
        assertEquals("WAITPAYMENT", pay.getString("state"));
        assertEquals("12.50", pay.getString("payablefee"));
        assertEquals("镜布", pay.getString("depict"));
        // The shown bitmap's pixels are decoded with ZXing's QRCodeReader, so the image content
        // itself is compared with the code_url the server returned.
        Bitmap qr = ((BitmapDrawable) collect.qrCodeImage.getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] px = new int[w * h];
        qr.getPixels(px, 0, w, 0, 0, w, h);
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        assertEquals(pay.getString("code_url"), scanned);
    }

    @Test
    public void listsPaidPaymentsPagedNewestFirst() {
        for (int i = 0; i < 8; i++) { // 4 paid in the seed: 12 in pages of 10
            // Each copy is a clone of the paid record 8002 with a new id and update time, so it
            // counts as paid and only its place in the list changes.
            JSONObject r = (JSONObject) server.store().find("receivables", "id", "8002").clone();
            r.put("id", "90" + i);
            r.put("update_date", "2016-05-01 1" + i + ":00:00");
            server.store().receivables().add(r);
        }
        openTab();
        // Twelve paid records arrive in pages of ten; the pull loads the remaining two, giving 12.
        waitFor(() -> records.records.size() == 10);
        records.refreshView.pullToRefresh(false);
        waitFor(() -> records.records.size() == 12);
        assertEquals("8002", records.records.get(0).getId());
        assertEquals("查看订单", text(recordRow(1), R.id.btn_ck_order)); // 8001 has its order

        server.store().markPaid("8003"); // the payer pays the pending one
        // After 8003 is marked paid, refreshing reloads from the first page, so the list is back
        // to 10 and 8003 now leads as the newest paid record.
        tab.refreshRecords();
        waitFor(() -> records.records.size() == 10 && "8003".equals(records.records.get(0).getId()));
        View first = recordRow(0);
        assertEquals("50.00", text(first, R.id.recordcashier_pay_price_content));
        assertEquals("护理液", text(first, R.id.recordcashier_note_name));
        // 8003 has no order yet, so its button offers to create one, unlike 8001.
        assertEquals("生成订单", text(first, R.id.btn_ck_order));
    }

    @Test
    public void turnsPaymentIntoOrderWithPrescription() throws Exception {
        openTab();
        // Only the four seeded paid records exist in this test.
        waitFor(() -> records.records.size() == 4);
        recordRow(0).findViewById(R.id.btn_ck_order).performClick(); // 8002: no order yet
        CashierOrderEditActivity edit = Robolectric.buildActivity(CashierOrderEditActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The edit screen opens showing the payment's fee with two decimals.
        assertEquals("329.00", text(edit.getWindow().getDecorView(), R.id.tv_cashier_orderedit_payprice));

        edit.findViewById(R.id.rl_addproduct).performClick();
        pickProduct(edit, shadowOf(edit).getNextStartedActivityForResult().intent);
        // backing out of a second product choice keeps the chosen product and its specs
        edit.findViewById(R.id.rl_addproduct).performClick();
        // A cancelled result must leave the earlier product and its spec chips in place, which the
        // spec click below relies on.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        edit.specFlowLayout.getChildAt(1).performClick(); // 玳瑁色
        ListView products = edit.findViewById(R.id.mylv);
        View product = products.getAdapter().getView(0, null, products);
        // One tap on add takes the quantity from one to the 2 stored in the order's amount.
        product.findViewById(R.id.tv_right_add).performClick(); // 2 pieces
        edit.findViewById(R.id.ll_ordertype).performClick();
        edit.findViewById(R.id.tv_ordertype_selected).performClick();
        // Item 1 of the order-type dialog is the pickup type, stored on the server as TOPICKUP.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // pickup order
        edit.findViewById(R.id.ll_order_recphone).performClick();
        ((EditText) edit.findViewById(R.id.et_ordertype_recphone_selected)).setText("13700000002");

        edit.findViewById(R.id.ll_order_recygdata).performClick();
        Intent page = shadowOf(edit).getNextStartedActivityForResult().intent;
        RememberDataAcaivity remember = Robolectric.buildActivity(RememberDataAcaivity.class, page).setup().get();
        WebView web = remember.findViewById(R.id.wv_yg_data);
        String none = URLEncoder.encode("无", "UTF-8");
        // The prescription page reports its values by navigating to a URL whose query holds the
        // fields; calling the WebViewClient directly makes the screen parse them into its result.
        // A field sent as the URL-encoded 无 ends up empty in the stored glasses record, as the
        // empty re_ax checked below shows.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://i.shop.example/weixin/wap/user_glasseslist.html"
                + "?left_js=-3.00&right_js=" + none + "&right_ys=1.25&left_sg=-0.50&right_sg=" + none
                + "&left_zw=180&right_zw=" + none + "&left_tj=" + none + "&right_tj=" + none + "&left_lh=1.0&right_lh=1.0");
        shadowOf(edit).receiveResult(page, shadowOf(remember).getResultCode(), shadowOf(remember).getResultIntent());
        assertEquals("1.25", text(edit.getWindow().getDecorView(), R.id.tv_right_ssd_data));

        edit.findViewById(R.id.rl_right).performClick(); // 完成
        // The screen finishes only after the server has accepted the order, so the store checks
        // that follow run after the write.
        waitFor(edit::isFinishing);
        assertEquals("订单生成成功！", ShadowToast.getTextOfLatestToast());
        JSONObject pay = server.store().find("receivables", "id", "8002");
        // The payment's orderid leads to the new face order, and that order's glassId to the
        // stored prescription.
        JSONObject order = server.store().find("faceOrders", "id", pay.getString("orderid"));
        assertEquals("面付自提订单/TOPICKUP/玳瑁色/2", order.getString("orderType") + "/" + order.getString("state")
                + "/" + order.getString("styleName") + "/" + order.getString("amount"));
        JSONObject glass = server.store().find("glasses", "id", order.getString("glassId"));
        assertEquals("-3.00/1.25/180/", glass.getString("le_sph") + "/" + glass.getString("re_sph") + "/"
                + glass.getString("le_ax") + "/" + glass.getString("re_ax"));

        tab.refreshRecords();
        // The refreshed row for 8002 must now offer to view the order, and its click opens the
        // detail screen with the new order's id.
        waitFor(() -> records.records.size() == 4 && "查看订单".equals(text(recordRow(0), R.id.btn_ck_order)));
        recordRow(0).findViewById(R.id.btn_ck_order).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(CashierOrderDetailActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(order.getString("id"), view.getStringExtra("orderid"));
    }

    @Test
    public void showsGeneratedOrderAndPrintsItsReceipt() throws Exception {
        login();
        // The helper's static adapter field is read reflectively, so the test configures the same
        // BluetoothAdapter instance the helper uses.
        Field f = BluetoothPrinterHelper.class.getDeclaredField("adapter"); // the helper keeps the first adapter
        f.setAccessible(true);
        BluetoothAdapter bt = (BluetoothAdapter) f.get(null);
        // One bonded printer on an enabled adapter is the setup the print button connects to.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(bt).setEnabled(true);
        shadowOf(bt).setBondedDevices(Collections.singleton(printer));

        Intent i = new Intent(RuntimeEnvironment.getApplication(), CashierOrderDetailActivity.class).putExtra("orderid", "8101");
        CashierOrderDetailActivity d = Robolectric.buildActivity(CashierOrderDetailActivity.class, i).setup().get();
        View screen = d.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.tv_cashier_orderdetail_ordercode).equals("MF201605200001"));
        assertEquals("-3.00", text(screen, R.id.tv_left_ssd_data));
        d.findViewById(R.id.rl_right).performClick();
        // The bytes written to the printer's socket are read back from the shadow's output sink
        // and decoded as GBK, the charset the receipt is written in.
        byte[] sent = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID()))
                .getOutputStreamSink().readAllBytes();
        String receipt = new String(sent, "GBK");
        // Passing the receipt as the message prints the whole text if either line is missing.
        assertTrue(receipt, receipt.contains("订单号：MF201605200001") && receipt.contains("买家：张三"));
    }
}
