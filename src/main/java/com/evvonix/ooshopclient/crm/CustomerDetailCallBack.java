/*
 * Handles the reply to a customer-detail request for CustomerDetailActivity. On success it hides
 * the loading layout and parses the body with ResponseParser. It then uses the reply's code and
 * success flag to either show the member detail or show an error message through the activity.
 */
package com.evvonix.ooshopclient.crm;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerDetail;

import app.parse.ResponseParser;

class CustomerDetailCallBack extends RequestCallBack<String> {

	final CustomerDetailActivity activity;
	
	CustomerDetailCallBack(CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		activity.showError("网络访问失败！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		// The loading layout is hidden only on the success path; onFailure leaves it as it is.
		activity.dialogLayout.setVisibility(View.GONE);
		String result = info.result;
		
		if (!TextUtils.isEmpty(result)) {
			VcmBuyerDetail detail = ResponseParser.parseBuyerDetail(result);
			if (detail != null) {
				// Data is checked before the code, so a "002" or "003" reply that carries no data
				// shows the generic empty-data message instead of its own. A code outside
				// 001/002/003, or one whose success flag does not match, leaves the screen
				// unchanged.
				if (detail.getData() != null) {
					if (detail.getCode().equals("001") && detail.isSuccess()) {
						
						// 加载会员数据
						activity.showDetail(detail.getData());
						
					} else if (detail.getCode().equals("002") && !detail.isSuccess()) {
						
						// 加载失败，给出错误提示
						activity.showError(detail.getMsg());
						
					} else if (detail.getCode().equals("003") && !detail.isSuccess()) {
						
						// session失效，提示重新登录
						activity.showError("session失效请重新登录！");
						
					}
				} else {
					activity.showError("数据为空！");
				}
			} else {
				activity.showError("数据为空！");
			}
		} else {
			activity.showError("数据为空！");
		}
	}

}
