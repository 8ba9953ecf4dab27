/*
 * Pages StorageProductFragment's list from its pull-to-refresh view: pulling down resets pageNo to
 * 1 and empties products before loading, and pulling up loads the next pageNo. Both hide tipView
 * first, and StorageProductCallback appends each reply to products.
 */
package com.evvonix.ooshopclient.product;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StorageProductRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final StorageProductFragment fragment;

    StorageProductRefreshListener(StorageProductFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ScrollView> refreshView) {
        fragment.pageNo = 1;
        if (fragment.products != null && fragment.products.size() > 0){
            fragment.products.clear();
        }
        if (fragment.tipView.getVisibility() == View.VISIBLE){
            fragment.tipView.setVisibility(View.GONE);
        }
        fragment.loadPage(fragment.pageNo);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ScrollView> refreshView) {
        // pageNo is raised before the request and the callback never lowers it, so a failed load
        // still moves on to the next page number.
        fragment.pageNo++;
        if (fragment.tipView.getVisibility() == View.VISIBLE){
            fragment.tipView.setVisibility(View.GONE);
        }
        fragment.loadPage(fragment.pageNo);
    }
}
