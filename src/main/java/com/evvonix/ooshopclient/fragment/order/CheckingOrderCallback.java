/*
 * Handles the reply to the bill query sent by CheckingOrderFragment. Both outcomes hide the
 * fragment's loading layout, and a failure also shows a toast. A success is first screened through
 * ResponseHandler for the "003" and "002" codes. It is then parsed with fastjson into
 * FinanceCheckingDatas and handed to a new FinanceCheckingAdapter on the fragment's bill list.
 */
package com.evvonix.ooshopclient.fragment.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.finance.FinanceCheckingDatas;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.utils.ToastUtils;

import app.adapter.FinanceCheckingAdapter;

/**
 * 对帐单网络请求回调
 * 
 * @ClassName: CheckingOrderCallback
 */
class CheckingOrderCallback extends RequestCallBack<String> {
	final CheckingOrderFragment fragment;
	CheckingOrderCallback(CheckingOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		fragment.dialogLayout.setVisibility(View.GONE);
		ToastUtils.show("网络请求失败", fragment.getActivity());
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		fragment.dialogLayout.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(responseInfo.result)) {
			String responseCode = ResponseHandler.parseResponseWithScroll(
					responseInfo.result, fragment.getActivity(),
					(TextView) null, (ScrollView) null);
			// Any code other than "003" or "002" lets the body be parsed again as bill data.
			if (!responseCode.equals("003") && !responseCode.equals("002")) {// 可以解析数据
				FinanceCheckingDatas datas = JSON.parseObject(responseInfo.result,
						FinanceCheckingDatas.class);
				// Bills are shown only when the code is "001", success is true and a data block is
				// present.
				if (datas != null && datas.getCode().equals("001")
						&& datas.isSuccess() && datas.getData() != null) {
					// A missing or empty bill list leaves the list view's current adapter
					// untouched, so rows from an earlier load stay on screen.
					if (datas.getData().getBills() != null
							&& datas.getData().getBills().size() > 0) {
						FinanceCheckingAdapter adapter = new FinanceCheckingAdapter(
								fragment.getActivity());
						// A new adapter is created and attached on every successful load, and only
						// then filled with the bills.
						fragment.billListView.setAdapter(adapter);
						adapter.setBills(datas.getData().getBills());
					}
				}
			}
		}
	}
}
