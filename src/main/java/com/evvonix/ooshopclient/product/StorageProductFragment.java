/*
 * Shows the shop's products held in storage as a paged list with pull-up loading. initView binds
 * the views and the adapter and shows the loading layout. initData creates the product list and
 * calls reload, which resets state and requests page 1. loadPage posts a JSON query and hands the
 * reply to StorageProductCallback, which fills products, updates the views and adjusts pageNo.
 * Since reload reads tipView and waitingLayout, initView has to run before initData.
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
import com.evvonix.ooshopclient.bean.product.ProductDataProductList;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.view.MyListView;

import app.adapter.ProductSellAdapter;
import com.evvonix.ooshopclient.session.UserSession;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

/**
 * 仓库中商品显示
 */
@SuppressLint({"InflateParams","ClickableViewAccessibility"})
public class StorageProductFragment extends BaseFragment{

	// Inflated with no parent view, which the InflateParams suppression on the class covers.
	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_product_storage, null);
	}

	MyListView productListView;
	PullToRefreshScrollView refreshView;
	LinearLayout waitingLayout;
	TextView tipView;
	// Shared with the callback, which appends each loaded page here and hands the list to the
	// adapter; reload empties it.
	List<ProductDataProductList> products;
	ProductSellAdapter adapter;
	// Number of the last page requested; reload sets it to 1 and the callback lowers it when a
	// page fails or comes back empty.
	int pageNo = 1;

	@Override
	public void initData() {
		products = new ArrayList<ProductDataProductList>();
		reload();
	}

	@Override
	public void initView() {
		productListView = (MyListView) rootView.findViewById(R.id.mlv_product_storage);
		refreshView = (PullToRefreshScrollView) rootView.findViewById(R.id.ptrsv_product_storage);
		waitingLayout = (LinearLayout) rootView.findViewById(R.id.id_dialog_take_waiting);
		tipView = (TextView) rootView.findViewById(R.id.tv_tip_take_waiting);
		//设置listview的adapter
		Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
		// The adapter receives the screen's width and height in pixels along with the image and
		// HTTP helpers.
		adapter = new ProductSellAdapter(this,bitmapUtils, getActivity(),defaultDisplay.getWidth(),defaultDisplay.getHeight(),httpUtils);
		productListView.setAdapter(adapter);
		//初始化提示tip
		productListView.setVisibility(View.GONE);
		tipView.setVisibility(View.GONE);
		//显示请求中
		waitingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void initListener() {
		//刷新
		refreshView.setOnRefreshListener(new StorageProductRefreshListener(this));
		// The arguments false and true select only the end loading layout, so these labels apply
		// to pulling up for more data.
		refreshView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
		refreshView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");
		refreshView.getLoadingLayoutProxy(false, true).setReleaseLabel("加载更多数据");

	}

	// For page 3 the body has the form
	// {"data":{"offlineshopid":…,"onSell":"0","pageNow":"3","pageSize":"10"},"token":…}; every
	// value inside data is sent as a string, and the page size is fixed at 10.
	void loadPage(int page) {
		try {
			RequestParams requestParams = new RequestParams();
			JSONObject json = new JSONObject();
			JSONObject data = new JSONObject();
			data.put("offlineshopid", UserSession.offlineShopId);
			data.put("onSell", "0");
			data.put("pageNow",page+"");
			data.put("pageSize",10+"");
			json.put("data", data);
			json.put("token",UserSession.token);
			// The body is sent as UTF-8 JSON; if the charset is rejected, the stack trace is
			// printed and no request goes out.
			StringEntity body = new StringEntity(json.toString(), "UTF-8");
			body.setContentEncoding("UTF-8");
			body.setContentType("application/json");
			requestParams.setBodyEntity(body);
			//发送请求
			httpUtils.send(HttpRequest.HttpMethod.POST,"https://203.0.113.1/restful/appvcmProxyService/product/vcmQueryProductList", requestParams,new StorageProductCallback(this));
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}

	}

	// Starts over from page 1: hides any tip, shows the loading layout, empties the product list
	// and loads the first page. The clear makes the callback's append start from an empty list.
	public void reload() {
		if (tipView.getVisibility() == View.VISIBLE){
			tipView.setVisibility(View.GONE);
		}
		//显示请求中
		if (waitingLayout.getVisibility() == View.GONE){
			waitingLayout.setVisibility(View.VISIBLE);
		}
		if (products != null && products.size() > 0){
			products.clear();
		}
		pageNo = 1;
		loadPage(pageNo);
	}
}
