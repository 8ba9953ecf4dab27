/*
 * Turns pull gestures on the waiting-delivery scroll view into page loads. Pulling down restarts
 * from page 1 with the orders list emptied; pulling up advances pageNo so the next page is
 * appended. Both first hide the tip text, so only the callback's outcome decides what message is
 * shown.
 */
package com.evvonix.ooshopclient.fragment.delivery;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 待发货订单刷新监听
 */
class WaitingDeliveryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final WaitingDeliveryFragment fragment;

    WaitingDeliveryRefreshListener(WaitingDeliveryFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.pageNo = 1;
        if (fragment.orders != null && fragment.orders.size() > 0) {
            fragment.orders.clear();
        }
        if (fragment.tipText.getVisibility() == View.VISIBLE) {
            fragment.tipText.setVisibility(View.GONE);
        }
        fragment.loadOrders(fragment.pageNo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The counter is advanced before the request, so a pull-up from page 1 asks for page 2.
        fragment.pageNo += 1;
        if (fragment.tipText.getVisibility() == View.VISIBLE) {
            fragment.tipText.setVisibility(View.GONE);
        }
        fragment.loadOrders(fragment.pageNo);
    }
}
