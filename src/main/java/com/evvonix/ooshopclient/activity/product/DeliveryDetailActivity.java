/*
 * Shows the delivery trail of one order. loadData reads a serialized order from the "bundle"
 * extra, and loadExpress posts that order's id with the session token as a JSON body. The callback
 * object that handles the response is handed this activity. showExpress then fills the order and
 * carrier text views. It lists the tracking entries through an adapter, or, when the order has
 * carrier data but no entries, hides the content and shows a tip. The views are bound in
 * setListeners, so that must run before showExpress writes to them.
 */
package com.evvonix.ooshopclient.activity.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.adapter.DeliveryDetailAdapter;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.bean.express.VcmorderExpressData;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.view.MyListView;

import com.evvonix.ooshopclient.session.UserSession;

import org.apache.http.entity.StringEntity;

public class DeliveryDetailActivity extends BaseActivity {

	/**
	 * Bound in setListeners; until then these are null.
	 */
	private TextView orderCodeView,orderDateView,orderStatusView,deliveryCodeView,deliveryCompanyView;
	private MyListView logisticsList;
	/**
	 * Set only in loadData, and only when the intent carries a "bundle" extra; loadExpress reads
	 * its order id.
	 */
	private Data orderData;
	
	TextView tipView;
	ScrollView scrollView;
	LinearLayout dialogLayout,orderLayout;
	
	private void loadExpress() {

		// A null orderData, an encoding failure or a send failure is printed and swallowed here,
		// so no request goes out and the screen keeps its layout defaults.
		try {
			RequestParams params = new RequestParams();

			// {"token":"$token", "data":{"orderid":"$orderid"}}

			JSONObject json = new JSONObject();
			JSONObject json2 = new JSONObject();

			// data
			json2.put("orderid", orderData.getOrderId());
			json.put("data", json2);

			// token
			json.put("token", UserSession.token);

			// The body is the JSON text encoded as UTF-8, and the content type marks it as JSON
			// for the server.
			StringEntity entity = new StringEntity(json.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");

			params.setBodyEntity(entity);

			httpUtils.send(HttpRequest.HttpMethod.POST,
					"https://203.0.113.10/restful/appvcmProxyService/order/vcmorderExpress", params,
					new DeliveryExpressCallback(this));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	@Override
	public void initParams(){
		setContentView(R.layout.activity_detail_delivery);
	}
	@Override
	public void loadData() {
		// Without the bundle nothing is requested and no tip is shown, so the layout stays as
		// inflated.
		if(getIntent()!=null&&getIntent().getBundleExtra("bundle")!=null){
			// A missing "data" entry leaves orderData null; loadExpress then fails inside its try
			// block and only prints the error.
			orderData = (Data) getIntent().getBundleExtra("bundle").getSerializable("data");
			loadExpress();
		}
	}
	
	@Override
	public void initTitle() {
		titleText.setText("物流详情");
	}
	@Override
	public void setListeners() {
		tipView = (TextView) findViewById(R.id.tv_detail_delivery_tip);
		
		orderCodeView = (TextView) findViewById(R.id.tv_order_code);
		orderDateView = (TextView) findViewById(R.id.tv_order_date);
		orderStatusView = (TextView) findViewById(R.id.tv_order_status);
		deliveryCodeView = (TextView) findViewById(R.id.tv_delivery_code);
		deliveryCompanyView = (TextView) findViewById(R.id.tv_delivery_company);
		logisticsList = (MyListView) findViewById(R.id.mlv_detail_delivery);
		scrollView = (ScrollView) findViewById(R.id.sv_detail_delivery);
		dialogLayout = (LinearLayout) findViewById(R.id.id_detail_dialog);
		orderLayout = (LinearLayout) findViewById(R.id.ll_order);
		
	}
	
	
	protected void showExpress(VcmorderExpressData data) {
		
		// The order section and the carrier section are each guarded on their own, so a null part
		// just leaves its views unchanged.
		if(data.getOrder()!=null){
			orderCodeView.setText(data.getOrder().getCode());
			orderDateView.setText(data.getOrder().getCreateDate());
			orderStatusView.setText(data.getOrder().getState());
		}
		
		if(data.getOrderDeliver()!=null){
			deliveryCompanyView.setText(data.getOrderDeliver().getLogisticsName());
			deliveryCodeView.setText(data.getOrderDeliver().getLogisticsNo());
			// The tip only appears when carrier data exists but its list is null or empty; a null
			// getOrderDeliver shows no tip at all.
			if(data.getOrderDeliver().getWllist()!=null&&data.getOrderDeliver().getWllist().size() > 0){
				DeliveryDetailAdapter adapter = new DeliveryDetailAdapter(DeliveryDetailActivity.this, data.getOrderDeliver().getWllist());
				logisticsList.setAdapter(adapter);
			}else{
				// The order block and the scrolling list are hidden together so that only the tip
				// text remains on screen.
				orderLayout.setVisibility(View.GONE);
				scrollView.setVisibility(View.GONE);
				tipView.setVisibility(View.VISIBLE);
				tipView.setText("没有相关物流信息");
			}
		}
		
	}

}
