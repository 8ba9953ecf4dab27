/*
 * Exercises the courier, face-to-face and refund order screens against the fake server from
 * ServerTest under Robolectric. Each test logs in and builds a screen with open. It waits until
 * the list adapters report the expected row counts, then clicks buttons on rows built by those
 * adapters. Finally it checks the on-screen text and, through state, the order's state in the
 * server store. count, row and text are the shared helpers. detailTag reads which detail view a
 * row's button asks for.
 */
package com.evvonix.ooshopclient.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.ServerTest;
import com.evvonix.ooshopclient.activity.home.DeliveryActivity;
import com.evvonix.ooshopclient.activity.home.TakeOrderDetailActivity;
import com.evvonix.ooshopclient.order.delivery.DeliverySlideActivity;
import com.evvonix.ooshopclient.order.face.FaceToPayActivity;
import com.evvonix.ooshopclient.order.refund.RefundGoodsSlideActivity;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Courier orders, face-to-face orders and refunds, as the order tab's rows open them. */
public class ShipRefundTest extends ServerTest {

    /**
     * setup() runs the activity through create, start and resume, so its views exist and its first
     * loads have begun before the test looks at it.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Gives 0 while the list is missing, has no adapter or is not VISIBLE, so a hidden list with a
     * stale adapter never satisfies a wait for a positive count.
     */
    static int count(Activity a, int list) {
        ListView lv = a.findViewById(list);
        return lv == null || lv.getAdapter() == null || lv.getVisibility() != View.VISIBLE ? 0 : lv.getAdapter().getCount();
    }

    static void waitRows(Activity a, int list, int n) {
        waitFor(() -> count(a, list) == n);
    }

    /** Row pos of a list, as its adapter makes it (with the row's listeners). */
    static View row(Activity a, int list, int pos) {
        // getView with a null convert view builds a fresh row, with the adapter's click listeners,
        // even if the list has never been laid out.
        ListView lv = a.findViewById(list);
        return lv.getAdapter().getView(pos, null, lv);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the order from the server's store by its orderId field, so the test sees what the
     * client's requests actually changed.
     */
    String state(String orderId) {
        return server.store().find("orders", "orderId", orderId).getString("state");
    }

    @Test
    public void listsOrdersToShipAndShipped() {
        login();
        DeliverySlideActivity a = open(DeliverySlideActivity.class);
        // Both tabs must finish loading before any click, or a late response could rebuild the
        // rows the test is about to press.
        waitRows(a, R.id.mlv_delivery_waiting, 2);
        waitRows(a, R.id.mlv_delivery_already, 1);
        assertEquals("201605190005", text(row(a, R.id.mlv_delivery_waiting, 0), R.id.tv_order_code));
        assertEquals("杭州市上城区解放路100号", text(row(a, R.id.mlv_delivery_waiting, 1), R.id.tv_del_loc));
        View shipped = row(a, R.id.mlv_delivery_already, 0);
        assertEquals("顺丰快递", text(shipped, R.id.tv_del_company));
        assertEquals("SF1000000006", text(shipped, R.id.tv_del_number));
    }

    @Test
    public void shipsAnOrderByCourier() {
        login();
        DeliverySlideActivity a = open(DeliverySlideActivity.class);
        waitRows(a, R.id.mlv_delivery_waiting, 2);
        waitRows(a, R.id.mlv_delivery_already, 1);
        row(a, R.id.mlv_delivery_waiting, 0).findViewById(R.id.tv_commit_right).performClick();
        // The ship dialog is a PopupWindow shown on the application, so the latest one recorded by
        // the shadow application is the one this click opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View dialog = popup.getContentView();
        ((EditText) dialog.findViewById(R.id.ed_logistics_company)).setText("顺丰速运");
        // With only the company filled in, confirm shows the empty-waybill toast and does not
        // submit, which is why the popup is reused below.
        dialog.findViewById(R.id.tv_deliver_confirm).performClick();
        assertEquals("运单编号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.ed_waybill_number)).setText("SF2000000005");
        dialog.findViewById(R.id.tv_deliver_confirm).performClick();
        // The success toast arrives once the ship request has answered, so the popup and store
        // checks after it see the finished state.
        waitFor(() -> "发货成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!popup.isShowing());
        assertEquals("THEUSERTOBESHIPPED", state("6005"));
        waitRows(a, R.id.mlv_delivery_waiting, 1);
        waitRows(a, R.id.mlv_delivery_already, 2);
        // The newly shipped order comes first in the shipped list, above the one that was there
        // before.
        View shipped = row(a, R.id.mlv_delivery_already, 0);
        assertEquals("顺丰速运", text(shipped, R.id.tv_del_company));
        assertEquals("SF2000000005", text(shipped, R.id.tv_del_number));
    }

    @Test
    public void olderShipScreenRefreshesItsShippedTab() {
        login();
        DeliveryActivity a = open(DeliveryActivity.class);
        // The shipped tab is loaded before shipping, so its later count of 2 shows it reloads
        // rather than merely loading for the first time.
        a.clickRightTab();
        waitRows(a, R.id.mlv_delivery_already, 1);
        a.clickLeftTab();
        waitRows(a, R.id.mlv_delivery_waiting, 2);
        row(a, R.id.mlv_delivery_waiting, 0).findViewById(R.id.tv_commit_right).performClick();
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) dialog.findViewById(R.id.ed_logistics_company)).setText("顺丰速运");
        ((EditText) dialog.findViewById(R.id.ed_waybill_number)).setText("SF2000000005");
        dialog.findViewById(R.id.tv_deliver_confirm).performClick();
        waitRows(a, R.id.mlv_delivery_waiting, 1);
        a.clickRightTab();
        waitRows(a, R.id.mlv_delivery_already, 2);
    }

    @Test
    public void listsFaceToFaceOrdersByKind() {
        login();
        FaceToPayActivity a = open(FaceToPayActivity.class);
        waitRows(a, R.id.mlv_orders_delivery, 1);
        waitRows(a, R.id.mlv_orders_regular, 1);
        assertEquals("晶点1.60镜片", text(row(a, R.id.mlv_orders_delivery, 0), R.id.tv_detail_content));
        assertEquals("面付自提订单", text(row(a, R.id.mlv_orders_regular, 0), R.id.tv_orders_type));
        // id_ll_right switches to the second tab, whose list mlv_orders_tothe holds the
        // face-to-face delivery orders.
        a.findViewById(R.id.id_ll_right).performClick();
        waitRows(a, R.id.mlv_orders_tothe, 1);
        View deliver = row(a, R.id.mlv_orders_tothe, 0);
        assertEquals("面付送货订单", text(deliver, R.id.tv_orders_type));
        assertEquals("￥339.00", text(deliver, R.id.tv_orders_productpay));
    }

    @Test
    public void handlesRefundsAndReturns() {
        login();
        RefundGoodsSlideActivity a = open(RefundGoodsSlideActivity.class);
        waitRows(a, R.id.mlv_refund_waiting, 2); // 6007 refund, 6008 return
        waitRows(a, R.id.mlv_refund_processing, 1); // 6009
        // Row 1 is the return 6008; accepting it removes it from the waiting list and moves it to
        // WAITBUYERDELIVER.
        row(a, R.id.mlv_refund_waiting, 1).findViewById(R.id.tv_commit_right).performClick(); // accept the return
        waitRows(a, R.id.mlv_refund_waiting, 1);
        assertEquals("WAITBUYERDELIVER", state("6008"));
        row(a, R.id.mlv_refund_waiting, 0).findViewById(R.id.tv_commit_left).performClick(); // refuse the refund
        // Once the last waiting row is gone, the waiting tab shows its empty tip text instead of a
        // list.
        waitFor(() -> "待处理订单为空！".equals(((TextView) a.findViewById(R.id.tv_tip_refund_waiting)).getText().toString()));
        assertEquals("REFUNEDREPAYOK", state("6007"));
        ((PullToRefreshScrollView) a.findViewById(R.id.ptrsv_refund_processing)).pullToRefresh(true);
        waitRows(a, R.id.mlv_refund_processing, 2);
        View ret = row(a, R.id.mlv_refund_processing, 0);
        assertEquals("待买家退货", text(ret, R.id.waitting_refund_state_content));
        ret.findViewById(R.id.tv_commit_right).performClick(); // the goods came back
        waitRows(a, R.id.mlv_refund_processing, 1);
        assertEquals("REPAYGOODSSUCCESS", state("6008"));
        // The finished tab holds 4 rows: the two finished by this test, refused refund first and
        // completed return second, plus two that were already there.
        a.findViewById(R.id.id_ll_right).performClick();
        waitRows(a, R.id.mlv_refund_already, 4);
        assertEquals("拒绝退款", text(row(a, R.id.mlv_refund_already, 0), R.id.waitting_refund_state_content));
        assertEquals("退货成功", text(row(a, R.id.mlv_refund_already, 1), R.id.waitting_refund_state_content));
    }

    /**
     * Clicks the button on row 0 and checks that the started activity is the order detail. It
     * returns that intent's fromTag, or 0 if the extra is absent. getNextStartedActivity consumes
     * the intent, so each call reads only its own click.
     */
    static int detailTag(Activity a, int list, int button) {
        row(a, list, 0).findViewById(button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TakeOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("fromTag", 0);
    }

    @Test
    public void detailsOpenTheOrderDetail() {
        login();
        DeliverySlideActivity d = open(DeliverySlideActivity.class);
        waitRows(d, R.id.mlv_delivery_waiting, 2);
        waitRows(d, R.id.mlv_delivery_already, 1);
        // The screens tag the detail they open: 7 for shipped, 6 for waiting to ship, 5 for
        // waiting refund, 4 for processing and 3 for finished refund.
        assertEquals(7, detailTag(d, R.id.mlv_delivery_already, R.id.tv_commit_right));
        row(d, R.id.mlv_delivery_waiting, 0).findViewById(R.id.tv_commit_center).performClick();
        Intent detail = shadowOf(d).getNextStartedActivity();
        assertEquals(6, detail.getIntExtra("fromTag", 0));
        RefundGoodsSlideActivity r = open(RefundGoodsSlideActivity.class);
        waitRows(r, R.id.mlv_refund_waiting, 2);
        waitRows(r, R.id.mlv_refund_processing, 1);
        assertEquals(5, detailTag(r, R.id.mlv_refund_waiting, R.id.tv_commit_center));
        assertEquals(4, detailTag(r, R.id.mlv_refund_processing, R.id.tv_commit_center));
        r.findViewById(R.id.id_ll_right).performClick();
        // Nothing was handled in this test, so the finished tab has only the 2 rows the store
        // starts with.
        waitRows(r, R.id.mlv_refund_already, 2);
        assertEquals(3, detailTag(r, R.id.mlv_refund_already, R.id.tv_commit_right));
        // Builds the detail from the intent of the waiting-to-ship row (fromTag 6). The scroll
        // view turns visible once its data has loaded, and then the order number can be read.
        TakeOrderDetailActivity shown = Robolectric.buildActivity(TakeOrderDetailActivity.class, detail).setup().get();
        waitFor(() -> shown.findViewById(R.id.sv_detail).getVisibility() == View.VISIBLE);
        assertEquals("201605190005", ((TextView) shown.findViewById(R.id.tv_takeod_number)).getText().toString());
    }
}
