/*
 * Lists a customer's glasses data ten records per page. loadData reads the buyer id from the
 * intent's "bundle" extra and requests page 1, and GlassDataCallBack, built with this activity,
 * receives each reply. Pull-to-refresh is handled by CustomerYgRefreshListener, which also holds
 * this activity. The items list and the adapter are created in loadData after the first request is
 * sent.
 */
package com.evvonix.ooshopclient.crm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerGlassDataItem;
import com.evvonix.ooshopclient.view.MyListView;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

import app.adapter2.GlassDataAdapter;
import com.evvonix.ooshopclient.session.UserSession;

public class CustomerYgDataActivity extends BaseActivity {

	/**
	 * 数据读取 顶部空视图布局
	 */
	LinearLayout dialogLayout;

	/**
	 * 验光数据列表
	 */
	MyListView listView;

	/**
	 * 空视图文本提示
	 */
	TextView tipText;

	/**
	 * 可拉动刷新的ScrollView
	 */
	PullToRefreshScrollView refreshView;

	/**
	 * 这个客户的id
	 */
	private String buyerId;

	/**
	 * 加载的页数
	 */
	int pageNum = 1;

	/**
	 * 验光数据的集合
	 */
	List<VcmBuyerGlassDataItem> items;

	GlassDataAdapter adapter;

	/**
	 * 加载指定页的验光数据
	 */
	void loadPage(int pn) {
		// pageNow and pageSize are sent as strings; page 1 becomes "pageNow":"1","pageSize":"10".
		try {
			RequestParams params = new RequestParams();
			JSONObject object = new JSONObject();
			JSONObject jo = new JSONObject();
			jo.put("buyerid", buyerId);
			jo.put("pageNow", String.valueOf(pn));
			jo.put("pageSize", String.valueOf(10));
			object.put("data", jo);
			object.put("token", UserSession.token);
			StringEntity se = new StringEntity(object.toString(), "UTF-8");
			se.setContentEncoding("UTF-8");
			se.setContentType("application/json");
			params.setBodyEntity(se);
			httpUtils.send(HttpRequest.HttpMethod.POST,
					"https://203.0.113.10/restful/appvcmProxyService/buyer/buyerGlass", params,
					new GlassDataCallBack(this));
		} catch (UnsupportedCharsetException e) {
			// On a charset failure nothing is sent, and the loading layout is not hidden here.
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the detail screen, this leaves dialogLayout alone, so each caller in loadData hides
	 * it first.
	 */
	void showError(String msg) {
		listView.setVisibility(View.GONE);
		tipText.setVisibility(View.VISIBLE);
		tipText.setText(msg);
	}

	@Override
	public void initParams() {
		setContentView(R.layout.activity_customer_yg_data);
	}

	@Override
	public void loadData() {
		if (getIntent() != null) {
			if (getIntent().getBundleExtra("bundle") != null) {
				// Reads the value that CustomerDetailActivity stored with putString; a String is
				// Serializable, so the cast succeeds.
				if (getIntent().getBundleExtra("bundle").getSerializable("buyerid") != null) {
					buyerId = (String) getIntent().getBundleExtra("bundle")
							.getSerializable("buyerid");
					// Every loadData call starts again from page 1.
					pageNum = 1;
					loadPage(pageNum);
				}else {
					dialogLayout.setVisibility(View.GONE);
					showError("数据异常！");
				}
			}else {
				dialogLayout.setVisibility(View.GONE);
				showError("数据异常！");
			}
		}else {
			dialogLayout.setVisibility(View.GONE);
			showError("数据异常！");
		}

		// These run in the error branches too, so the list view always ends up with an adapter.
		items = new ArrayList<VcmBuyerGlassDataItem>();
		adapter = new GlassDataAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void setListeners() {
		dialogLayout = (LinearLayout) findViewById(R.id.id_dialog_yg);
		listView = (MyListView) findViewById(R.id.mlv_crm_yg);
		tipText = (TextView) findViewById(R.id.tv_tip_crm_yg);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.ptrsv_crm_yg);
	}

	@Override
	public void initTitle() {
		leftSubText.setText("配镜数据");
		// getLoadingLayoutProxy(false, true) targets only the end of the view, so these labels
		// apply to pulling up to load more.
		refreshView.setOnRefreshListener(new CustomerYgRefreshListener(this));
		refreshView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
		refreshView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");
		refreshView.getLoadingLayoutProxy(false, true).setReleaseLabel("加载更多数据");
	}
}
