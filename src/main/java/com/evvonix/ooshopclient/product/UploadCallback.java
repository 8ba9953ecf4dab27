/*
 * Ends a product upload: the progress dialog closes on every outcome, a network error or empty
 * body shows a failure toast, and only a 001 answer shows success and resets the form.
 */
package com.evvonix.ooshopclient.product;

import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.utils.ToastUtils;

/**
 * Answer of user/vcmUploadPhotos: on success the form is cleared for the next product.
 */
class UploadCallback extends RequestCallBack<String> {
	final PublishProductActivity activity;

	UploadCallback(PublishProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ProgressDialogUtils.closeProgressDialog(activity);
		ToastUtils.showToast("网络请求失败", activity);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogUtils.closeProgressDialog(activity);
		if (TextUtils.isEmpty(responseInfo.result)) {
			ToastUtils.showToast("商品发布失败", activity);
		} else if ("001".equals(ResponseHandler.parseResponse(responseInfo.result, activity))) {
			ToastUtils.showToast("商品发布成功", activity);
			activity.resetForm();
		}
	}
}
