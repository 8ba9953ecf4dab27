/*
 * Shows a pickup order passed in through the launching Intent and lets the user confirm it to the
 * server. setListeners binds every view field, loadData fills those views from the serialized Data
 * extra, and initTitle registers the click handlers, so the views must be bound before the other
 * two run. A tap on the commit button shows a progress dialog, then posts the order id, user id
 * and session token as JSON. The reply is handled by a TakeConfirmCallback built with this
 * activity.
 */
package com.evvonix.ooshopclient.activity.home;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.view.MyListView;

import app.adapter.ZpListAdapter;
import com.evvonix.ooshopclient.session.UserSession;
import app.takeorder.ConfirmProductAdapter;

import org.apache.http.entity.StringEntity;

import java.util.Locale;

public class TakeConfirm1Activity extends BaseActivity {

	private TextView orderCodeText;
	private TextView orderDateText;
	private TextView buyerText;
	private TextView totalMoneyText;
	private TextView totalNumberText;
	private TextView commitButton;
	private TextView copyButton;

	private MyListView givesList;
	private MyListView productsList;

	/**
	 * Order being confirmed: set in loadData from the "data" extra and read again by confirmOrder
	 * for its id.
	 */
	private Data order;

	/**
	 * 确认
	 */
	private void confirmOrder(String userId) {
		try {
			RequestParams params = new RequestParams();
			// Builds the body {"data":{"orderid","userid"},"token"} and sends it as UTF-8 JSON;
			// any exception while building or sending is caught and only printed.
			JSONObject jsonObject = new JSONObject();
			JSONObject _jsonObject = new JSONObject();
			_jsonObject.put("orderid", order.getOrderId());
			_jsonObject.put("userid", userId);
			jsonObject.put("data", _jsonObject);
			jsonObject.put("token", UserSession.token);

			StringEntity entity = new StringEntity(jsonObject.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/order/vcmOrderSincePairOk", params, new TakeConfirmCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initParams() {
		setContentView(R.layout.activity_take_confirm1);
	}

	@Override
	public void loadData() {
		if (getIntent() != null) {
			order = (Data) getIntent().getSerializableExtra("data");

			orderCodeText.setText(order.getCode());
			orderDateText.setText(order.getCreate_date());
			buyerText.setText(order.getRecipients());

			// The gift list is hidden when the order's gift list is null or empty.
			if (order.getOrderZpList() != null && order.getOrderZpList().size() > 0) {
				ZpListAdapter adapter = new ZpListAdapter(this, bitmapUtils);
				givesList.setAdapter(adapter);
				adapter.setProductList(order.getOrderZpList(), 1);
			} else {
				givesList.setVisibility(View.GONE);
			}

			ConfirmProductAdapter adapter = new ConfirmProductAdapter(this, bitmapUtils);
			productsList.setAdapter(adapter);
			adapter.setData(order);

			totalNumberText.setText("共" + order.getAmount() + "件商品");
			// The total is quantity times unit price, e.g. amount "3" with sellprice "12.5" gives
			// 37.50; Locale.US keeps a dot as the decimal separator.
			double sum = Integer.valueOf(order.getAmount()) * Double.valueOf(order.getSellprice());
			totalMoneyText.setText("合计￥" + String.format(Locale.US, "%.2f", sum));
		}

	}

	@Override
	public void setListeners() {
		// Binds every view field; loadData and initTitle dereference these fields, so this method
		// must run first.
		commitButton = (TextView) findViewById(R.id.tv_commit_btn);
		orderCodeText = (TextView) findViewById(R.id.tv_order_code);
		orderDateText = (TextView) findViewById(R.id.tv_order_date);
		buyerText = (TextView) findViewById(R.id.tv_buyer);

		givesList = (MyListView) findViewById(R.id.mlv_gaves);
		productsList = (MyListView) findViewById(R.id.mlv_products);

		totalMoneyText = (TextView) findViewById(R.id.tv_totalMoney);
		totalNumberText = (TextView) findViewById(R.id.tv_totalNumber);

		copyButton = (TextView) findViewById(R.id.tv_copy);
	}

	@Override
	public void initTitle() {
		leftSubText.setText("自提订单确认");
		// Both clicks go to onClick, which acts only on the commit button's id and passes every
		// click to super.onClick first.
		commitButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_commit_btn:
			ProgressDialogUtils.showProgressDialog(this, "正在提交确认信息...");
			// Confirms on behalf of the user id currently held in UserSession.
			confirmOrder(UserSession.userId);
			break;
		default:
			break;
		}
	}

}
