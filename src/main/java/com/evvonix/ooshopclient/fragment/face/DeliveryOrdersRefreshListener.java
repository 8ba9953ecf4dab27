/*
 * Maps pull gestures on DeliveryOrdersFragment's scroll view to page loads. Pull-down resets
 * pageNo to 1 and clears the orders so the list is rebuilt from the first page. Pull-up increments
 * pageNo so the next page is appended to what is already shown.
 */
package com.evvonix.ooshopclient.fragment.face;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 普通订单刷新监听
 */
class DeliveryOrdersRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final DeliveryOrdersFragment fragment;

    DeliveryOrdersRefreshListener(DeliveryOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

        fragment.pageNo = 1;
        if (fragment.orders != null && fragment.orders.size() > 0) {
            fragment.orders.clear();
        }
        // The tip is hidden before loading, so a previous empty or error message is not left
        // showing while the callback decides what to display.
        if (fragment.tipView.getVisibility() == View.VISIBLE) {
            fragment.tipView.setVisibility(View.GONE);
        }

        fragment.loadPage(fragment.pageNo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

        fragment.pageNo += 1;
        if (fragment.tipView.getVisibility() == View.VISIBLE) {
            fragment.tipView.setVisibility(View.GONE);
        }
        fragment.loadPage(fragment.pageNo);
    }
}
