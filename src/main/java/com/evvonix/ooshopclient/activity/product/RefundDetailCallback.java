/*
 * Handles the refund detail answer for RefundDetailActivity. The loading layout is hidden in both
 * outcomes. The screen then shows either the scroll view with the refund or the tip view with a
 * message, never both, and showTip makes the switch to the tip state.
 */
package com.evvonix.ooshopclient.activity.product;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.refund.VcmOrderReturnDetail;
import com.evvonix.ooshopclient.utils.ResponseHandler;

/** 退货退款详情请求回调 */
class RefundDetailCallback extends RequestCallBack<String> {

	final RefundDetailActivity activity;

	RefundDetailCallback(RefundDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dialogLayout.setVisibility(View.GONE);
		showTip("网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		activity.dialogLayout.setVisibility(View.GONE);
		if (TextUtils.isEmpty(info.result)) {
			showTip("没有相关退货信息");
			return;
		}
		String code = ResponseHandler.parseResponseWithScroll(info.result, activity,
				activity.tipView, activity.scrollView);
		// Only "002" and "003" stop here. "001" and any other code go on to parse, so an unknown
		// code that carries data still shows the refund.
		if (code.equals("003") || code.equals("002")) {
			return;
		}
		VcmOrderReturnDetail detail = JSON.parseObject(info.result, VcmOrderReturnDetail.class);
		// A null parse result or missing data falls back to the no-refund tip.
		if (detail != null && detail.getData() != null) {
			activity.scrollView.setVisibility(View.VISIBLE);
			activity.tipView.setVisibility(View.GONE);
			activity.showRefund(detail.getData());
		} else {
			showTip("没有相关退货信息");
		}
	}

	private void showTip(String text) {
		activity.scrollView.setVisibility(View.GONE);
		activity.tipView.setVisibility(View.VISIBLE);
		activity.tipView.setText(text);
	}
}
