/*
 * Handles the reply to the fragment's payment-record request and puts the fragment into one of two
 * states: records listed, or the list hidden with a tip shown. It writes straight into the
 * fragment's fields (records, recordAdapter, the list, tip and content views), so those views must
 * be bound before any request is sent. New items are appended to the fragment's existing records.
 * The pull listener clears that list before a first-page reload, which keeps page 1 from being
 * added twice.
 */
package com.evvonix.ooshopclient.cashier;

import android.text.TextUtils;
import android.view.View;

import app.adapter.PayRecordAdapter;
import app.parse.ResponseParser;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.payrecord.VcmAppReceivablesRecord;

class RecordCashierCallback extends RequestCallBack<String> {
    final RecordCashierFragment fragment;

    RecordCashierCallback(RecordCashierFragment recordCashierFragment) {
        this.fragment = recordCashierFragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Both outcomes first end the pull-to-refresh animation and hide the loading layout, so
        // the spinner never stays up whichever branch follows.
        fragment.refreshView.onRefreshComplete();
        fragment.dialogLayout.setVisibility(View.GONE);
        fragment.recordList.setVisibility(View.GONE);
        fragment.tipText.setVisibility(View.VISIBLE);
        fragment.tipText.setText("网络访问失败!");
        fragment.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.refreshView.onRefreshComplete();
        fragment.dialogLayout.setVisibility(View.GONE);
        // A null or empty body is treated the same as a reply with no records.
        if (!TextUtils.isEmpty(responseInfo.result)) {
            VcmAppReceivablesRecord record = ResponseParser.parseReceivablesRecord(responseInfo.result);
            if (record != null) {
                // Only code "001" together with success true is treated as data. "002" with
                // success false shows the server's own msg text, and "003" with success false
                // shows a fixed re-login tip.
                if (record.getCode().equals("001") && record.isSuccess()) {
                    if (record.getData() != null) {
                        if (record.getData().getItems() != null && record.getData().getItems().size() > 0) {
                            fragment.recordList.setVisibility(View.VISIBLE);
                            // Items are appended, not replaced. With 10 rows from page 1 and 10
                            // new rows, records holds 20, and a fresh PayRecordAdapter is built
                            // over the whole list on every non-empty page.
                            fragment.records.addAll(record.getData().getItems());
                            fragment.recordAdapter = new PayRecordAdapter(fragment.getActivity(), fragment.records);
                            fragment.recordList.setAdapter(fragment.recordAdapter);
                            fragment.contentView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty page after earlier pages, such as pulling up past the last
                            // page, keeps the rows already shown and only notifies the adapter.
                            // The no-records tip appears only when nothing has been loaded at all.
                            if (fragment.records != null && fragment.records.size() > 0) {
                                fragment.recordList.setVisibility(View.VISIBLE);
                                if (fragment.recordAdapter != null) {
                                    fragment.recordAdapter.notifyDataSetChanged();
                                }
                                fragment.contentView.setVisibility(View.VISIBLE);
                            } else {
                                fragment.recordList.setVisibility(View.GONE);
                                fragment.tipText.setVisibility(View.VISIBLE);
                                fragment.tipText.setText("无收款记录！");
                                fragment.contentView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A reply without a data block is shown as having no records.
                        fragment.recordList.setVisibility(View.GONE);
                        fragment.tipText.setVisibility(View.VISIBLE);
                        fragment.tipText.setText("无收款记录！");
                        fragment.contentView.setVisibility(View.GONE);
                    }
                } else if (record.getCode().equals("002") && !record.isSuccess()) {
                    fragment.recordList.setVisibility(View.GONE);
                    fragment.tipText.setVisibility(View.VISIBLE);
                    fragment.tipText.setText(record.getMsg());
                    fragment.contentView.setVisibility(View.GONE);
                } else if (record.getCode().equals("003") && !record.isSuccess()) {
                    fragment.recordList.setVisibility(View.GONE);
                    fragment.tipText.setVisibility(View.VISIBLE);
                    fragment.tipText.setText("用户失效请重新登录！");
                    fragment.contentView.setVisibility(View.GONE);
                }
            } else {
                // parseReceivablesRecord returned null for a non-empty body, and this is shown as
                // no records.
                System.out.println("null");
                fragment.recordList.setVisibility(View.GONE);
                fragment.tipText.setVisibility(View.VISIBLE);
                fragment.tipText.setText("无收款记录！");
                fragment.contentView.setVisibility(View.GONE);
            }
        } else {
            fragment.recordList.setVisibility(View.GONE);
            fragment.tipText.setVisibility(View.VISIBLE);
            fragment.tipText.setText("无收款记录！");
            fragment.contentView.setVisibility(View.GONE);
        }
    }
}
