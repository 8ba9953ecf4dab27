/*
 * Confirms a self-pickup order that arrives as the serializable "data" intent extra, showing its
 * code, date, recipient, gifts and products. The user can submit the pairing at once under the
 * logged-in user's id. Alternatively, the operator button requests the offline shop's users, and
 * OfflineUserCallback is given this activity. showOperaterDialog lists a user list in a dialog,
 * and tapping a row submits the pairing for that user and labels the button with the user's name.
 * Each network action shows a progress dialog first, and every request posts a JSON {"data",
 * "token"} body through httpUtils.
 */
package com.evvonix.ooshopclient.activity.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.bean.take.VcmOfflineUserData;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.view.MyListView;

import app.adapter.ZpListAdapter;

import app.adapter.OfflineUserAdapter;

import app.takeorder.ConfirmProductAdapter;

import com.evvonix.ooshopclient.session.UserSession;

import java.util.List;

import org.apache.http.entity.StringEntity;

public class TakeConfirmActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TextView operaterButton;

    private TextView commitButton;

    /**
     * Read from the intent in initData. submitPairOrder takes its order id, so it must be set
     * before either submission path runs.
     */
    private Data order;

    private TextView orderCodeText;

    private TextView orderDateText;

    private TextView buyerText;

    private MyListView giftsListView;

    private MyListView productsListView;

    private AlertDialog operaterDialog;

    private LayoutInflater layoutInflater;

    private ListView operaterListView;

    private OfflineUserAdapter operaterAdapter;

    /**
     * Indexed by the tapped row in onItemClick to get the user id that is submitted. It is
     * package-visible.
     */
    List<VcmOfflineUserData> offlineUsers;

    /**
     * Set from the list passed to showOperaterDialog. onItemClick reads the tapped row's username
     * from it, so row positions match this list's indices.
     */
    private List<VcmOfflineUserData> operaters;

    // 提交订单与操作人的确认信息
    private void submitPairOrder(String id) {
        // Posts {"data":{"orderid","userid"},"token"} as UTF-8 JSON, and TakeConfirmCallback
        // receives the reply. Any exception while building or sending is only printed, and no
        // callback is registered.
        try {
            RequestParams rp = new RequestParams();
            JSONObject totalData = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("orderid", order.getOrderId());
            data.put("userid", id);
            totalData.put("data", data);
            totalData.put("token", UserSession.token);
            StringEntity se = new StringEntity(totalData.toString(), "UTF-8");
            se.setContentEncoding("UTF-8");
            se.setContentType("application/json");
            rp.setBodyEntity(se);
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/order/vcmOrderSincePairOk", rp,
                    new TakeConfirmCallback(TakeConfirmActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 弹出选择操作人的对话框
    @SuppressLint("InflateParams")
    void showOperaterDialog(List<VcmOfflineUserData> offlineUser) {
        // Kept so onItemClick can map a row position back to a user. Each call builds a new dialog
        // and replaces the previous operaterDialog reference.
        operaters = offlineUser;
        // Inflated without a parent because the dialog supplies the container through setView,
        // which is what the lint suppression covers.
        View view = layoutInflater.inflate(R.layout.dialog_all_operater, null);
        operaterDialog = new AlertDialog.Builder(this).create();
        operaterListView = (ListView) view.findViewById(R.id.lv_all_operater);
        operaterDialog.setView(view);
        operaterAdapter = new OfflineUserAdapter(TakeConfirmActivity.this, offlineUser);
        operaterListView.setAdapter(operaterAdapter);
        // The activity itself is the item listener, so a tapped row arrives in onItemClick.
        operaterListView.setOnItemClickListener(TakeConfirmActivity.this);
        operaterDialog.show();

    }


    // 请求所有自提用户数据时
    private void requestOfflineUser(String id) {
        // Posts {"data":{"offlineid"},"token"}; the only shown caller passes
        // UserSession.offlineShopId.
        try {
            RequestParams rp = new RequestParams();
            JSONObject totalData = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("offlineid", id);
            totalData.put("data", data);
            totalData.put("token", UserSession.token);
            StringEntity se = new StringEntity(totalData.toString(), "UTF-8");
            se.setContentEncoding("UTF-8");
            se.setContentType("application/json");
            rp.setBodyEntity(se);
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/user/vcmOfflineUser", rp,
                    new OfflineUserCallback(TakeConfirmActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_take_confirm);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            order = (Data) getIntent().getSerializableExtra("data");
            // The text views are assigned in initViews, so that must run before this.
            orderCodeText.setText(order.getCode());
            orderDateText.setText(order.getCreate_date());
            buyerText.setText(order.getRecipients());

            // Gifts are shown only when the order has at least one gift entry; otherwise the gift
            // list view is hidden (GONE).
            if (order.getOrderZpList() != null && order.getOrderZpList().size() > 0) {
                ZpListAdapter gaveListAdapter = new ZpListAdapter(this, bitmapUtils);
                giftsListView.setAdapter(gaveListAdapter);
                // Passes the gift list together with a mode value of 1.
                gaveListAdapter.setProductList(order.getOrderZpList(), 1);
            } else {
                giftsListView.setVisibility(View.GONE);
            }
            ConfirmProductAdapter productsListAdapter = new ConfirmProductAdapter(this, bitmapUtils);
            productsListView.setAdapter(productsListAdapter);
            productsListAdapter.setData(order);
            // The inflater is created only inside the intent check, and showOperaterDialog depends
            // on it.
            layoutInflater = LayoutInflater.from(this);
        }
    }

    @Override
    public void initViews() {
        operaterButton = (TextView) findViewById(R.id.tv_commit_operater);
        commitButton = (TextView) findViewById(R.id.tv_commit_btn);
        orderCodeText = (TextView) findViewById(R.id.tv_order_code);
        orderDateText = (TextView) findViewById(R.id.tv_order_date);
        buyerText = (TextView) findViewById(R.id.tv_buyer);
        giftsListView = (MyListView) findViewById(R.id.mlv_gaves);
        productsListView = (MyListView) findViewById(R.id.mlv_products);


    }

    @Override
    public void initTitle() {
        titleText.setText("自提订单确认");
        // Both buttons route their clicks to this activity's onClick.
        operaterButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first; the switch then acts only on the two button ids, and any other
        // id does nothing here.
        super.onClick(v);
        switch (v.getId()) {
            // 当点击确认提交时
            case R.id.tv_commit_btn:
                ProgressDialogUtils.showProgressDialog(this, "正在提交确认信息...");
                // A direct confirm pairs the order with the logged-in user's id.
                submitPairOrder(UserSession.userId);
                break;

            // 当点击操作人时
            case R.id.tv_commit_operater:
                ProgressDialogUtils.showProgressDialog(this, "正在请求数据...");
                requestOfflineUser(UserSession.offlineShopId);
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id and the label come from the same position in two lists, offlineUsers for the id
        // and operaters for the name. The dialog closes right after the request is sent, not when
        // the reply arrives.
        ProgressDialogUtils.showProgressDialog(this, "正在提交数据...");
        submitPairOrder(offlineUsers.get(position).getId());
        operaterButton.setText(operaters.get(position).getUsername());
        operaterDialog.dismiss();


    }
}
