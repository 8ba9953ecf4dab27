/*
 * Pages the order list of a ToTheOrdersFragment on pull-to-refresh. Pulling down resets to page 1
 * and empties the accumulated orders. Pulling up moves to the next page. Both hide the tip text,
 * then ask the fragment to load the chosen page.
 */
package com.evvonix.ooshopclient.fragment.face;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrdersRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
	final ToTheOrdersFragment outer;
	OrdersRefreshListener(ToTheOrdersFragment toTheOrdersFragment) {
		this.outer=toTheOrdersFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		outer.pageNo = 1;
		if (outer.orders != null && outer.orders.size()>0) {
			// The success callback appends items, so the list is cleared first; otherwise page 1
			// would be added after the stale rows.
			outer.orders.clear();
		}
		if (outer.tipView.getVisibility()==View.VISIBLE) {
			outer.tipView.setVisibility(View.GONE);
		}
		outer.loadPage(outer.pageNo);			
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		outer.pageNo++;
		if (outer.tipView.getVisibility() == View.VISIBLE) {
			outer.tipView.setVisibility(View.GONE);
		}
		outer.loadPage(outer.pageNo);
	}
}
