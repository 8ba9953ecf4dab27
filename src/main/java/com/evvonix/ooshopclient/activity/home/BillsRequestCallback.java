/*
 * Handles the bills answer for FinanceCheckingActivity. The loading layout is hidden in every
 * case, and ResponseHandler judges the answer code. On code "001" with a non-empty bill list the
 * bills go into the activity's list and are shown through a new adapter; otherwise the tip text
 * says why nothing is listed.
 */
package com.evvonix.ooshopclient.activity.home;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.finance.FinanceCheckingDatas;
import com.evvonix.ooshopclient.utils.ResponseHandler;

import app.adapter.FinanceCheckingAdapter;

/** The shop's bills (bill/vcmQueryBills) for FinanceCheckingActivity. */
class BillsRequestCallback extends RequestCallBack<String> {

    final FinanceCheckingActivity activity;

    BillsRequestCallback(FinanceCheckingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialogLayout.setVisibility(View.GONE);
        activity.tipText.setVisibility(View.VISIBLE);
        activity.tipText.setText("网络请求失败!");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dialogLayout.setVisibility(View.GONE);
        // An empty body or a code other than "001" returns here without touching the list. The tip
        // and scroll views go to ResponseHandler together with the answer.
        if (TextUtils.isEmpty(responseInfo.result) || !ResponseHandler.parseResponseWithScroll(responseInfo.result,
                activity, activity.tipText, activity.scrollView).equals("001")) {
            return;
        }
        FinanceCheckingDatas datas = JSON.parseObject(responseInfo.result, FinanceCheckingDatas.class);
        if (datas.isSuccess() && datas.getData() != null && datas.getData().getBills() != null
                && datas.getData().getBills().size() > 0) {
            // addAll appends, so a repeated request adds its bills after the ones already held.
            activity.bills.addAll(datas.getData().getBills());
            // Each successful answer builds and sets a new adapter, then feeds it the whole
            // accumulated list.
            activity.billsAdapter = new FinanceCheckingAdapter(activity);
            activity.billsListView.setAdapter(activity.billsAdapter);
            activity.billsAdapter.setBills(activity.bills);
        } else {
            // Also reached when success is false or the bill list is null or empty.
            activity.tipText.setVisibility(View.VISIBLE);
            activity.tipText.setText("暂无账单");
        }
    }
}
