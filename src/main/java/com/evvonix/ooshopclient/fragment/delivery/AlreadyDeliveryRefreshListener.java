/*
 * Pull-to-refresh paging for AlreadyDeliveryFragment. Pulling down restarts at page 1 with an
 * emptied order list, and pulling up requests the next page. The fragment's callback appends
 * whatever comes back.
 */
package com.evvonix.ooshopclient.fragment.delivery;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AlreadyDeliveryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final AlreadyDeliveryFragment fragment;
	
	AlreadyDeliveryRefreshListener(AlreadyDeliveryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> base) {
		fragment.pageNo = 1;
		// Clearing is needed because the callback appends; without it page 1 would repeat after
		// the old rows.
		if (fragment.orders != null && fragment.orders.size() > 0) {
			fragment.orders.clear();
		}
		if (fragment.tipText.getVisibility() == View.VISIBLE) {
			fragment.tipText.setVisibility(View.GONE);
		}
		fragment.loadOrders(fragment.pageNo);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> base) {
		// Raised before the request, e.g. from 2 to 3, and not lowered if that page is empty or
		// fails.
		fragment.pageNo++;
		if (fragment.tipText.getVisibility() == View.VISIBLE) {
			fragment.tipText.setVisibility(View.GONE);
		}
		fragment.loadOrders(fragment.pageNo);
	}
}
