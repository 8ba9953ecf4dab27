/*
 * Handles the response to one page request for waiting-delivery orders and writes the outcome into
 * the owning WaitingDeliveryFragment's package-visible views, orders list and adapter. Both the
 * failure and success paths first stop the pull-to-refresh indicator and hide the empty layout, so
 * every request ends with the indicator stopped. On success the raw body passes a shared
 * ResponseHandler pre-check and is then parsed into a NewOrder1. A non-empty page is appended to
 * the fragment's orders. Every other outcome hides the list and footer and shows a message in the
 * tip text.
 */
package com.evvonix.ooshopclient.fragment.delivery;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.ordernew.NewOrder1;
import com.evvonix.ooshopclient.utils.ResponseHandler;

import delivery.WaitingOrderAdapter;
import app.parse.ResponseParser;

/**
 * 待发货订单
 */
class WaitingDeliveryCallback extends RequestCallBack<String> {
    /**
     * Fragment whose state this callback reads and changes; the callback holds no state of its
     * own.
     */
    final WaitingDeliveryFragment fragment;

    WaitingDeliveryCallback(WaitingDeliveryFragment fragment) {


        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A network failure always shows the failure message and hides the list and footer, even
        // if earlier pages were already on screen.
        fragment.refreshLayout.onRefreshComplete();
        fragment.emptyLayout.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.GONE);
        fragment.tipText.setVisibility(View.VISIBLE);
        fragment.tipText.setText("网络访问失败!");
        fragment.footerView.setVisibility(View.GONE);
    }



    @Override
    public void onSuccess(ResponseInfo<String> info) {
        fragment.refreshLayout.onRefreshComplete();
        fragment.emptyLayout.setVisibility(View.GONE);
        // A null or empty body is shown as "no waiting orders", not as an error.
        if (!TextUtils.isEmpty(info.result)) {
            // The pre-check receives the fragment's tip text and list view. When it returns "003"
            // or "002", this method returns at once and makes no further view changes.
            String result = ResponseHandler.parseResponseWithList(info.result, fragment.getActivity(), fragment.tipText, fragment.listView);
            if (result.equals("003") || result.equals("002")) {
                return;
            }
            NewOrder1 order = ResponseParser.parseNewOrder(info.result);
            if (order != null) {
                if (order.getCode() != null) {
                    // A code of "001" only counts when isSuccess() is also true. A code that
                    // disagrees with the flag, such as "001" with false, matches no branch and
                    // leaves the views unchanged.
                    if (order.getCode().equals("001") && order.isSuccess()) {
                        if (order.getData() != null) {
                            // Pages accumulate rather than replace each other. After page 1 and
                            // page 2 of 10 items each, orders holds 20, and a new
                            // WaitingOrderAdapter is built over the full list each time.
                            if (order.getData().getItems() != null && order.getData().getItems().size() > 0) {
                                fragment.listView.setVisibility(View.VISIBLE);
                                fragment.orders.addAll(order.getData().getItems());
                                fragment.adapter = new WaitingOrderAdapter(fragment, fragment.display.getWidth(), fragment.display.getHeight(), fragment.activity, fragment.orders, fragment.bitmapUtils, fragment.httpUtils);
                                fragment.listView.setAdapter(fragment.adapter);
                                fragment.footerView.setVisibility(View.VISIBLE);
                            } else {

                                // An empty page after earlier pages, such as a pull-up past the
                                // last page, keeps the already loaded orders visible and only
                                // notifies the adapter. The empty message appears only when
                                // nothing has been loaded.
                                if (fragment.orders != null && fragment.orders.size() > 0) {
                                    fragment.listView.setVisibility(View.VISIBLE);
                                    if (fragment.adapter != null) {
                                        fragment.adapter.notifyDataSetChanged();
                                    }
                                    fragment.footerView.setVisibility(View.VISIBLE);
                                } else {

                                    fragment.listView.setVisibility(View.GONE);
                                    fragment.tipText.setVisibility(View.VISIBLE);
                                    fragment.tipText.setText("无待发货订单！");
                                    fragment.footerView.setVisibility(View.GONE);
                                }

                            }
                        }

                    } else if (order.getCode().equals("002") && !order.isSuccess()) {
                        // For code "002" with a false flag, the server's own msg text is shown;
                        // for "003", a fixed re-login prompt is shown instead.
                        fragment.listView.setVisibility(View.GONE);
                        fragment.tipText.setVisibility(View.VISIBLE);
                        fragment.tipText.setText(order.getMsg());
                        fragment.footerView.setVisibility(View.GONE);
                    } else if (order.getCode().equals("003") && !order.isSuccess()) {
                        fragment.listView.setVisibility(View.GONE);
                        fragment.tipText.setVisibility(View.VISIBLE);
                        fragment.tipText.setText("用户失效请重新登录");
                        fragment.footerView.setVisibility(View.GONE);
                    }

                } else {
                    // A parsed object whose code is null is reported as a data error.
                    fragment.listView.setVisibility(View.GONE);
                    fragment.tipText.setVisibility(View.VISIBLE);
                    fragment.tipText.setText("数据异常！");
                    fragment.footerView.setVisibility(View.GONE);
                }

            } else {
                // A body that parses to null falls back to the empty-orders message, the same as
                // an empty body.
                fragment.listView.setVisibility(View.GONE);
                fragment.tipText.setVisibility(View.VISIBLE);
                fragment.tipText.setText("无待发货订单！");
                fragment.footerView.setVisibility(View.GONE);
            }


        } else {
            fragment.listView.setVisibility(View.GONE);
            fragment.tipText.setVisibility(View.VISIBLE);
            fragment.tipText.setText("无待发货订单！");
            fragment.footerView.setVisibility(View.GONE);
        }
    }
}
