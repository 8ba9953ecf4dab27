/*
 * Handles paging for the product picker. Pulling down resets pageNumber to 1 and clears products,
 * and pulling up requests the next page. Any visible tip is hidden before loadProducts so that a
 * later success can show the list.
 */
package com.evvonix.ooshopclient.cashier;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SelectPayProductPullListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final SelectPayProductActivity activity;

    SelectPayProductPullListener(SelectPayProductActivity selectPayProductActivity) {
        this.activity = selectPayProductActivity;
    }

    // 清空列表后重新加载第一页
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.pageNumber = 1;
        if (activity.products != null && activity.products.size() > 0) {
            // The list is cleared so that the callback's addAll rebuilds page 1 without duplicate
            // rows.
            activity.products.clear();
        }
        if (activity.tipView.getVisibility() == View.VISIBLE) {
            activity.tipView.setVisibility(View.GONE);
        }
        activity.loadProducts(activity.pageNumber);
    }

    // 加载下一页
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (activity.tipView.getVisibility() == View.VISIBLE) {
            activity.tipView.setVisibility(View.GONE);
        }
        // The page is incremented before the call, so from page 3 the next request asks for page
        // 4.
        activity.pageNumber++;
        activity.loadProducts(activity.pageNumber);
    }
}
