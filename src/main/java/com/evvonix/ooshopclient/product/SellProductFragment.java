/*
 * Shows the current shop's products that are on sale, fetched ten at a time by a JSON POST
 * request. initView binds the views and starts in a waiting state with the list hidden.
 * initListener attaches pull-to-refresh at the bottom of the scroll view. initData creates the
 * product list and calls reload, which clears the list, returns to page one and calls
 * loadProducts. Responses go to a SellProductCallback that receives this fragment, and the refresh
 * listener gets it too. reload reads the waiting views, so initView must have run before initData.
 */
package com.evvonix.ooshopclient.product;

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
import app.adapter.ProductSellAdapter2;
import com.evvonix.ooshopclient.bean.product.ProductDataProductList;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.session.UserSession;
import com.evvonix.ooshopclient.view.MyListView;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

@SuppressLint("ClickableViewAccessibility") public class SellProductFragment extends BaseFragment{

	MyListView productListView;
	PullToRefreshScrollView refreshView;
	ProductSellAdapter2 productAdapter;
	LinearLayout waitingLayout;
	TextView waitingText;
	List<ProductDataProductList> products;
	/**
	 * Page number last requested, starting at 1; reload always sets it back to 1.
	 */
	int currentPage = 1;
	
	@Override
	@SuppressLint("InflateParams")
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_product_sell,null);
	}

	@Override
	public void initData() {
		products = new ArrayList<ProductDataProductList>();
		reload();
	}

	@Override
	public void initView() {
		productListView = (MyListView) rootView.findViewById(R.id.mlv_product_sell);
		refreshView = (PullToRefreshScrollView) rootView.findViewById(R.id.ptrsv_product_sell);
		waitingLayout = (LinearLayout) rootView.findViewById(R.id.id_dialog_take_waiting);
		waitingText = (TextView) rootView.findViewById(R.id.tv_tip_take_waiting);
		// Until data arrives only the waiting layout is visible; the list and the tip text stay
		// hidden.
		productListView.setVisibility(View.GONE);
		waitingText.setVisibility(View.GONE);
		waitingLayout.setVisibility(View.VISIBLE);
		Display display = this.getActivity().getWindowManager().getDefaultDisplay();
		// The adapter gets the screen width and height, plus the bitmapUtils and httpUtils
		// inherited from BaseFragment.
		productAdapter = new ProductSellAdapter2(this, bitmapUtils, this.getActivity(), display.getWidth(), display.getHeight(),httpUtils);
		productListView.setAdapter(productAdapter);
	}

	@Override
	public void initListener() {
		refreshView.setOnRefreshListener(new SellProductRefreshListener(this));
		// Labels are set only on the end loading layout (includeStart false, includeEnd true),
		// which is the one shown when pulling up for more data.
		refreshView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
		refreshView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");
		refreshView.getLoadingLayoutProxy(false, true).setReleaseLabel("加载更多数据");
	}
	
	/**
	 * 加载在售商品数据
	 */
	void loadProducts(int currentPage) {
		try {
			RequestParams params = new RequestParams(); 
			JSONObject json = new JSONObject();
			JSONObject data = new JSONObject();
			data.put("offlineshopid", UserSession.offlineShopId); 
			data.put("onSell", "1");
			// Paging values are sent as strings; for example, page 2 sends pageNow "2" with
			// pageSize "10".
			data.put("pageNow", String.valueOf(currentPage));
			data.put("pageSize", String.valueOf(10));
			json.put("data", data);
			json.put("token", UserSession.token);
			StringEntity jsonParam = new StringEntity(json.toString(),
					"UTF-8");
			jsonParam.setContentEncoding("UTF-8");
			jsonParam.setContentType("application/json");
			params.setBodyEntity(jsonParam);
			// The request runs asynchronously, so this method returns before any data arrives;
			// SellProductCallback handles the result.
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/product/vcmQueryProductList",
					params, new SellProductCallback(this));

		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
	}
	
	public void reload() {
		if (waitingText.getVisibility() == View.VISIBLE) {
			waitingText.setVisibility(View.GONE);
		}
		if (waitingLayout.getVisibility() == View.GONE) { 
			waitingLayout.setVisibility(View.VISIBLE);
		}	
		// The null check matters only if reload runs before initData has created the list.
		if (null != products && products.size() > 0) {
			products.clear();
		}
		currentPage = 1;
		loadProducts(currentPage);
	}

}
