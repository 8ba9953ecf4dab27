/*
 * Tests the CRM tab: CrmFragment lists buyers page by page, selected rows feed an SMS, and a row
 * opens CustomerDetailActivity, from which the note, prescription and order screens are reached.
 * showCrm hosts the fragment in a bare Activity after login and waits for a given row count, and
 * open rebuilds each started screen from its recorded Intent after checking its class. Checks read
 * the screens' package-private fields and the seeded store, so they depend on its three buyers and
 * their records.
 */
package com.evvonix.ooshopclient.crm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.ServerTest;
import com.evvonix.ooshopclient.activity.home.TakeOrderDetailActivity;
import com.evvonix.ooshopclient.utils.OrderStatusUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The CRM tab against the replacement server: customers, SMS, detail, note, prescriptions, orders. */
public class CrmTest extends ServerTest {
    private Activity host;
    private CrmFragment fragment;

    /** Shows the CRM tab in a host activity, as the shop home adds it, and waits for the first page. */
    private void showCrm(int rows) {
        login();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        fragment = new CrmFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        waitFor(() -> fragment.adapter != null && fragment.adapter.getCount() == rows);
    }

    private void tapRow(int position) {
        // The row view comes from the adapter and the position doubles as the id passed to the
        // click handling.
        fragment.listView.performItemClick(fragment.adapter.getView(position, null, fragment.listView), position, position);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A saved note is shown as the field's hint, not its text, so note checks read the hint.
     */
    private static String hint(Activity a) {
        return String.valueOf(((EditText) a.findViewById(R.id.et_customer_note)).getHint());
    }

    /** The first customer's detail, opened from the list. */
    private CustomerDetailActivity openDetail() {
        showCrm(3);
        tapRow(0);
        return open(CustomerDetailActivity.class, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void listsCustomersPageByPage() {
        // Ten copies of the third seeded buyer with early visit times join the three seeded
        // buyers, giving 13; copy 5900 has the earliest time and so ends last.
        for (int i = 0; i < 10; i++) {
            JSONObject b = JSON.parseObject(server.store().buyers().getJSONObject(2).toJSONString());
            b.put("id", "590" + i);
            b.put("latelyTime", "2015-01-01 00:00:0" + i);
            server.store().buyers().add(b);
        }
        showCrm(10);
        assertEquals("张三", fragment.buyers.get(0).getNick_name()); // latest visit first
        // The pull loads the remaining three rows once refreshing stops, 13 in all.
        fragment.refreshLayout.pullToRefresh(false);
        waitFor(() -> !fragment.refreshLayout.isRefreshing());
        assertEquals(13, fragment.adapter.getCount());
        assertEquals("5900", fragment.buyers.get(12).getId());
    }

    @Test
    public void sendsAnSmsToTheChosenCustomers() {
        showCrm(3);
        // The right button switches to selection mode and relabels itself, so row taps select
        // instead of opening the detail.
        fragment.rightLayout.performClick();
        assertEquals("取消", fragment.rightText.getText().toString());
        tapRow(0);
        tapRow(2);
        fragment.tipContainer.getChildAt(1).performClick(); // 发送短信
        Intent sms = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        // The numbers of the selected rows are joined by semicolons in row order into the address
        // extra of an ACTION_VIEW Intent with the sms type.
        assertEquals("13700000001;13700000002", sms.getStringExtra("address"));
    }

    @Test
    public void showsACustomerAndDialsThem() {
        CustomerDetailActivity detail = openDetail();
        // The phone text stays empty until the detail request returns, so it marks that loading is
        // done.
        waitFor(() -> text(detail, R.id.tv_customer_phone).length() > 0);
        assertEquals("张三", text(detail, R.id.tv_customer_name));
        assertEquals("喜欢轻便镜架", hint(detail));
        detail.findViewById(R.id.tv_customer_phone).performClick();
        // Tapping the phone opens the dialler with a tel: URI instead of calling.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());
    }

    @Test
    public void savesANoteThatTheNextDetailShows() {
        CustomerDetailActivity detail = openDetail();
        ((EditText) detail.findViewById(R.id.et_customer_note)).setText("下次推荐渐进片");
        detail.findViewById(R.id.tv_note_commit).performClick();
        waitFor(() -> "备注内容更新成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Rebuilding from the same Intent makes the screen fetch the note anew, so the new hint
        // proves the server stored it.
        CustomerDetailActivity again = open(CustomerDetailActivity.class, detail.getIntent());
        waitFor(() -> hint(again).equals("下次推荐渐进片"));
    }

    @Test
    public void listsPrescriptionsNewestFirst() {
        CustomerDetailActivity detail = openDetail();
        detail.findViewById(R.id.rl_customer_ygdata).performClick();
        CustomerYgDataActivity yg = open(CustomerYgDataActivity.class, shadowOf(detail).getNextStartedActivity());
        // Two prescriptions are listed, newest first, so row 0 carries the latest create time.
        waitFor(() -> yg.adapter.getCount() == 2);
        assertEquals("2016-05-20 15:30:00", yg.items.get(0).getCreateTime());
        TextView leftSph = (TextView) yg.adapter.getView(1, null, yg.listView).findViewById(R.id.tv_left_ssd_data);
        assertEquals("-2.50", leftSph.getText().toString());
    }

    @Test
    public void listsTheCustomersOrdersAndOpensOne() {
        CustomerDetailActivity detail = openDetail();
        detail.findViewById(R.id.rl_customer_order).performClick();
        CrmOrderListActivity list = open(CrmOrderListActivity.class, shadowOf(detail).getNextStartedActivity());
        waitFor(() -> list.adapter != null);
        assertEquals(4, list.orders.size()); // 张三's orders, newest first
        assertEquals("6001", list.orders.get(0).getOrderId());
        View row = list.adapter.getView(0, null, list.listView);
        assertEquals("合计￥598.00", ((TextView) row.findViewById(R.id.tv_totalMoney)).getText().toString()); // money totals have two decimals
        row.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(8, intent.getIntExtra("fromTag", 0));
        TakeOrderDetailActivity order = open(TakeOrderDetailActivity.class, intent);
        // The expected status text comes from OrderStatusUtil for TOPICKUP; the total loads later
        // and is waited for.
        assertEquals(OrderStatusUtil.getOrderStatusText("TOPICKUP"), text(order, R.id.tv_takeod_status));
        waitFor(() -> "￥598.00".equals(text(order, R.id.tv_takeod_allprice)));
    }
}
