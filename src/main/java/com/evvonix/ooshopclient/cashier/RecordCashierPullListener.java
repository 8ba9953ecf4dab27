/*
 * Drives paging for the payment-record fragment. Pulling down restarts at page 1 with an emptied
 * list, and pulling up requests the next page. Both hide any visible tip before calling loadPage,
 * whose callback appends the results to records.
 */
package com.evvonix.ooshopclient.cashier;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RecordCashierPullListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final RecordCashierFragment fragment;

    RecordCashierPullListener(RecordCashierFragment recordCashierFragment) {
        this.fragment = recordCashierFragment;
    }

    // 清空列表后重新加载第一页
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.pageNow = 1;
        if (fragment.records != null && fragment.records.size() > 0) {
            // The list is cleared before loading so that the callback's addAll starts from empty
            // rather than adding page 1 again.
            fragment.records.clear();
        }
        if (fragment.tipText.getVisibility() == View.VISIBLE) {
            fragment.tipText.setVisibility(View.GONE);
        }
        fragment.loadPage(fragment.pageNow);
    }

    // 加载下一页
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The page is incremented before the request, so from page 1 the next request asks for
        // page 2.
        fragment.pageNow++;
        if (fragment.tipText.getVisibility() == View.VISIBLE) {
            fragment.tipText.setVisibility(View.GONE);
        }
        fragment.loadPage(fragment.pageNow);
    }
}
