/*
 * Handles the response to DeliveryOrdersFragment's page request and applies it directly to that
 * fragment's list, tip view, orders and adapter. Every path first stops the refresh indicator and
 * hides the loading layout. A non-empty body passes the ResponseHandler pre-check and is parsed
 * into FaceOrders. When the page has items, they are appended to the fragment's orders and a
 * DeliveryOrderAdapter is set on the list. Other paths hide the list and put a message in tipView.
 */
package com.evvonix.ooshopclient.fragment.face;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.face.FaceOrders;
import com.evvonix.ooshopclient.utils.ResponseHandler;

import delivery2.DeliveryOrderAdapter;
import app.parse.ResponseParser;

/**
 * 普通订单
 */
 class DeliveryOrdersCallback extends RequestCallBack<String> {
    /**
     * Owning fragment; loadPage creates a new callback bound to it for each request.
     */
    final DeliveryOrdersFragment fragment;

    DeliveryOrdersCallback(DeliveryOrdersFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.refreshView.onRefreshComplete();
        fragment.loadingLayout.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.GONE);
        fragment.tipView.setVisibility(View.VISIBLE);
        fragment.tipView.setText("网络访问失败!");
    }



    @Override
    public void onSuccess(ResponseInfo<String> info) {

        fragment.refreshView.onRefreshComplete();
        fragment.loadingLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(info.result)) {
            // No views are passed to the pre-check. This method therefore shows the "003" and
            // "002" messages itself and returns before the typed parse.
            String result = ResponseHandler.parseResponseWithList(info.result, fragment.getActivity(), null, null);
            if (result.equals("003")) {
                fragment.listView.setVisibility(View.GONE);
                fragment.tipView.setVisibility(View.VISIBLE);
                fragment.tipView.setText("用户失效请重新登录!");
                return;
            } else if (result.equals("002")) {
                fragment.listView.setVisibility(View.GONE);
                fragment.tipView.setVisibility(View.VISIBLE);
                fragment.tipView.setText("数据异常！");
                return;
            }
            FaceOrders orders = ResponseParser.parseFaceOrders(info.result);
            if (orders != null) {
                // A code of "001" is accepted only together with isSuccess() true. A mismatched
                // pair matches none of the branches and leaves the views as they were.
                if (orders.getCode().equals("001") && orders.isSuccess()) {
                    if (orders.getData() != null) {

                        if (orders.getData() != null) {
                            // Items are appended, so with a page size of 10, loading pages 1 and 2
                            // leaves 20 rows. A new DeliveryOrderAdapter is built over the whole
                            // list each time.
                            if (orders.getData().getItems() != null && orders.getData().getItems().size() > 0) {
                                fragment.listView.setVisibility(View.VISIBLE);
                                fragment.orders.addAll(orders.getData().getItems());
                                fragment.adapter = new DeliveryOrderAdapter(fragment.bitmapUtils, fragment.orders, fragment.getActivity());
                                fragment.listView.setAdapter(fragment.adapter);

                            } else {
                                // An empty page with earlier rows present keeps the list visible
                                // and only refreshes the adapter. With no rows at all, the
                                // empty-orders text is shown.
                                if (fragment.orders != null && fragment.orders.size() > 0) {
                                    fragment.listView.setVisibility(View.VISIBLE);
                                    if (fragment.adapter != null) {
                                        fragment.adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    fragment.listView.setVisibility(View.GONE);
                                    fragment.tipView.setVisibility(View.VISIBLE);
                                    fragment.tipView.setText("普通订单为空！");
                                }
                            }
                        }
                    }

                } else if (orders.getCode().equals("002") && !orders.isSuccess()) {
                    // For "002" the message comes from the server's msg field; for "003" a fixed
                    // session prompt is shown.
                    fragment.listView.setVisibility(View.GONE);
                    fragment.tipView.setVisibility(View.VISIBLE);
                    fragment.tipView.setText(orders.getMsg());
                } else if (orders.getCode().equals("003") && !orders.isSuccess()) {
                    fragment.listView.setVisibility(View.GONE);
                    fragment.tipView.setVisibility(View.VISIBLE);
                    fragment.tipView.setText("session失效请重新登录!");
                }
            } else {
                // A null parse result is shown the same way as an empty body: as an empty order
                // list.
                fragment.listView.setVisibility(View.GONE);
                fragment.tipView.setVisibility(View.VISIBLE);
                fragment.tipView.setText("普通订单为空！");
            }


        } else {
            fragment.listView.setVisibility(View.GONE);
            fragment.tipView.setVisibility(View.VISIBLE);
            fragment.tipView.setText("普通订单为空！");
        }
    }
}
