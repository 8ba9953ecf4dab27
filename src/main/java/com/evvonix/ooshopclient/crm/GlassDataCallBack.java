/*
 * Handles the reply to an optometry-data page request for CustomerYgDataActivity. Both outcomes
 * first end the pull-to-refresh animation and hide the loading layout, so neither leaves the
 * spinner running. A successful "001" reply appends its items to the activity's shared list and
 * hands the whole list to the adapter. Other codes and unparsable or empty bodies show an error
 * instead.
 */
package com.evvonix.ooshopclient.crm;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerGlass;

import app.parse.ResponseParser;

class GlassDataCallBack extends RequestCallBack<String> {

	final CustomerYgDataActivity activity;
	
	GlassDataCallBack(CustomerYgDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		activity.refreshView.onRefreshComplete();
		activity.dialogLayout.setVisibility(View.GONE);
		activity.showError("网络访问失败！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		activity.refreshView.onRefreshComplete();
		activity.dialogLayout.setVisibility(View.GONE);
		String result = info.result;
		if (!TextUtils.isEmpty(result)) {
			VcmBuyerGlass buyerGlass = ResponseParser.parseBuyerGlass(result);
			if (buyerGlass != null) {
				// The code is checked before the data, unlike the detail callback, so "002" and
				// "003" replies get their own messages even when no data is present.
				if (buyerGlass.getCode().equals("001") && buyerGlass.isSuccess()) {
					if (buyerGlass.getData() != null) {
						if (buyerGlass.getData().getItems() != null && buyerGlass.getData().getItems().size() > 0) {
							activity.listView.setVisibility(View.VISIBLE);
							// Items are appended, not replaced: page 2's rows follow page 1's. The
							// pull-down listener clears the list when a fresh start is wanted.
							activity.items.addAll(buyerGlass.getData().getItems());
							activity.adapter.setGlasses(activity.items);
						} else {
							// An empty page after earlier pages, e.g. pulling up past the last
							// page, keeps the rows already shown. The empty-data error appears
							// only when nothing was ever loaded.
							if (activity.items != null && activity.items.size() > 0) {
								activity.listView.setVisibility(View.VISIBLE);
								if (activity.adapter != null) {
									activity.adapter.notifyDataSetChanged();
								}
							} else {
								activity.showError("验光数据为空!");
							}
						}
					} else {
						activity.showError("验光数据为空!");
					}
				} else if (buyerGlass.getCode().equals("002") && !buyerGlass.isSuccess()) {
					activity.showError(buyerGlass.getMsg());
				} else if (buyerGlass.getCode().equals("003") && !buyerGlass.isSuccess()) {
					activity.showError("session失效请重新登录!");
				}
			} else {
				activity.showError("验光数据为空!");
			}
		} else {
			activity.showError("验光数据为空!");
		}
	}

}
