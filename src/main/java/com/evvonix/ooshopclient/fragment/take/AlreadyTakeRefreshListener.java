/*
 * Drives paging for AlreadyTakeFragment from pull gestures. Pull-down resets the page to 1, clears
 * the items and requests again. Pull-up moves to the next page and leaves the existing rows for
 * the callback to append to.
 */
package com.evvonix.ooshopclient.fragment.take;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AlreadyTakeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
	
	final AlreadyTakeFragment fragment;
	
	AlreadyTakeRefreshListener(AlreadyTakeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.page = 1;
		if (fragment.tipView.getVisibility() == View.VISIBLE) {
			fragment.tipView.setVisibility(View.GONE);
		}
		if (fragment.items!=null && fragment.items.size()>0) {
			fragment.items.clear();
		}
		//加载数据
		fragment.loadOrders(fragment.page);
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The page advances before the request is sent, so after page 1 a pull-up asks for page 2.
		fragment.page ++ ;
		if (fragment.tipView.getVisibility() == View.VISIBLE) {
			fragment.tipView.setVisibility(View.GONE);
		}
		//加载更多数据
		fragment.loadOrders(fragment.page);
	}

}
