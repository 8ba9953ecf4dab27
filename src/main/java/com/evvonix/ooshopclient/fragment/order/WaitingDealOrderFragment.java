/*
 * Shows counts of orders waiting for pickup, delivery and refund handling, and opens the matching
 * screen when a row is tapped. Every onResume calls refresh, which makes the loading layout
 * visible and posts the session user id, offline shop id and token to the index service. The reply
 * goes to a WaitingDealOrderCallback built with this fragment. initData does nothing, so this
 * resume path is the only load. The static checkResponseCode turns a raw JSON reply into a status
 * string that callers can branch on, and it reacts to expired-session and no-data replies on the
 * way.
 */
package com.evvonix.ooshopclient.fragment.order;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.app.ExitApplication;
import com.evvonix.ooshopclient.bean.ComBeanData;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.order.delivery.DeliverySlideActivity;
import com.evvonix.ooshopclient.order.face.FaceToPayActivity;
import com.evvonix.ooshopclient.order.refund.RefundGoodsSlideActivity;
import com.evvonix.ooshopclient.order.take.TakeSlideActivity;
import com.evvonix.ooshopclient.utils.SharedPrefsUtil;
import com.evvonix.ooshopclient.utils.ToastUtils;
import com.evvonix.ooshopclient.view.MyListView;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

/**
 * 待处理订单
 * 
 * @ClassName: WaitingDealOrderFragment
 */
public class WaitingDealOrderFragment extends BaseFragment {

	/**
	 * 加载的进度耳轮
	 */
	LinearLayout dialogLayout;

	private LinearLayout pickLayout;
	private LinearLayout postageLayout;
	private LinearLayout refundWaitingLayout;
	private LinearLayout refundProcessingLayout;
	private RelativeLayout leftPickRow;
	private RelativeLayout rightPostageRow;
	private RelativeLayout refundWaitingRow;
	private RelativeLayout refundProcessingRow;
	/**
	 * 待自提
	 */
	TextView pickText;
	/**
	 * 待发货
	 */
	TextView postageText;
	/**
	 * 待处理文字
	 */
	TextView refundWaitingText;
	/**
	 * 处理中
	 */
	TextView refundProcessingText;
	

	/**
	 * 判断收银台联网返回错误编码
	 * 
	 * @Title: checkResponseCode
	 * @param response
	 * @param activity
	 * @param tipText
	 * @param listView
	 * @return String
	 */
	public static String checkResponseCode(String response,
			Activity activity, TextView tipText, MyListView listView) {
		// Returns "003" when the reply has code 003 and success is false, after telling the user,
		// clearing the saved "s" entry in the "save" preferences, emptying the token and finishing
		// every activity held by ExitApplication. Returns "002" for code 002 with success false,
		// after hiding the list and showing the server message in tipText. Everything else returns
		// "001", including a null parse result or either code with success true; for example, code
		// "002" with success true gives "001".
		ComBeanData dataModel = JSON.parseObject(response, ComBeanData.class);
		if (dataModel != null) {
			if (dataModel.getCode().equals("003") && !dataModel.isSuccess()) {
				ToastUtils.show(dataModel.getMsg(), activity);
				SharedPrefsUtil.clearString(activity, "save", "s");
				UserSession.token = "";
				ExitApplication.getInstance().finishAll();
				return "003";
			}
			if (dataModel.getCode().equals("002") && !dataModel.isSuccess()) {
				// listView and tipText may be null, so callers without a list or tip view can
				// still use this check.
				if (listView != null) {
					listView.setVisibility(View.GONE);
				}
				if (tipText != null) {
					tipText.setVisibility(View.VISIBLE);
					tipText.setText(dataModel.getMsg());
				}
				return "002";
			}
		}
		return "001";
	}

	/**
	 * 加载订单项的数量
	 * 
	 * @Title: loadOrderCounts
	 * @return void
	 */
	private void loadOrderCounts() {
		try {
			JSONObject json = new JSONObject();
			JSONObject jo = new JSONObject();
			// Sends {"data":{"userid":...,"offlineId":...},"token":...} as a UTF-8 JSON body, with
			// values taken from UserSession when the method runs.
			jo.put("userid", UserSession.userId);
			jo.put("offlineId", UserSession.offlineShopId);
			json.put("data", jo);
			json.put("token", UserSession.token);
			RequestParams params = new RequestParams();
			StringEntity entity = new StringEntity(json.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			httpUtils
					.send(HttpRequest.HttpMethod.POST,
							"https://203.0.113.10/restful/appvcmProxyService/index/vcmIndexUI",
							params,
							new WaitingDealOrderCallback(
									WaitingDealOrderFragment.this));
		} catch (Exception e) {
			// Any exception here is only printed, and the loading layout made visible by refresh
			// is left as it is.
			e.printStackTrace();
		}
	}

	/**
	 * 显示布局
	 */
	final void showLayouts() {
		// Makes the pickup, delivery and both refund sections visible in one step.
		pickLayout.setVisibility(View.VISIBLE);
		postageLayout.setVisibility(View.VISIBLE);
		refundProcessingLayout.setVisibility(View.VISIBLE);
		refundWaitingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void initData() {
	}

	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_waitingdealorder, null);
	}

	@Override
	public void initView() {
		dialogLayout = (LinearLayout) rootView
				.findViewById(R.id.id_waitingdealorder_dialog);
		pickText = (TextView) rootView.findViewById(R.id.tv_pick);
		postageText = (TextView) rootView.findViewById(R.id.tv_postage);
		refundWaitingText = (TextView) rootView
				.findViewById(R.id.tv_refund_waiting);
		refundProcessingText = (TextView) rootView
				.findViewById(R.id.tv_refund_processing);

		leftPickRow = (RelativeLayout) rootView.findViewById(R.id.rl_left_pick);
		rightPostageRow = (RelativeLayout) rootView
				.findViewById(R.id.rl_right_postage);
		refundProcessingRow = (RelativeLayout) rootView
				.findViewById(R.id.rl_refund_processing);
		refundWaitingRow = (RelativeLayout) rootView
				.findViewById(R.id.rl_refund_waiting);

		pickLayout = (LinearLayout) rootView.findViewById(R.id.ll_pick);
		postageLayout = (LinearLayout) rootView.findViewById(R.id.ll_postage);
		refundProcessingLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_refund_processing);
		refundWaitingLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_refund_waiting);
	}

	@Override
	public void initListener() {
		leftPickRow.setOnClickListener(this);
		rightPostageRow.setOnClickListener(this);
		refundProcessingRow.setOnClickListener(this);
		refundWaitingRow.setOnClickListener(this);

	}

	/**
	 * 从新刷新数据
	 * 
	 * @Title: refresh
	 * @return void
	 */
	public void refresh() {
		// The loading layout is shown unconditionally before each request, since onResume may call
		// this repeatedly.
		dialogLayout.setVisibility(View.VISIBLE);
		loadOrderCounts();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Each of the four rows bound in initListener maps to one screen, launched through the
		// base class's launchActivity.
		case R.id.rl_left_pick:
			this.launchActivity(TakeSlideActivity.class);
			break;
		case R.id.rl_right_postage:
			this.launchActivity(DeliverySlideActivity.class);
			break;
		case R.id.rl_refund_waiting:
			this.launchActivity(FaceToPayActivity.class);
			break;
		case R.id.rl_refund_processing:
			this.launchActivity(RefundGoodsSlideActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// refresh reads dialogLayout, so the views must already be bound by initView whenever the
		// fragment resumes and reloads its counts here.
		refresh();
	}
}
