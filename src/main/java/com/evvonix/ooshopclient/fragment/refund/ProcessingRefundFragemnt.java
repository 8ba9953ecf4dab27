/*
 * Shows the orders of type "2" for the current offline shop in a pull-to-refresh list, loaded in
 * pages of ten. initView binds the list, scroll view, loading panel and tip text, and leaves only
 * the loading panel visible. initData creates the empty items list and calls refresh, which resets
 * to page 1 and calls loadPage. loadPage sends the request through the inherited httpUtils and
 * passes this fragment to a ProcessingRefundCallback. The package-visible fields are the state
 * that this callback and ProcessingRefundRefreshListener share with the fragment.
 */
package com.evvonix.ooshopclient.fragment.refund;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.view.MyListView;

import app.refund.ProcessingRefundAdapter;
import com.evvonix.ooshopclient.session.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

@SuppressLint("ClickableViewAccessibility")
public class ProcessingRefundFragemnt extends BaseFragment {


	MyListView listView;
	PullToRefreshScrollView refreshView;
	LinearLayout loadingLayout;
	TextView tipText;
	List<Data> items;
	ProcessingRefundAdapter adapter;
	/**
	 * Holds the current page. loadPage takes its own pageNo parameter that shadows this field, so
	 * a call such as loadPage(3) leaves the field unchanged.
	 */
	int pageNo = 1;

	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_refund_processing, null);
	}

	@Override
	public void initData() {
		items = new ArrayList<Data>();
		refresh();
	}

	@Override
	public void initView() {
		listView = (MyListView) rootView.findViewById(R.id.mlv_refund_processing);
		refreshView = (PullToRefreshScrollView) rootView.findViewById(R.id.ptrsv_refund_processing);
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.id_dialog_refund_processing);
		tipText = (TextView) rootView.findViewById(R.id.tv_tip_refund_processing);
		listView.setVisibility(View.GONE);
		tipText.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void initListener() {
		refreshView.setOnRefreshListener(new ProcessingRefundRefreshListener(this));
		refreshView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
		refreshView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");
		refreshView.getLoadingLayoutProxy(false, true).setReleaseLabel("加载更多数据");
	}
	
	
	/**
	 * 公有刷新方法，清空数据并从第一页重新加载
	 */
	public void refresh(){
		if (tipText.getVisibility() == View.VISIBLE) {tipText.setVisibility(View.GONE);}
		if (loadingLayout.getVisibility() == View.GONE) {loadingLayout.setVisibility(View.VISIBLE);}
		// The null check covers refresh being called from outside before initData has created
		// items. Clearing keeps the same list instance rather than replacing it.
		if (items != null && items.size() > 0) {items.clear();}
		pageNo = 1;
		loadPage(pageNo);
	}
	
	/**
	 * 获取处理中
	 * @param pageNo 加载页码
	 */
	void loadPage(int pageNo){
		try {
			RequestParams params = new RequestParams();
			JSONObject jsonObject = new JSONObject();
			JSONObject jo_data = new JSONObject();
			jo_data.put("offlineId", UserSession.offlineShopId);
			//2是处理中订单,3是已经完成的订单,1待处理的订单
			jo_data.put("type", "2");
			jo_data.put("status", "status");
			jo_data.put("pageNow", String.valueOf(pageNo));
			jo_data.put("pageSize", String.valueOf(10));
			jsonObject.put("data", jo_data);
			jsonObject.put("token", UserSession.token);
			// The two-argument constructor encodes the JSON as UTF-8 and labels it text/plain;
			// setContentType then replaces that label with application/json. If building the body
			// throws, the catch only logs it, no request goes out, and nothing here hides the
			// loading panel.
			StringEntity entity = new StringEntity(jsonObject.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/order/vcmOrderList", params, new ProcessingRefundCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
