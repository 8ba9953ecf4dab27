/*
 * Handles the server reply to a page request for orders awaiting pickup and updates the views and
 * item list of the owning WaitingTakeFragment. Every outcome first stops the refresh spinner and
 * hides the loading layout. Failures and empty results hide the list and show a tip message. A
 * successful "001" reply appends that page's rows to fragment.items and binds a new
 * TakeWaitingAdapter, which also receives the fragment's httpUtils and screen size. Unlike the
 * completed-orders callback, a reply with a null code is handled as its own data-error case.
 */
package com.evvonix.ooshopclient.fragment.take;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.ordernew.NewOrder1;
import com.evvonix.ooshopclient.utils.ResponseHandler;

import app.takeorder.TakeWaitingAdapter;
import app.parse.ResponseParser;

class WaitingTakeCallback extends RequestCallBack<String> {
	
	final WaitingTakeFragment fragment;
	
	WaitingTakeCallback(WaitingTakeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onFailure(HttpException e, String errorMsg) {
		// Stopping the spinner first releases the pull gesture whether the request failed or
		// succeeded.
		fragment.refreshView.onRefreshComplete();
		fragment.dialogLayout.setVisibility(View.GONE);
		fragment.listView.setVisibility(View.GONE);
		fragment.tipView.setVisibility(View.VISIBLE);
		fragment.tipView.setText("网络访问失败!");
		fragment.statusView.setVisibility(View.GONE);
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> info) {
		fragment.refreshView.onRefreshComplete();
		fragment.dialogLayout.setVisibility(View.GONE);
		
		if (!TextUtils.isEmpty(info.result)) {
			// The raw body, the tip view and the list view go to ResponseHandler. A "003" or "002"
			// result ends handling here and leaves the views as that call set them.
			String code = ResponseHandler.parseResponseWithList(info.result, fragment.getActivity(), fragment.tipView, fragment.listView);
			if (code.equals("003") || code.equals("002")) {
				return;
			}
			//----------------------------解析正常-------------------------------------
			NewOrder1 vcmOrder = ResponseParser.parseNewOrder(info.result);
			if (vcmOrder==null) {
				fragment.listView.setVisibility(View.GONE);
				fragment.tipView.setVisibility(View.VISIBLE);
				fragment.tipView.setText("无待自提验证订单！");
				fragment.statusView.setVisibility(View.GONE);
			}else {
				// Checking for a null code keeps the comparisons below from dereferencing null and
				// sends that reply to the data-error message.
				if (vcmOrder.getCode() != null) {
					if (vcmOrder.getCode().equals("001") 
							&& vcmOrder.isSuccess()) {
						//data
						if (vcmOrder.getData()!=null) {
							if (vcmOrder.getData().getItems() !=null && vcmOrder.getData().getItems().size()>0) {
								fragment.listView.setVisibility(View.VISIBLE);
								// Rows are appended because reload and pull-down clear the list
								// before page 1; after three full pages of 10, the list holds 30
								// rows.
								fragment.items.addAll(vcmOrder.getData().getItems());
								// The adapter reads the display's width and height, so initView
								// must have set display before any reply arrives. A new adapter is
								// built over the full accumulated list on each page.
								fragment.adapter = new TakeWaitingAdapter(fragment.httpUtils, fragment.activity,fragment.display.getWidth(), fragment.display.getHeight(), fragment.items, fragment.bitmapUtils);
								fragment.listView.setAdapter(fragment.adapter);
								fragment.statusView.setVisibility(View.VISIBLE);
							}else if(fragment.items !=null && fragment.items.size()>0){//没有则使用本地数据
								fragment.listView.setVisibility(View.VISIBLE);
								if (fragment.adapter!=null) {
									fragment.adapter.notifyDataSetChanged();
								}
								fragment.statusView.setVisibility(View.VISIBLE);
							}else {
								fragment.listView.setVisibility(View.GONE);
								fragment.tipView.setVisibility(View.VISIBLE);
								fragment.tipView.setText("无待自提验证订单！");
								fragment.statusView.setVisibility(View.GONE);
							}
						}
					}else if (vcmOrder.getCode().equals("002") 
							&& !vcmOrder.isSuccess()) {
						fragment.listView.setVisibility(View.GONE);
						fragment.tipView.setVisibility(View.VISIBLE);
						fragment.tipView.setText(vcmOrder.getMsg());
						fragment.statusView.setVisibility(View.GONE);
					}else if (vcmOrder.getCode().equals("003") 
							&& !vcmOrder.isSuccess()) {
						fragment.listView.setVisibility(View.GONE);
						fragment.tipView.setVisibility(View.VISIBLE);
						fragment.tipView.setText("用户失效请重新登录!");
						fragment.statusView.setVisibility(View.GONE);
					}
				}else {
					fragment.listView.setVisibility(View.GONE);
					fragment.tipView.setVisibility(View.VISIBLE);
					fragment.tipView.setText("数据异常!");
					fragment.statusView.setVisibility(View.GONE);
				}
			}
		} else {
			fragment.listView.setVisibility(View.GONE);
			fragment.tipView.setVisibility(View.VISIBLE);
			fragment.tipView.setText("无待自提验证订单！");
			fragment.statusView.setVisibility(View.GONE);
		}
	}
	
}
