/*
 * Handles each page of the shipped-order list for AlreadyDeliveryFragment. Both outcomes first end
 * the pull-to-refresh and hide the loading layout. The body goes to ResponseHandler along with the
 * tip text and list view, and is then parsed into NewOrder1. A "001" page is appended to the
 * fragment's orders and shown through a freshly built DeliveredOrderAdapter. Other outcomes hide
 * the list and footer and show a message in the tip text.
 */
package com.evvonix.ooshopclient.fragment.delivery;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.ordernew.NewOrder1;
import com.evvonix.ooshopclient.utils.ResponseHandler;

import delivery.DeliveredOrderAdapter;
import app.parse.ResponseParser;

class AlreadyDeliveryCallBack extends RequestCallBack<String> {

	final AlreadyDeliveryFragment fragment;
	
	AlreadyDeliveryCallBack(AlreadyDeliveryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		fragment.refreshLayout.onRefreshComplete();
		fragment.emptyLayout.setVisibility(View.GONE);
		fragment.listView.setVisibility(View.GONE);
		fragment.tipText.setVisibility(View.VISIBLE);
		fragment.tipText.setText("网络访问失败!");
		// The footer is hidden whenever the list is hidden and shown whenever the list is visible.
		fragment.footerView.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		fragment.refreshLayout.onRefreshComplete();
		fragment.emptyLayout.setVisibility(View.GONE);
		String result = info.result;
		
		if (!TextUtils.isEmpty(result)) {
			
			// 解析ResponseBody
			String state = ResponseHandler.parseResponseWithList(result, fragment.getActivity(), fragment.tipText,
					fragment.listView);
			// On state "002" or "003" this method returns at once, leaving the views as they stand
			// after the handler call.
			if (state.equals("003") || state.equals("002")) {
				return;
			}
			
			// 解析订单数据JSON
			NewOrder1 order = ResponseParser.parseNewOrder(result);
			if (order != null) {
				// A "001" reply with null data changes nothing beyond the already hidden loading
				// layout.
				if (order.getCode().equals("001") && order.isSuccess()) {
					
					// 检验数据是否为空
					if (order.getData() != null) {
						
						// 检验订单数据是否为空
						if (order.getData().getItems() != null && order.getData().getItems().size() > 0) {
							
							// 刷新数据
							fragment.listView.setVisibility(View.VISIBLE);
							// Pages accumulate: page 2's items follow page 1's. A new adapter over
							// the whole list replaces the old one on every non-empty page.
							fragment.orders.addAll(order.getData().getItems());
							fragment.adapter = new DeliveredOrderAdapter(fragment.activity, fragment.orders, 
									fragment.bitmapUtils);
							fragment.listView.setAdapter(fragment.adapter);
							fragment.footerView.setVisibility(View.VISIBLE);
							
						} else if (fragment.orders != null && fragment.orders.size() > 0) {
							
							// 已经有数据，刷新本地数据
							fragment.listView.setVisibility(View.VISIBLE);
							// Reached when a later page is empty but earlier pages were loaded,
							// e.g. pulling up past the last page; the rows already shown are kept.
							if (fragment.adapter != null) {
								fragment.adapter.notifyDataSetChanged();
							}
							fragment.footerView.setVisibility(View.VISIBLE);
							
						} else {
							// Only when no order was ever loaded does an empty page show the
							// no-orders message.
							fragment.listView.setVisibility(View.GONE);
							fragment.tipText.setVisibility(View.VISIBLE);
							fragment.tipText.setText("无已发货订单！");
							fragment.footerView.setVisibility(View.GONE);
						}
						
					}
					
				} else if (order.getCode().equals("002") && !order.isSuccess()) {
					fragment.listView.setVisibility(View.GONE);
					fragment.tipText.setVisibility(View.VISIBLE);
					fragment.tipText.setText(order.getMsg());
					fragment.footerView.setVisibility(View.GONE);
				} else if (order.getCode().equals("003") && !order.isSuccess()) {
					fragment.listView.setVisibility(View.GONE);
					fragment.tipText.setVisibility(View.VISIBLE);
					fragment.tipText.setText("session失效请重新登录");
					fragment.footerView.setVisibility(View.GONE);
				}
			} else {
				fragment.listView.setVisibility(View.GONE);
				fragment.tipText.setVisibility(View.VISIBLE);
				fragment.tipText.setText("无已发货订单！");
				fragment.footerView.setVisibility(View.GONE);
			}
			
		} else {
			fragment.listView.setVisibility(View.GONE);
			fragment.tipText.setVisibility(View.VISIBLE);
			fragment.tipText.setText("无已发货订单！");
			fragment.footerView.setVisibility(View.GONE);
		}
	}
}
