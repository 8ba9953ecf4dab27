/*
 * Handles the order submission response. The dialog opened on submit is closed first. A "001"
 * success finishes the activity, "002" shows the server's message and "003" reports an expired
 * session. An empty or unparsable body reports failure.
 */
package com.evvonix.ooshopclient.cashier;

import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.finance.PayUrlBean;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

import app.parse.ResponseParser;

class OrderGenerateCallback extends RequestCallBack<String> {
	final CashierOrderEditActivity activity;

	OrderGenerateCallback(CashierOrderEditActivity cashierOrderEditActivity) {
		activity = cashierOrderEditActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.showToast("网络访问异常！", activity);
		ProgressDialogUtils.closeProgressDialog(activity);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Closing the dialog before parsing means every branch below leaves no dialog open,
		// including the branches that show nothing.
		ProgressDialogUtils.closeProgressDialog(activity);
		String jsonStr = responseInfo.result;
		if (!TextUtils.isEmpty(jsonStr)) {
			PayUrlBean bean = ResponseParser.parsePayUrlBean(jsonStr);
			if (bean != null) {
				// Code and flag pairings other than these three fall through without any message.
				if (bean.getCode().equals("001") && bean.isSuccess()) {
					ToastUtils.showToast("订单生成成功！", activity);
					activity.finish();
				} else if (bean.getCode().equals("002") && !bean.isSuccess()) {
					ToastUtils.showToast(bean.getMsg(), activity);
				} else if (bean.getCode().equals("003") && !bean.isSuccess()) {
					ToastUtils.showToast("session失效请重新登录！", activity);
				}
			} else {
				ToastUtils.showToast("订单生成失败！", activity);
			}
		} else {
			ToastUtils.showToast("订单生成失败！", activity);
		}
	}

}
