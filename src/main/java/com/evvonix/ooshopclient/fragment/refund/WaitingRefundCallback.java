/*
 * Applies the reply to WaitingRefundFragment.loadPage to that fragment's shared items and views.
 * Each response first ends the pull animation and hides the loading layout, then leaves either the
 * list or a tip showing. Because it writes the fragment's package-private fields directly, those
 * views and the items list must exist before a request is sent.
 */
package com.evvonix.ooshopclient.fragment.refund;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.ordernew.NewOrder1;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.view.MyListView;

import app.refund.WaitingRefundAdapter;
import app.parse.ResponseParser;

class WaitingRefundCallback extends RequestCallBack<String> {
	final WaitingRefundFragment fragment;
	
	WaitingRefundCallback(WaitingRefundFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		// Failure keeps items as they were, so earlier pages remain in the data while the tip
		// takes over the screen.
		fragment.refreshView.onRefreshComplete();
		fragment.loadingLayout.setVisibility(View.GONE);
		fragment.listView.setVisibility(View.GONE);
		fragment.tipText.setVisibility(View.VISIBLE);
		fragment.tipText.setText("网络访问失败!");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		fragment.refreshView.onRefreshComplete();
		fragment.loadingLayout.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(responseInfo.result)) {
			// Only the code string returned by ResponseHandler is looked at here: 003 or 002 ends
			// in a tip, and otherwise the body is parsed again as a NewOrder1.
			String result = ResponseHandler.parseResponseWithList(responseInfo.result, fragment.getActivity(), (TextView) null, (MyListView) null);
			if (result.equals("003")) {fragment.listView.setVisibility(View.GONE);fragment.tipText.setVisibility(View.VISIBLE);fragment.tipText.setText("用户失效请重新登录!");
			}else if (result.equals("002")) {fragment.listView.setVisibility(View.GONE);fragment.tipText.setVisibility(View.VISIBLE);fragment.tipText.setText("数据异常！");
			}else {
				NewOrder1 newOrder1 = ResponseParser.parseNewOrder(responseInfo.result);
				if (newOrder1 != null) {
					// Rows are shown only for code 001 with success true; 002 or 003 with success
					// false show a tip, and any other combination changes neither list nor tip.
					if (newOrder1.getCode().equals("001") && newOrder1.isSuccess() == true) {
						if (newOrder1.getData() != null && newOrder1.getData() != null) {
							if (newOrder1.getData().getItems() != null && newOrder1.getData().getItems().size() > 0) {
								fragment.listView.setVisibility(View.VISIBLE);
								// Appending works because only refresh and pull-down empty items:
								// page 1 with 10 rows and page 2 with 6 leave 16, and a new
								// adapter (also given httpUtils and the fragment) is bound over
								// all of them.
								fragment.items.addAll(newOrder1.getData().getItems());
								fragment.adapter = new WaitingRefundAdapter(fragment.bitmapUtils,fragment.items,fragment.httpUtils,fragment);
								fragment.listView.setAdapter(fragment.adapter);
							}else if (fragment.items != null && fragment.items.size() > 0) {
								fragment.listView.setVisibility(View.VISIBLE);
								if (fragment.adapter != null) {fragment.adapter.notifyDataSetChanged();}
							}else {
								fragment.listView.setVisibility(View.GONE);
								fragment.tipText.setVisibility(View.VISIBLE);
								fragment.tipText.setText("待处理订单为空！");	
							}
						}
					}else if (newOrder1.getCode().equals("002") && newOrder1.isSuccess() == false) {
						fragment.listView.setVisibility(View.GONE);
						fragment.tipText.setVisibility(View.VISIBLE);
						// Code 002 displays the server's msg text.
						fragment.tipText.setText(newOrder1.getMsg());
					}
					else if (newOrder1.getCode().equals("003") && newOrder1.isSuccess() == false) {
						fragment.listView.setVisibility(View.GONE);
						fragment.tipText.setVisibility(View.VISIBLE);
						fragment.tipText.setText("session失效请重新登录!");
					}
				}else {
					fragment.listView.setVisibility(View.GONE);
					fragment.tipText.setVisibility(View.VISIBLE);
					fragment.tipText.setText("待处理订单为空！");
				}
			}
		}else {
			fragment.listView.setVisibility(View.GONE);
			fragment.tipText.setVisibility(View.VISIBLE);
			fragment.tipText.setText("待处理订单为空！");
		}
	}
}
