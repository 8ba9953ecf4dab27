/*
 * Drives paging for SellProductFragment's pull-to-refresh view: pulling down restarts at page 1
 * with an emptied product list, and pulling up requests the next page. Both hide waitingText and
 * call loadProducts, whose reply SellProductCallback appends to products.
 */
package com.evvonix.ooshopclient.product;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SellProductRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final SellProductFragment fragment;
    SellProductRefreshListener(SellProductFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ScrollView> refreshView) {
        fragment.currentPage = 1;
        if (fragment.products != null && fragment.products.size() > 0){
            fragment.products.clear();
        }
        if (fragment.waitingText.getVisibility() == View.VISIBLE){
            fragment.waitingText.setVisibility(View.GONE);
        }
        fragment.loadProducts(fragment.currentPage);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ScrollView> refreshView) {
        if (fragment.waitingText.getVisibility() == View.VISIBLE){
            fragment.waitingText.setVisibility(View.GONE);
        }
        // The page number is raised before the request and the callback never lowers it, so a
        // failed page-3 load still leaves currentPage at 3.
        fragment.currentPage++;
        fragment.loadProducts(fragment.currentPage);
    }
}
