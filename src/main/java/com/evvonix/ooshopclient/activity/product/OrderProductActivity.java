/*
 * Shows the full detail of one order. loadData takes the order from the "data" extra and sends its
 * offline shop id and order id to the order-wait endpoint. The response callback is handed this
 * activity, and showOrder fills the screen from the stored order and the returned record. Header
 * fields and item lists come from orderData, while prices, coupon, delivery mode, pickup amount
 * and return data come from the returned record. The no_delivery flag is applied last and can hide
 * the delivery section. Taps on the delivery row open DeliveryDetailActivity, and taps on the
 * return row open RefundDetailActivity with the same order id.
 */
package com.evvonix.ooshopclient.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.adapter.OrderProductAdapter2;
import app.adapter.OrderProductZpAdapter;
import app.adapter.ZpListAdapter;

import app.takeorder.WaitingProductAdapter;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.bean.take.OrderItem;
import com.evvonix.ooshopclient.bean.take.VcmOrderWaitDataOrderWait;
import com.evvonix.ooshopclient.utils.OrderStatusUtil;
import com.evvonix.ooshopclient.view.MyListView;

import com.evvonix.ooshopclient.session.UserSession;

import java.util.List;

import org.apache.http.entity.StringEntity;

public class OrderProductActivity extends BaseActivity {

	private TextView numberView,typeView,timeView;
	private TextView deliveryPriceView,favorablePriceView,standByPriceView,payPriceView;
	/**
	 * These price rows are shown or hidden in showOrder according to the delivery type, coupon
	 * status and first-order flag.
	 */
	private RelativeLayout priceLayout1,favorableLayout,standByLayout;;
	private LinearLayout consigneesLayout;
	private TextView consigneeView,consigneePhoneView,consigneeLocView;
	private RelativeLayout distributionLayout1;
	private TextView deliveryTimeView,logisticsMessageView;
	private RelativeLayout distributionLayout2;
	private TextView distributionShopView;
	private RelativeLayout typePositionLayout;
	private RelativeLayout salesLayout;
	private RelativeLayout salesMessageLayout;
	private TextView salesTimeView,evaluateTimeView,evaluateView;
	private EditText replyEdit;
	private RelativeLayout evaluatesLayout;
	private RelativeLayout evaluatesContentLayout;
	
	LinearLayout detailDialog;
	TextView tipView;
	ScrollView detailScroll;
	private MyListView itemListView;
	private MyListView zpListView;
	private List<OrderItem> items;
	private List<OrderItem> zpItems;
	private OrderProductAdapter2 orderAdapter;
	private OrderProductZpAdapter itemAdapter;
	/**
	 * Taken from the "data" extra in loadData; showOrder and onClick both read it.
	 */
	Data orderData;
	/**
	 * Read from the "no_delivery" extra and defaults to false; when true, showOrder hides the
	 * delivery section last.
	 */
	private boolean noDelivery = false;

	/**
	 * 展示订单
	 * 
	 * @param orderWait
	 */
	void showOrder(VcmOrderWaitDataOrderWait orderWait) {

		// The number, status text and time come from the intent's order, not from the response
		// record.
		numberView.setText(orderData.getCode());
		typeView.setText(OrderStatusUtil.getOrderStatusText(orderData.getState()));
		timeView.setText(orderData.getCreate_date());

		WaitingProductAdapter adapter = new WaitingProductAdapter(this, bitmapUtils);
		itemListView.setAdapter(adapter);
		adapter.setProduct(orderData);
		
		// A null or empty OrderZpList hides its list view; otherwise the list is filled through
		// ZpListAdapter.
		if(orderData.getOrderZpList()!=null&&orderData.getOrderZpList().size()>0){
			ZpListAdapter zpAdapter = new ZpListAdapter(this, bitmapUtils);
			zpListView.setAdapter(zpAdapter);
			zpAdapter.setProductList(orderData.getOrderZpList(), 1);
		}else{
			zpListView.setVisibility(View.GONE);
		}
	

		// 优惠劵支付金额
		if ("used".equals(orderWait.getCoupon_status())) {
			favorableLayout.setVisibility(View.VISIBLE);
			// An empty amount gives a blank field instead of a bare "- ￥" prefix.
			if ("".equals(orderWait.getMount_value())) {
				favorablePriceView.setText("");
			} else {
				favorablePriceView.setText("- ￥" + orderWait.getMount_value());
			}
		} else if ("unused".equals(orderWait.getCoupon_status())) {
			favorableLayout.setVisibility(View.GONE);
		}

		// 实际支付金额
		payPriceView.setText("+ ￥" + orderWait.getPartAmount());

		// 快递配送信息
		if (orderWait.getDeliverType().equals("2")) {
			deliveryPriceView.setText("+ ￥" + orderWait.getDeliverFee());
			distributionLayout2.setVisibility(View.GONE);
			consigneesLayout.setVisibility(View.VISIBLE);
			distributionLayout1.setVisibility(View.VISIBLE);
			priceLayout1.setVisibility(View.VISIBLE);
			consigneeView.setText(orderWait.getRecipients());
			consigneePhoneView.setText(orderWait.getTel());
			consigneeLocView.setText(orderWait.getAddress());
			deliveryTimeView.setText(orderWait.getDeliveryDate());
			// String.valueOf turns a null name into the text "null". With name "X" and number
			// "123", the text is "X  123", with two spaces between them.
			logisticsMessageView.setText(new StringBuilder(String.valueOf(orderWait.getLogisticsName())).append("  ")
					.append(orderWait.getLogisticsNo()).toString());
		} else if (orderWait.getDeliverType().equals("1")) {
			deliveryPriceView.setText("+ ￥ 0");
			priceLayout1.setVisibility(View.GONE);
			distributionLayout2.setVisibility(View.VISIBLE);
			consigneesLayout.setVisibility(View.GONE);
			distributionLayout1.setVisibility(View.GONE);
			distributionShopView.setText("至" + UserSession.shopName);
		}

		// 待提货金额展示
		if ("1".equals(orderWait.getOrderFirstFlag())) {
			standByLayout.setVisibility(View.VISIBLE);
			if ("".equals(orderWait.getPrice())) {
				standByPriceView.setText("");
			} else {
				standByPriceView.setText("- ￥" + orderWait.getPrice());
			}

		} else if ("0".equals(orderWait.getOrderFirstFlag())) {
			standByLayout.setVisibility(View.GONE);
		}

		// 退货时间展示
		if ("".equals(orderWait.getReturnOrder())) {
			salesLayout.setVisibility(View.GONE);
			salesMessageLayout.setVisibility(View.INVISIBLE);
		} else {
			salesLayout.setVisibility(View.VISIBLE);
			salesTimeView.setText(orderWait.getReturnOrder());
			salesMessageLayout.setVisibility(View.VISIBLE);
			// This replaces the listener that initTitle set to this activity. Taps on the return
			// row then go to OrderToRefundListener, not to the matching case in onClick.
			salesMessageLayout.setOnClickListener(new OrderToRefundListener(OrderProductActivity.this));
		}

		//无物流时隐藏物流信息
		if(noDelivery){
			distributionLayout1.setVisibility(View.GONE);
		}
	}

	private void loadOrder(String ordertype, String offlineId,
			String orderId, String buyerId) {
		try {

			RequestParams params = new RequestParams();

			// {"data":{"offlineId":"$offlineId","orderId":"$orderId"},"token":"$token"}

			JSONObject json = new JSONObject();
			// The body has the shape {"data":{"offlineId":...,"orderId":...},"token":...}.
			JSONObject json2 = new JSONObject();

			// data
			json2.put("offlineId", offlineId);
			json2.put("orderId", orderId);
			json.put("data", json2);

			// token
			json.put("token", UserSession.token);

			StringEntity entity = new StringEntity(json.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");

			params.setBodyEntity(entity);

			// The callback gets this activity so it can pass the parsed record to showOrder.
			httpUtils.send(HttpRequest.HttpMethod.POST,
					"https://203.0.113.10/restful/appvcmProxyService/order/vcmOrderWait", params,
					new OrderWaitCallback(OrderProductActivity.this));

		} catch (Exception e) {
			// A failure while building or sending the request is only printed; the screen keeps
			// its layout state and shows no tip.
			e.printStackTrace();
		}
	}

	@Override
	public void initParams() {
		setContentView(R.layout.activity_order_product);
	}

	@Override
	public void loadData() {
		if(null!=getIntent()){
			if(null!=getIntent().getSerializableExtra("data")){
				orderData = (Data) getIntent().getSerializableExtra("data");
				loadOrder(orderData.getState(), UserSession.offlineShopId, orderData.getOrderId(), UserSession.userId);
							
				// The flag is read after the request is issued; showOrder reads it when it applies
				// the section visibility.
				noDelivery = getIntent().getBooleanExtra("no_delivery", false);
				System.out.println("no_delivery= "+noDelivery);
			}else{
				// This fallback writes to views bound in setListeners, so setListeners must
				// already have run.
				detailDialog.setVisibility(View.GONE);
				detailScroll.setVisibility(View.GONE);
				tipView.setVisibility(View.VISIBLE);
				tipView.setText("数据异常！");
			}
		}else{
			detailDialog.setVisibility(View.GONE);
			detailScroll.setVisibility(View.GONE);
			tipView.setVisibility(View.VISIBLE);
			tipView.setText("数据异常！");
		}
	}
	
	@Override
	public void setListeners() {
		numberView = (TextView) findViewById(R.id.order_product_number_content);
		typeView = (TextView) findViewById(R.id.order_product_type);
		timeView = (TextView) findViewById(R.id.order_product_time_content);
		itemListView = (MyListView) findViewById(R.id.lv_order_product);
		zpListView = (MyListView) findViewById(R.id.lv_order_product_zp);
		deliveryPriceView = (TextView) findViewById(R.id.order_product_distribution_price);
		favorablePriceView = (TextView) findViewById(R.id.order_product_favorable_price);
		standByPriceView = (TextView) findViewById(R.id.order_product_stand_by_price);
		payPriceView = (TextView) findViewById(R.id.order_product_practical_pay_price);
		consigneesLayout = (LinearLayout) findViewById(R.id.order_product_consignees);
		consigneeView = (TextView) findViewById(R.id.order_product_consignee_content);
		consigneePhoneView = (TextView) findViewById(R.id.order_product_consignee_phone);
		consigneeLocView = (TextView) findViewById(R.id.tv_order_product_consignee_loc);
		distributionLayout1 = (RelativeLayout) findViewById(R.id.order_product_distribution1);
		deliveryTimeView = (TextView) findViewById(R.id.order_product_distribution1_delivery_time_content);
		logisticsMessageView = (TextView) findViewById(R.id.order_product_distribution1_logistics_message_content);
		distributionLayout2 = (RelativeLayout) findViewById(R.id.order_product_distribution2);
		distributionShopView = (TextView) findViewById(R.id.order_product_distribution2_shop);
		salesLayout = (RelativeLayout) findViewById(R.id.order_product_sales);
		salesTimeView = (TextView) findViewById(R.id.order_product_sales_time_content);
		evaluateTimeView = (TextView) findViewById(R.id.order_product_evaluate_time_content);
		evaluateView = (TextView) findViewById(R.id.order_product_evaluate);
		evaluatesLayout = (RelativeLayout) findViewById(R.id.order_product_evaluates);
		evaluatesContentLayout = (RelativeLayout) findViewById(R.id.order_product_evaluates_content);
		replyEdit = (EditText) findViewById(R.id.order_product_reply);
		tipView = (TextView) findViewById(R.id.tv_tip_detail);
		detailDialog = (LinearLayout) findViewById(R.id.id_dialog_detail);
		detailScroll = (ScrollView) findViewById(R.id.sv_detail);
		priceLayout1 = (RelativeLayout) findViewById(R.id.order_product_distribution_price1);
		typePositionLayout = (RelativeLayout) findViewById(R.id.order_product_distribution1_type_position);
		salesMessageLayout = (RelativeLayout) findViewById(R.id.order_product_sales_time_message);
		favorableLayout = (RelativeLayout) findViewById(R.id.rl_order_product_favorable);
		standByLayout = (RelativeLayout) findViewById(R.id.rl_order_product_stand_by);
	}

	@Override
	public void initTitle() {
		titleText.setText("订单详情");
		
		// These rows are bound in setListeners, so initTitle needs setListeners to have run first.
		typePositionLayout.setOnClickListener(this);
		salesMessageLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// The base class handles its own clicks first; the switch below only covers the two rows
		// of this screen.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.order_product_distribution1_type_position:
			Bundle bundle = new Bundle();
			// DeliveryDetailActivity looks for the order under "data" inside a "bundle" extra.
			bundle.putSerializable("data", orderData);
			launchWithBundle(DeliveryDetailActivity.class, bundle);
			break;			
		case R.id.order_product_sales_time_message:
			Intent intent = new Intent(this, RefundDetailActivity.class);
			// The "orderid" key must match the one RefundDetailActivity.loadData reads.
			intent.putExtra("orderid", orderData.getOrderId());
			startActivity(intent);
			break;
		}
	}

}
