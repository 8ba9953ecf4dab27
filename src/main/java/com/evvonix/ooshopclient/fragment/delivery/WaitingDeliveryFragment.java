/*
 * Works as the other delivery fragment's paging order list but sends a different status value,
 * with two additions. After refresh resets the views, clears orders and requests page one, it asks
 * the hosting activity to refresh its delivered list when the host is a DeliverySlideActivity or a
 * DeliveryActivity; any other host gets only this fragment's reload. initView also keeps the
 * activity's default Display, and onActivityResult reads extras from returning activities.
 * Responses go to WaitingDeliveryCallback and pull-up refreshes go to
 * WaitingDeliveryRefreshListener.
 */
package com.evvonix.ooshopclient.fragment.delivery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.home.DeliveryActivity;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.order.delivery.DeliverySlideActivity;
import com.evvonix.ooshopclient.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

import delivery.WaitingOrderAdapter;
import com.evvonix.ooshopclient.session.UserSession;

@SuppressLint("ClickableViewAccessibility")
public class WaitingDeliveryFragment extends BaseFragment {
	
	MyListView listView;
	PullToRefreshScrollView refreshLayout;
	Display display;
	LinearLayout emptyLayout;
	TextView tipText;
	WaitingOrderAdapter adapter;
	List<Data> orders;
	View footerView;
	int pageNo = 1;

	void loadOrders(int pn) {
		try {
			
			// 1、配置请求相关属性
			RequestParams params = new RequestParams();
			
			// 2、拼装请求体
			JSONObject json = new JSONObject();
			// Only the status value differs from the delivered fragment's body; offline id, page
			// number and the page size of 10 are built the same way.
			JSONObject data = new JSONObject();
			data.put("offlineId", UserSession.offlineShopId);
			data.put("status", "WAITDELIVER"); // 查询待发贷
			data.put("pageNow", String.valueOf(pn)); // 当前页
			data.put("pageSize", String.valueOf(10)); // 页大小
			json.put("data", data);
			json.put("token", UserSession.token);
			
			StringEntity entity = new StringEntity(json.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			
			// 3、发起POST请求
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/order/vcmOrderList", params,
					new WaitingDeliveryCallback(this));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_delivery_waiting, null);
	}

	@Override
	public void initData() {
		orders = new ArrayList<Data>();
		pageNo = 1;
		
		loadOrders(pageNo);
	}

	@Override
	public void initView() {
		// getActivity() is used directly, so initView must run while the fragment is attached to
		// an activity.
		display = getActivity().getWindowManager().getDefaultDisplay();
		
		// 绑定相应控件
		listView = (MyListView) rootView.findViewById(R.id.mlv_delivery_waiting);
		refreshLayout = (PullToRefreshScrollView) rootView.findViewById(R.id.ptrsv_delivery_waiting);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.id_dialog_delivery_waiting);
		tipText = (TextView) rootView.findViewById(R.id.tv_tip_delivery_waiting);
		footerView = rootView.findViewById(R.id.v_dw);
		
		listView.setVisibility(View.GONE);
		tipText.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		
	}

	@Override
	public void initListener() {
		refreshLayout.setOnRefreshListener(new WaitingDeliveryRefreshListener(this));
		// getLoadingLayoutProxy(false, true) targets only the end (pull-up) loading layout, so
		// these labels leave the pull-down header unchanged.
		refreshLayout.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
		refreshLayout.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");
		refreshLayout.getLoadingLayoutProxy(false, true).setReleaseLabel("加载更多数据");
	}

	public void refresh() {
		
		// 控件处理
		if (tipText.getVisibility() == View.VISIBLE) {
			tipText.setVisibility(View.GONE);
		}
		if (emptyLayout.getVisibility() == View.GONE) {
			emptyLayout.setVisibility(View.VISIBLE);
		}
		
		// 加载数据
		if (orders != null && orders.size() > 0) {
			orders.clear();
		}
		pageNo = 1;
		loadOrders(pageNo);
		
		// This runs right after loadOrders hands off the asynchronous request, so the sibling list
		// is asked to reload without waiting for this fragment's response.
		if (this.getActivity() instanceof DeliverySlideActivity) {
			((DeliverySlideActivity) this.getActivity()).refreshAlreadyDelivery();
		} else if (this.getActivity() instanceof DeliveryActivity) {
			((DeliveryActivity) this.getActivity()).refreshAlreadyFragment();
		}
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		 // Branches on the result code set by the returning activity, not on requestCode; for 1002
		 // a resultCode string extra is read as well as result.
		 if (resultCode == 1001) {
			 Bundle bundle = data.getExtras();
			 bundle.getString("result");
		 } else if (resultCode == 1002) {
			 Bundle bundle = data.getExtras();
			 bundle.getString("result");
			 bundle.getString("resultCode");
		 }
	}
	
}
