/*
 * Shows the signed-in user's collection records in a list that can be pulled to refresh. The
 * records are loaded page by page from the server. reloadRecords resets to page 1, clears the
 * list, shows the loading layout and calls loadPage. loadPage posts a JSON body with the user id,
 * shop id, page number and a fixed page size of 10, and RecordCashierCallback handles the reply.
 * The pull gesture at the end of the scroll view goes to RecordCashierPullListener.
 */
package com.evvonix.ooshopclient.cashier;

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
import com.evvonix.ooshopclient.bean.payrecord.VcmAppReceivablesRecordDataItems;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.view.MyListView;

import app.adapter.PayRecordAdapter;
import com.evvonix.ooshopclient.session.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

/**
 * 
 * <b>收银记录</b>
 */
@SuppressLint({"InflateParams" , "ClickableViewAccessibility"})
public class RecordCashierFragment extends BaseFragment {

	/**刷新控件*/
	PullToRefreshScrollView refreshView;
	/**列表*/
	MyListView recordList;
	/**记录集合*/
	List<VcmAppReceivablesRecordDataItems> records;
	
	//loading
	LinearLayout dialogLayout;
	TextView tipText;
	
	// Page numbers start at 1; reloadRecords sets this back to 1.
	int pageNow = 1;// 页面索引 从1开始
	
	/**
	 * 加载数据
	 */
	void loadPage(int page) {
		// The page number and page size are sent as strings inside "data", alongside the session
		// token. Exceptions are only printed, so no request is sent.
		try {
			RequestParams params = new RequestParams();
			JSONObject json = new JSONObject();
			JSONObject jsonData = new JSONObject();
			
			jsonData.put("userId", UserSession.userId);// 用户id
			jsonData.put("offlineId", UserSession.offlineShopId);
			jsonData.put("pageNow", String.valueOf(page));// 页面
			jsonData.put("pageSize", String.valueOf(10));// 个数 10
			
			json.put("data", jsonData);// 数据
			json.put("token", UserSession.token);// token
			//参数放到http请求的body中
			StringEntity paramEntity = new StringEntity(json.toString(), "UTF-8");
			paramEntity.setContentEncoding("UTF-8");
			paramEntity.setContentType("application/json");
			params.setBodyEntity(paramEntity);
			// The response is handled asynchronously by RecordCashierCallback.
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/scanpay/vcmAppReceivablesRecord", params, new RecordCashierCallback(RecordCashierFragment.this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	PayRecordAdapter recordAdapter;
	
	View contentView;
	
	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_record, null);
	}

	@Override 
	public void initData() {
		// The list must exist before reloadRecords is called; reloadRecords also reads the tip and
		// loading views bound in initView.
		records = new ArrayList<VcmAppReceivablesRecordDataItems>();
		reloadRecords();
	}

	@Override
	public void initView() {
		recordList = (MyListView) rootView.findViewById(R.id.mlv_record_list);
		refreshView = (PullToRefreshScrollView) rootView.findViewById(R.id.sv_record_list);
		dialogLayout = (LinearLayout) rootView.findViewById(R.id.id_record_dialog);
		tipText = (TextView) rootView.findViewById(R.id.tv_record_tip);
		contentView = rootView.findViewById(R.id.v_rc);
		// The list and the tip stay hidden, and the loading layout shows, until the first response
		// is handled.
		recordList.setVisibility(View.GONE);
		tipText.setVisibility(View.GONE);
		dialogLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void initListener() {
		refreshView.setOnRefreshListener(new RecordCashierPullListener(RecordCashierFragment.this));
		// The arguments (false, true) select the end-of-list loading layout, so these labels apply
		// to the pull-up gesture only.
		refreshView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
		refreshView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");
		refreshView.getLoadingLayoutProxy(false, true).setReleaseLabel("加载更多数据");
	}
	/**刷新数据  从第一页开始
	 */
	public void reloadRecords() {
		pageNow = 1;
		// The list is cleared in place rather than replaced, so any adapter that holds this list
		// sees it become empty.
		if(records != null && records.size() > 0){
			records.clear();
		}
		if(tipText.getVisibility() == View.VISIBLE){
			tipText.setVisibility(View.GONE);
		}
		if(dialogLayout.getVisibility() == View.GONE){
			dialogLayout.setVisibility(View.VISIBLE);
		}
		loadPage(pageNow);
	}
}
