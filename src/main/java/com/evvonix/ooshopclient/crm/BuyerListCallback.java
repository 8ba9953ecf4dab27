/*
 * Handles the reply to a buyer-list request for CrmFragment. Every outcome first stops the
 * pull-to-refresh animation and hides the loading layout. It then either appends the parsed buyers
 * to the fragment's shared buyers list and hands that list to the adapter, or shows an error text
 * and disables rightLayout. Because items are appended rather than replaced, PullRefreshListener
 * clears buyers before asking for page 1 again.
 */
package com.evvonix.ooshopclient.crm;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerList;

import app.parse.ResponseParser;

class BuyerListCallback extends RequestCallBack<String> {
	final CrmFragment fragment;

	BuyerListCallback(CrmFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		fragment.refreshLayout.onRefreshComplete();
		fragment.dialogLayout.setVisibility(View.GONE);
		fragment.showError("网络访问失败!");
		fragment.rightLayout.setEnabled(false);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		fragment.refreshLayout.onRefreshComplete();
		fragment.dialogLayout.setVisibility(View.GONE);
		String response = responseInfo.result;

		if (!TextUtils.isEmpty(response)) {
			VcmBuyerList result = ResponseParser.parseBuyerList(response);
			if (result != null) {
				if (result.getCode() != null) {
					// Only code "001" together with isSuccess() is treated as data. "002" shows
					// the server's own msg, "003" shows the re-login text, and any other code
					// changes nothing beyond hiding the loading views.
					if (result.getCode().equals("001") && result.isSuccess()) {
						if (result.getData() != null) {
							if (result.getData().getItems() != null
									&& result.getData().getItems().size() > 0) {
								fragment.listView.setVisibility(View.VISIBLE);
								fragment.buyers.addAll(result.getData()
										.getItems());
								// The adapter gets the whole accumulated list, not just the page
								// that just arrived.
								fragment.adapter.setItems(fragment.buyers);
							} else {
								if (fragment.buyers != null
										&& fragment.buyers.size() > 0) {
									fragment.listView
											.setVisibility(View.VISIBLE);
									if (fragment.adapter != null) {
										fragment.adapter
												.notifyDataSetChanged();
									}
								} else {
									fragment.showError("客户列表数据为空！");
									fragment.rightLayout.setEnabled(false);
								}
							}
						} else {
							fragment.showError("客户列表数据为空！");
							fragment.rightLayout.setEnabled(false);
						}
					} else if (result.getCode().equals("002")
							&& !result.isSuccess()) {
						fragment.showError(result.getMsg());
						fragment.rightLayout.setEnabled(false);
					} else if (result.getCode().equals("003")
							&& !result.isSuccess()) {
						fragment.showError("session失效请重新登录！");
						fragment.rightLayout.setEnabled(false);
					}
				} else {
					fragment.showError("客户列表数据为空！");
					fragment.rightLayout.setEnabled(false);
				}
			} else {
				fragment.showError("客户列表数据为空！");
				fragment.rightLayout.setEnabled(false);
			}

		} else {
			fragment.showError("客户列表数据为空！");
			fragment.rightLayout.setEnabled(false);
		}
	}
}
