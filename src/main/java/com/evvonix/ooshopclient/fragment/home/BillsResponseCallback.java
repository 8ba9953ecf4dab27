/*
 * Both outcomes first hide the fragment's bill loading view; a failure then shows a network error
 * toast, while a success fills the bill list only when the code is 001 and the parsed body reports
 * success with data.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.finance.FinanceCheckingDatas;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.utils.ToastUtils;

import app.adapter.FinanceCheckingAdapter;

/** The bills tab of OrderTab1Fragment (bill/vcmQueryBills). */
class BillsResponseCallback extends RequestCallBack<String> {
	/**
	 * Reaches the fragment's package-private views directly, so the fragment must still hold them
	 * when the answer arrives.
	 */
	final OrderTab1Fragment fragment;

	BillsResponseCallback(OrderTab1Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		// Hidden before anything else so the loading view never stays up, whichever path follows.
		fragment.billDialog.setVisibility(View.GONE);
		ToastUtils.show("网络请求失败", fragment.getActivity());
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		fragment.billDialog.setVisibility(View.GONE);
		// An empty body or a code other than 001 stops here and leaves the list as it was.
		if (TextUtils.isEmpty(info.result) || !ResponseHandler.parseResponse(info.result, fragment.getActivity()).equals("001")) {
			return;
		}
		FinanceCheckingDatas datas = JSON.parseObject(info.result, FinanceCheckingDatas.class);
		if (datas.isSuccess() && datas.getData() != null) {
			// A new adapter is made on every good answer, so each load replaces the shown bills
			// instead of adding to them.
			FinanceCheckingAdapter adapter = new FinanceCheckingAdapter(fragment.getActivity());
			fragment.billListView.setAdapter(adapter);
			adapter.setBills(datas.getData().getBills());
		}
	}
}
