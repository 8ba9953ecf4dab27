/*
 * Turns the home index answer into the four order count labels of OrderTab1Fragment and then
 * reveals its detail area. Both outcomes hide orderDialog first; the labels change only for a 001
 * answer that carries offlineorder counts, otherwise the previous labels and visibility stay.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.home.HomeDataOfflineorder;
import com.evvonix.ooshopclient.bean.home.HomeDatas;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.utils.ToastUtils;

/** The order counts of OrderTab1Fragment (index/vcmIndexUI). */
class IndexResponseCallback extends RequestCallBack<String> {
	final OrderTab1Fragment fragment;

	IndexResponseCallback(OrderTab1Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		fragment.orderDialog.setVisibility(View.GONE);
		ToastUtils.show("网络请求失败", fragment.getActivity());
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		fragment.orderDialog.setVisibility(View.GONE);
		if (TextUtils.isEmpty(info.result) || !ResponseHandler.parseResponse(info.result, fragment.getActivity()).equals("001")) {
			return;
		}
		HomeDatas datas = JSON.parseObject(info.result, HomeDatas.class);
		if (datas.getData() == null || datas.getData().getOfflineorder() == null) {
			return;
		}
		HomeDataOfflineorder counts = datas.getData().getOfflineorder();
		fragment.pickText.setText("待自提(" + counts.getTOPICKUP() + ")");
		fragment.postageText.setText("待发货(" + counts.getWAITDELIVER() + ")");
		// Three counters make up the waiting label; the parentheses combine them before they join
		// the text, so with numeric counts 2, 1 and 0 it reads 待处理(3).
		fragment.refundWaitingText.setText("待处理("
				+ (counts.getWAITREPAYOK() + counts.getWAITSHOPCONFIRM() + counts.getWAITCANCELPAYMENT()) + ")");
		// The processing label combines WAITSHOPRECEP and WAITBUYERDELIVER the same way.
		fragment.refundProcessingText.setText("处理中(" + (counts.getWAITSHOPRECEP() + counts.getWAITBUYERDELIVER()) + ")");
		// Called only after all four labels are set, so the detail area never shows before this
		// answer's counts are in place.
		OrderTab1Fragment.changeDetailVisibility(fragment, true);
	}
}
