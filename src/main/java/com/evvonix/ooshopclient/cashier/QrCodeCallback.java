/*
 * Turns the payment URL response into a QR code on the fragment. The progress dialog is closed,
 * the body is parsed into PayUrlBean, and on code "001" with data the code_url is drawn into
 * qrCodeImage and shown. Other codes, empty bodies and network failures end in toasts. These
 * branches test only the code, not the success flag.
 */
package com.evvonix.ooshopclient.cashier;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.google.zxing.WriterException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.finance.PayUrlBean;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

import app.parse.ResponseParser;
import com.evvonix.ooshopclient.qrcode.QrCodeGenerator;

class QrCodeCallback extends RequestCallBack<String> {
	final ImmediateCashierFragment fragment;

	QrCodeCallback(ImmediateCashierFragment immediateCashierFragment) {
		fragment = immediateCashierFragment;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogUtils.closeProgressDialog(fragment.getActivity());
		if (!TextUtils.isEmpty(responseInfo.result)) {
			PayUrlBean bean = ResponseParser.parsePayUrlBean(responseInfo.result);
			if (bean != null) {
				if (bean.getCode().equals("001")) {
					if (bean.getData() != null) {
						try {
							// The side length is 180dp converted to pixels, so on a display
							// density of 2.0 the bitmap is 360 by 360.
							Bitmap bitmap = QrCodeGenerator.generate(bean
									.getData().getCode_url(), (int) TypedValue
									.applyDimension(
											TypedValue.COMPLEX_UNIT_DIP, 180f,
											fragment.activity.getResources()
													.getDisplayMetrics()));
							fragment.qrCodeImage.setImageBitmap(bitmap);
							fragment.qrCodeImage.setVisibility(View.VISIBLE);
						} catch (WriterException e) {
							e.printStackTrace();
						}

					} else {
						ToastUtils.showToast("获取支付二维码失败!",
								fragment.activity);
					}
				} else if (bean.getCode().equals("002")) {
					ToastUtils.showToast(bean.getMsg(),
							fragment.activity);

				} else if (bean.getCode().equals("003")) {
					ToastUtils.showToast("Session失效请重新登录!",
							fragment.activity);
				}
			} else {
				// A body that parses to null gets the same failure toast as an empty body.
				ToastUtils.showToast(" 获取支付二维码失败!", fragment.activity);
			}
		} else {
			ToastUtils.showToast(" 获取支付二维码失败!", fragment.activity);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// The dialog is closed here as well, so a failed request never leaves it on screen.
		ProgressDialogUtils.closeProgressDialog(fragment.getActivity());
		ToastUtils.showToast("网络请求失败!", fragment.activity);
	}

}
