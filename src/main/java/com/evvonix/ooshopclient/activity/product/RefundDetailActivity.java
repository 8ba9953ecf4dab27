/*
 * Shows the return and refund detail of one order. loadData takes an order id from the "orderid"
 * extra, and loadRefund posts it with the session token to the return-detail endpoint. The
 * response callback is handed this activity. showRefund then writes the order fields and the
 * refund fields into text views bound in setListeners. It attaches the record list when records
 * exist.
 */
package com.evvonix.ooshopclient.activity.product;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.adapter.RefundDetailAdapter;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.bean.refund.VcmOrderReturnDetailData;
import com.evvonix.ooshopclient.view.MyListView;

import com.evvonix.ooshopclient.session.UserSession;

import org.apache.http.entity.StringEntity;

public class RefundDetailActivity extends BaseActivity {

	ScrollView scrollView;
	TextView tipView;
	LinearLayout dialogLayout;
	
	/**
	 * Bound in setListeners; showRefund writes into them.
	 */
	private TextView orderCodeView,orderStatusView,orderDateView,refundTypeView,refundReasonView,refundMoneyView;
	private TextView refundMsgView,refundDeliveryView;
	private MyListView recordsList;
	private Data orderData;

	void showRefund(VcmOrderReturnDetailData data) {
		// The order part and the refund part are checked for null separately, so either part may
		// be missing and the other still shows.
		if(data.getOrder()!=null){
			orderCodeView.setText(data.getOrder().getCode());
			orderStatusView.setText(data.getOrder().getState());
			orderDateView.setText(data.getOrder().getCreateDate());
		}
		
		if(data.getCharback()!=null){
			refundTypeView.setText(data.getCharback().getType());
			refundReasonView.setText(data.getCharback().getCause());
			refundMoneyView.setText(data.getCharback().getPayablefee());
			refundMsgView.setText(data.getCharback().getNote());
			// A null carrier name or number shows as "null"; the two are joined with two spaces,
			// as in the order detail screen.
			refundDeliveryView.setText(new StringBuilder(String.valueOf(data.getCharback().getLogisticsName())).append("  ")
					.append(data.getCharback().getLogisticsNo()).toString());
			
			// A null or empty record list leaves the list without an adapter and shows no tip.
			if(data.getCharback().getCharbacks()!=null&&data.getCharback().getCharbacks().size()>0){
				RefundDetailAdapter adapter = new RefundDetailAdapter(RefundDetailActivity.this, data.getCharback().getCharbacks());
				recordsList.setAdapter(adapter);
			}
		}
		
	}

	/**
	 * 加载退货详情
	 * 
	 * @param orderid
	 */
	private void loadRefund(String orderid) {

		try {

			RequestParams params = new RequestParams();

			// {"token":"$token","data":{"orderid":"$orderid"}}
			JSONObject json = new JSONObject();
			// The body has the shape {"token":...,"data":{"orderid":...}}.
			JSONObject json2 = new JSONObject();

			// data
			json2.put("orderid", orderid);
			json.put("data", json2);

			// token
			json.put("token", UserSession.token);

			StringEntity entity = new StringEntity(json.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");

			params.setBodyEntity(entity);

			// The callback gets this activity so it can call showRefund with the parsed detail.
			httpUtils.send(HttpRequest.HttpMethod.POST,
					"https://203.0.113.10/restful/appvcmProxyService/order/vcmOrderReturnDetail", params,
					new RefundDetailCallback(RefundDetailActivity.this));

		} catch (Exception e) {
			// Errors while building or sending are printed and swallowed, so the screen keeps its
			// layout contents.
			e.printStackTrace();
		}
	}

	@Override
	public void initParams() {
		setContentView(R.layout.activity_detail_refund);
	}

	@Override
	public void loadData() {
		if(getIntent()!=null){
			// A missing extra gives a null id, and the request is still sent.
			loadRefund(getIntent().getStringExtra("orderid"));
		}
	}

	@Override
	public void initTitle() {
		// The title goes into leftSubText, not titleText as on the other detail screens.
		leftSubText.setText("退货退款详情");
	}

	@Override
	public void setListeners() {
		scrollView = (ScrollView) findViewById(R.id.sv_detail_refund);
		tipView = (TextView) findViewById(R.id.tv_detail_refund_tip);
		dialogLayout = (LinearLayout) findViewById(R.id.id_detail_refund_dialog);
		
		orderCodeView = (TextView) findViewById(R.id.tv_order_code);
		orderStatusView = (TextView) findViewById(R.id.tv_order_status);
		orderDateView = (TextView) findViewById(R.id.tv_order_date);
		refundTypeView = (TextView) findViewById(R.id.tv_refund_type);
		refundReasonView = (TextView) findViewById(R.id.tv_refund_reason);
		refundMoneyView = (TextView) findViewById(R.id.tv_refund_money);
		refundMsgView = (TextView) findViewById(R.id.tv_refund_msg);
		refundDeliveryView = (TextView) findViewById(R.id.tv_refund_delivery);
		recordsList = (MyListView) findViewById(R.id.mlv_refund_records);
	}
}
