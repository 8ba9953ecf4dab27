/*
 * Handles the order detail response. The body is parsed into QueryGenerateOrder. On code "001"
 * with success set and an orderWait present, the order is stored on the activity, the loading and
 * tip views give way to the scroll view, and the order and glass data are bound. An empty body, a
 * parse failure or missing data shows an error instead.
 */
package com.evvonix.ooshopclient.cashier;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.cashier.QueryGenerateOrder;

import app.parse.ResponseParser;

class OrderDetailCallback extends RequestCallBack<String> {
	final CashierOrderDetailActivity activity;

	OrderDetailCallback(CashierOrderDetailActivity cashierOrderDetailActivity) {
		activity = cashierOrderDetailActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.showError("网络访问失败!");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String jsonStr = responseInfo.result;
		if (!TextUtils.isEmpty(jsonStr)) {
			QueryGenerateOrder bean = ResponseParser.parseQueryGenerateOrder(jsonStr);
			if (bean != null) {
				// Only three cases are handled: "001" with success, and "002" or "003" without it.
				// Any other code or flag pairing shows nothing and leaves the loading views as
				// they are.
				if (bean.getCode().equals("001") && bean.isSuccess()) {
					if (bean.getData() != null && bean.getData().getOrderWait() != null) {
						activity.orderWait = bean.getData().getOrderWait();
						activity.loadingLayout.setVisibility(View.GONE);
						activity.tipText.setVisibility(View.GONE);
						activity.scrollView.setVisibility(View.VISIBLE);
						activity.bindOrder(bean.getData().getOrderWait());
						activity.showGlassData(bean.getData().getGlass());
					} else {
						activity.showError("订单详情数据异常！");
					}
				} else if (bean.getCode().equals("002") && !bean.isSuccess()) {
					// For "002" the server's own message is shown as the error.
					activity.showError(bean.getMsg());
				} else if (bean.getCode().equals("003") && !bean.isSuccess()) {
					activity.showError("session失效请重新登录！");
				}
			} else {
				activity.showError("订单详情数据异常！");
			}
		} else {
			activity.showError("订单详情数据异常！");
		}
	}

}
