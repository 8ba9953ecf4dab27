/*
 * Shows the current shop's statement screen. initData calls refreshBills, which makes the loading
 * layout visible and posts a JSON body with the session shop id and token to the bill query
 * service. The reply goes to a CheckingOrderCallback built with this fragment. Tapping the bill
 * text only shows a toast saying the request must be made from a PC.
 */
package com.evvonix.ooshopclient.fragment.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.utils.ToastUtils;
import com.evvonix.ooshopclient.view.MyListView;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

/**
 * 对账单
 * 
 * @ClassName: CheckingOrderFragment
 */
public class CheckingOrderFragment extends BaseFragment {

	/**
	 * 对账单 加载的进度耳轮
	 */
	LinearLayout dialogLayout;
	/**
	 * 账单列表
	 */
	MyListView billListView;
	/**
	 * 供应商店铺名
	 */
	private TextView shopNameText;
	/**
	 * 对账单
	 */
	private TextView billText;

	/**
	 * 加载对账单
	 */
	private void loadBills() {
		try {
			RequestParams params = new RequestParams();
			JSONObject json = new JSONObject();
			JSONObject jo = new JSONObject();
			// The body has the shape {"data":{"shopId":...},"token":...}, and both values are read
			// from the static UserSession when the method runs.
			jo.put("shopId", UserSession.shopId);
			json.put("data", jo);
			json.put("token", UserSession.token);
			StringEntity entity = new StringEntity(json.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			httpUtils
					.send(HttpRequest.HttpMethod.POST,
							"https://203.0.113.10/restful/appvcmProxyService/bill/vcmQueryBills",
							params,
							new CheckingOrderCallback(CheckingOrderFragment.this));
		} catch (UnsupportedCharsetException e) {
			// Only this charset failure hides the loading layout here; on the request path the
			// layout is still visible when this method returns.
			dialogLayout.setVisibility(View.GONE);
			e.printStackTrace();
		}
	}

	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_checkingorder, null);
	}

	@Override
	public void initData() {
		refreshBills();
	}

	@Override
	public void initView() {
		dialogLayout = (LinearLayout) rootView
				.findViewById(R.id.id_checkingorder_dialog);
		billListView = (MyListView) rootView.findViewById(R.id.mlv_bill);
		shopNameText = (TextView) rootView.findViewById(R.id.tv_shopName);
		billText = (TextView) rootView.findViewById(R.id.tv_bill);
	}

	@Override
	public void initListener() {
		billText.setOnClickListener(this);
		// The title is set here rather than in initView, so it reflects UserSession.shopName at
		// the time listeners are attached.
		shopNameText.setText(UserSession.shopName + "对账单");
	}

	/**
	 * 从新加载对账单
	 */
	public void refreshBills() {
		// This reads dialogLayout, so initView must have run before the call, and initData relies
		// on that order.
		if (dialogLayout.getVisibility() == View.GONE) {
			dialogLayout.setVisibility(View.VISIBLE);
		}
		loadBills();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_bill:
			ToastUtils.show("您需要通过PC登录完成对账申请", activity);
			break;

		default:
			break;
		}

	}
}
