/*
 * Drives paging for CrmOrderListActivity's pull-to-refresh scroll view. Pulling down restarts at
 * page 1 with an emptied orders list, and pulling up asks for the next page. Both hide the tip
 * text first so an earlier error doesn't sit over the new results.
 */
package com.evvonix.ooshopclient.crm;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
	final CrmOrderListActivity activity;

	OrderListRefreshListener(CrmOrderListActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新：从第一页重新加载
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.pageNum = 1;
		if (activity.orders != null && activity.orders.size() > 0) {
			activity.orders.clear();
		}
		if (activity.tipText.getVisibility() == View.VISIBLE) {
			activity.tipText.setVisibility(View.GONE);
		}
		CrmOrderListActivity.invokeLoadOrders(activity, activity.pageNum);
	}

	// 上拉加载下一页
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// pageNum is incremented before the request, for example from 2 to 3. It stays at 3 even
		// if that page comes back empty.
		activity.pageNum++;
		if (activity.tipText.getVisibility() == View.VISIBLE) {
			activity.tipText.setVisibility(View.GONE);
		}
		CrmOrderListActivity.invokeLoadOrders(activity, activity.pageNum);
	}
}
