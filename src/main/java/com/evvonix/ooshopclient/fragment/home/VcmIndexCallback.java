/*
 * Answers the workspace index request: both outcomes first end a pending pull refresh, a failure
 * then shows a network error toast, and a 001 answer fills the shop header and three order count
 * tabs from whichever parts of the data are present. It shares refreshState with
 * PullTouchListener, which sets REFRESHING on release.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.home.HomeData;
import com.evvonix.ooshopclient.bean.home.HomeDatas;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.utils.ToastUtils;

/** Fills the workspace from index/vcmIndexUI: the shop header and the order counts; ends a pull refresh. */
class VcmIndexCallback extends RequestCallBack<String> {
	final WorkspaceFragment fragment;

	VcmIndexCallback(WorkspaceFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Acts only in REFRESHING, so an answer to a load that no pull started leaves the header state
	 * alone.
	 */
	private void endRefresh() {
		if (fragment.refreshState == fragment.STATE_REFRESHING) {
			fragment.refreshState = fragment.STATE_NORMAL;
			fragment.updateRefreshHeader();
		}
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		endRefresh();
		ToastUtils.show("网络请求失败", fragment.getActivity());
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		endRefresh();
		if (TextUtils.isEmpty(info.result) || !ResponseHandler.parseResponse(info.result, fragment.getActivity()).equals("001")) {
			return;
		}
		HomeData data = JSON.parseObject(info.result, HomeDatas.class).getData();
		if (data == null) {
			return;
		}
		// Header and tabs are filled independently, so an answer carrying only one of offlineuser
		// and offlineorder still updates that part.
		if (data.getOfflineuser() != null) {
			fragment.shopUsername.setText(data.getOfflineuser().getUsername());
			// Shop name and address are joined with one space into a single line.
			fragment.shopAddress.setText(data.getOfflineuser().getOffline_shop_name() + " " + data.getOfflineuser().getAddress());
			fragment.bitmapUtils.display(fragment.shopIcon, data.getOfflineuser().getShop_logo());
		}
		if (data.getOfflineorder() != null) {
			fragment.leftTabText.setText("待自提(" + data.getOfflineorder().getTOPICKUP() + ")");
			fragment.centerTabText.setText("待发货(" + data.getOfflineorder().getWAITDELIVER() + ")");
			fragment.rightTabText.setText("退款/退货(" + data.getOfflineorder().getTREAT() + ")");
		}
	}
}
