/*
 * Shows a paged list of on-sale products for the shop in UserSession and lets the user pick one,
 * starting from any position passed in the intent as "pos". Each page is fetched by an HTTP POST
 * of a JSON body, and the reply goes to SelectPayProductCallback. The pull-to-refresh view and the
 * confirm button hand off to their own listener classes. initTitle and reloadProducts use views
 * that setListeners looks up, so they depend on setListeners having run first.
 */
package com.evvonix.ooshopclient.cashier;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.bean.product.ProductDataProductList;
import com.evvonix.ooshopclient.view.MyListView;

import app.adapter.ProductSelectAdapter;
import com.evvonix.ooshopclient.session.UserSession;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

public class SelectPayProductActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Page most recently requested, reset to 1 by reloadProducts.
	 */
	int pageNumber = 1;
	/**
	 * Position of the last tapped row, or -1; it is compared against the next tap to tell a switch
	 * from a repeat.
	 */
	private int selectedPosition = -1;
	/**
	 * Counts repeat taps on the same row; its parity decides whether that row is selected or
	 * cleared.
	 */
	private int clickCount = 0;
	/**
	 * Rows gathered so far; reloadProducts empties it before requesting page 1 again.
	 */
	List<ProductDataProductList> products;

	MyListView listView;
	PullToRefreshScrollView pullRefreshScrollView;
	LinearLayout dialogLayout;
	TextView tipView;

	ProductSelectAdapter adapter;

	/**
	 * Currently chosen row, or -1 when nothing is selected; it starts from the intent position and
	 * is given to the adapter.
	 */
	int selectedIndex = -1;

	@Override
	public void initTitle() {
		// The labels are set only on the end-side loading layout (false, true), which is the
		// pull-up that loads more data.
		pullRefreshScrollView.setOnRefreshListener(new SelectPayProductPullListener(this));
		pullRefreshScrollView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
		pullRefreshScrollView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");
		pullRefreshScrollView.getLoadingLayoutProxy(false, true).setReleaseLabel("加载更多数据");
	}

	@Override
	@SuppressLint("InflateParams")
	public void initParams() {
		setContentView(R.layout.activity_selectpayproduct);
	}

	@Override
	public void loadData() {
		products = new ArrayList<ProductDataProductList>();
		reloadProducts();
	}

	@Override
	public void setListeners() {
		leftSubText.setText("选择付款商品");
		rightLayout.setVisibility(View.VISIBLE);
		rightText1.setText("确认");
		rightText2.setVisibility(View.GONE);
		rightLayout.setOnClickListener(new SelectPayProductClickListener(this));
		listView = (MyListView) findViewById(R.id.mlv_selectpayproduct);
		pullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.ptrsv_selectpayproduct);
		dialogLayout = (LinearLayout) findViewById(R.id.id_dialog_selectpayproduct);
		tipView = (TextView) findViewById(R.id.tv_tip_selectpayproduct);
		// The list and tip stay hidden and the loading dialog stays visible until a page arrives.
		listView.setVisibility(View.GONE);
		tipView.setVisibility(View.GONE);
		dialogLayout.setVisibility(View.VISIBLE);

		if (getIntent() != null) {
			selectedPosition = getIntent().getIntExtra("pos", -1);
			selectedIndex = selectedPosition;
		}
		adapter = new ProductSelectAdapter(this, bitmapUtils, selectedIndex);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Starts a fresh load: hides the tip, shows the loading dialog, empties the list and requests
	 * page 1.
	 */
	public void reloadProducts() {
		if (tipView.getVisibility() == View.VISIBLE) {
			tipView.setVisibility(View.GONE);
		}

		if (dialogLayout.getVisibility() == View.GONE) {
			dialogLayout.setVisibility(View.VISIBLE);
		}

		if (products != null && products.size() > 0) {
			products.clear();
		}
		pageNumber = 1;
		loadProducts(pageNumber);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// First clears the highlight and check icon on every row, so that at most one row looks
		// selected.
		for (int i = 0; i < parent.getCount(); i++) {
			parent.getChildAt(i).setBackgroundColor(Color.parseColor("#00000000"));
			((ImageView) parent.getChildAt(i)
					.findViewById(R.id.iv_product_selected))
					.setImageResource(R.drawable.awe123123);
		}
		selectedIndex = -1;
		// Example: tap row 3 (new), and it is selected with clickCount 0. Tap row 3 again: 0 is
		// even, so it stays cleared with selectedIndex -1, and clickCount becomes 1. A third tap
		// finds 1 odd and selects it again.
		if (selectedPosition != position) { // 表示切换选中的选项
			clickCount = 0;
			view.setBackgroundColor(Color.parseColor("#f0f0f0"));
			((ImageView) view.findViewById(R.id.iv_product_selected))
					.setImageResource(R.drawable.awwew2133);
			selectedIndex = position;
		} else {
			if (clickCount % 2 != 0) {
				view.setBackgroundColor(Color.parseColor("#f0f0f0"));
				((ImageView) view.findViewById(R.id.iv_product_selected))
						.setImageResource(R.drawable.awwew2133);
				selectedIndex = position;
			}
			clickCount++;
		}
		selectedPosition = position;
	}

	void loadProducts(int pageNow) {
		try {
			RequestParams params = new RequestParams();
			JSONObject object = new JSONObject();
			JSONObject data = new JSONObject();
			data.put("offlineshopid", UserSession.offlineShopId);
			data.put("onSell", "1");
			data.put("pageNow", String.valueOf(pageNow));
			// Each request asks for a page of 10 rows. The page number and page size are sent as
			// strings.
			data.put("pageSize", String.valueOf(10));
			object.put("data", data);
			object.put("token", UserSession.token);
			StringEntity stringEntity = new StringEntity(object.toString(),
					"UTF-8");
			stringEntity.setContentEncoding("UTF-8");
			stringEntity.setContentType("application/json");
			params.setBodyEntity(stringEntity);
			httpUtils.send(
					HttpRequest.HttpMethod.POST,
					"https://203.0.113.10/restful/appvcmProxyService/product/vcmQueryProductList",
					params,
					new SelectPayProductCallback(this));
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}

	}
}
