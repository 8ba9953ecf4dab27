/*
 * Shows the current offline shop's orders with status TOPICKUP in a pull-to-refresh list. initView
 * finds the widgets and shows only the loading layout, then initData creates the list and calls
 * reload. reload resets the visible state and page and calls loadOrders, which posts a JSON query
 * with the UserSession shop id and token. The reply goes to WaitingTakeCallback, and pull gestures
 * go to WaitingTakeRefreshListener; both are given this fragment.
 */
package com.evvonix.ooshopclient.fragment.take;

import android.annotation.SuppressLint;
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
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.view.MyListView;

import app.takeorder.TakeWaitingAdapter;
import com.evvonix.ooshopclient.session.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

@SuppressLint("ClickableViewAccessibility")
@SuppressWarnings("deprecation")
public class WaitingTakeFragment extends BaseFragment {
	
	MyListView listView;
	PullToRefreshScrollView refreshView;
	LinearLayout dialogLayout;
	TextView tipView;
	Display display;
	View statusView;
	
	List<Data> items;
	TakeWaitingAdapter adapter;
	
	/**
	 * Page number for pageNow; each reload starts again from 1.
	 */
	int page = 1;//订单页码
	
	@Override
	@SuppressLint("InflateParams")
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_take_waiting, null);
	};
	
	@Override
	public void initData() {
		// The list must exist before reload so the first request starts with no rows.
		items = new ArrayList<>();
		reload();
	}

	@Override
	public void initView() {
		
		// Reads the default display from the host activity, so this needs the fragment to be
		// attached when initView runs.
		display = getActivity().getWindowManager().getDefaultDisplay();
		listView = (MyListView) rootView.findViewById(R.id.mlv_take_waiting);
		refreshView = (PullToRefreshScrollView) rootView.findViewById(R.id.ptrsv_take_waiting);
		dialogLayout = (LinearLayout) rootView.findViewById(R.id.id_dialog_take_waiting);
		tipView = (TextView) rootView.findViewById(R.id.tv_tip_take_waiting);
		statusView = (View) rootView.findViewById(R.id.v_tw);
		
		// Only the loading layout is visible until a reply arrives.
		listView.setVisibility(View.GONE);
		tipView.setVisibility(View.GONE);
		dialogLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void initListener() {
		
		refreshView.setOnRefreshListener(new WaitingTakeRefreshListener(this));
		
		// The (false, true) proxy targets only the bottom loading layout, so these texts show when
		// pulling up.
		refreshView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");//上拉时
		refreshView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");//刷新时
		refreshView.getLoadingLayoutProxy(false, true).setReleaseLabel("加载更多数据");//释放时
	}
	
	//-------------------------------其他方法---------------------------------------------------
	//刷新订单列表
	public void reload(){
		// Uses views set in initView, which must therefore run before initData calls reload.
		if (tipView.getVisibility() == View.VISIBLE) {
			tipView.setVisibility(View.GONE);
		}
		if (dialogLayout.getVisibility() == View.GONE) {
			dialogLayout.setVisibility(View.VISIBLE);
		}
		// Clearing before requesting page 1 stops new results from stacking on old ones; a null
		// list is left alone.
		if(items !=null && items.size()>0){
			items.clear();
		}
		page = 1;
		loadOrders(page);
	}
	
	/*
	 * 加载订单数据
	 */
	void loadOrders(int pageNow){
		try {
			RequestParams params = new RequestParams();
			JSONObject jobject = new JSONObject();
			JSONObject d = new JSONObject();
			d.put("offlineId", UserSession.offlineShopId);
			// Unlike the other tab, this requests TOPICKUP orders; for page 1 the data part sends
			// "pageNow":"1" and "pageSize":"10" as strings.
			d.put("status", "TOPICKUP");//订单状态
			d.put("pageNow", String.valueOf(pageNow));//订单当前页码
			d.put("pageSize", String.valueOf(10));//每页条数
			jobject.put("data", d);
			jobject.put("token", UserSession.token);
			// UTF-8 bytes labelled application/json, so non-ASCII values in the body survive the
			// request.
			StringEntity entity = new StringEntity(jobject.toString(),"UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/order/vcmOrderList",
					params, new WaitingTakeCallback(this));
		} catch (Exception e) {
			// Errors are printed and swallowed; no callback runs, so the loading layout stays as
			// it is.
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResume() {
		// Resuming only runs the superclass code and triggers no new order request.
		super.onResume();
	}
	
}
