/*
 * Handles the reply to an order-list request for CrmOrderListActivity, following the same pattern
 * as the buyer list. It stops the refresh animation and hides the loading layout, then either
 * appends the parsed orders to the activity's orders list or shows an error. Orders accumulate
 * across pages, so OrderListRefreshListener clears them on pull-down before page 1 is requested.
 */
package com.evvonix.ooshopclient.crm;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.ordernew.NewOrder1;

import app.adapter2.OrderListAdapter;
import app.parse.ResponseParser;

class OrderListCallback extends RequestCallBack<String> {
	final CrmOrderListActivity activity;

	OrderListCallback(CrmOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.refreshLayout.onRefreshComplete();
		activity.dialogLayout.setVisibility(View.GONE);
		activity.showError("网络访问异常!");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.refreshLayout.onRefreshComplete();
		activity.dialogLayout.setVisibility(View.GONE);
		String response = responseInfo.result;
		if (!TextUtils.isEmpty(response)) {
			NewOrder1 newOrder = ResponseParser.parseNewOrderWithItems(response);
			if (newOrder != null) {
				// Only "001" with isSuccess() yields data. "002" shows the server msg, "003" shows
				// the re-login text, and other codes leave the screen as it is.
				if (newOrder.getCode().equals("001") && newOrder.isSuccess()) {
					if (newOrder.getData() != null) {
						if (newOrder.getData() != null) {
							if (newOrder.getData().getItems() != null
									&& newOrder.getData().getItems().size() > 0) {
								activity.listView.setVisibility(View.VISIBLE);
								activity.orders.addAll(newOrder.getData()
										.getItems());
								// Each non-empty page builds a new OrderListAdapter over the whole
								// accumulated orders list and sets it on the list view. The buyer
								// list instead reuses one adapter.
								activity.adapter = new OrderListAdapter(
										activity.bitmapUtils, activity.orders,
										activity);
								activity.listView.setAdapter(activity.adapter);
							} else {
								if (activity.orders != null
										&& activity.orders.size() > 0) {
									activity.listView.setVisibility(View.VISIBLE);
									if (activity.adapter != null) {
										activity.adapter
												.notifyDataSetChanged();
									}
								} else {
									activity.showError("订单数据为空!");
								}
							}
						} else {
							activity.showError("订单数据为空!");
						}
					} else {
						activity.showError("订单数据为空!");
					}
				} else if (newOrder.getCode().equals("002")
						&& !newOrder.isSuccess()) {
					activity.showError(newOrder.getMsg());
				} else if (newOrder.getCode().equals("003")
						&& !newOrder.isSuccess()) {
					activity.showError("session失效请重新登录!");
				}
			} else {
				activity.showError("订单数据为空!");
			}
		} else {
			activity.showError("订单数据为空!");
		}
	}
}
