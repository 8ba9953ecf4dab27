/*
 * Handles the reply to a remark update made from CustomerDetailActivity. It closes the progress
 * dialog, reads the reply with the same buyer-detail parser and reports the outcome as a toast. A
 * network failure goes through the activity's error display instead.
 */
package com.evvonix.ooshopclient.crm;

import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerDetail;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

import app.parse.ResponseParser;

class RemarkUpdateCallBack extends RequestCallBack<String> {

	final CustomerDetailActivity activity;
	
	RemarkUpdateCallBack(CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		ProgressDialogUtils.closeProgressDialog(activity);
		activity.showError("网络访问失败！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		// The dialog is closed before any parsing, so it is dismissed on every success-path
		// outcome, including an empty body.
		ProgressDialogUtils.closeProgressDialog(activity);
		String result = info.result;
		
		// 处理数据
		if (!TextUtils.isEmpty(result)) {
			VcmBuyerDetail detail = ResponseParser.parseBuyerDetail(result);
			if (detail != null) {
				// Only the code and success flag are read; the returned data is not shown, so the
				// screen keeps its current detail. A code outside 001/002/003 produces no toast.
				if (detail.getCode().equals("001") && detail.isSuccess()) {
					
					// 备注内容更新成功
					ToastUtils.show("备注内容更新成功！", activity);
					
				} else if (detail.getCode().equals("002") && !detail.isSuccess()) {
					
					// 备注内容更新失败
					ToastUtils.show(detail.getMsg(), activity);
					
				} else if (detail.getCode().equals("003") && !detail.isSuccess()) {
					
					// session失效，提示重新登录
					ToastUtils.show("session失效请重新登录！", activity);
					
				}
			} else {
				ToastUtils.show("备注内容更新失败！", activity);
			}
		} else {
			ToastUtils.show("备注内容更新失败！", activity);
		}
	}

}
