/*
 * Pages CrmFragment's buyer list. Pull-down resets pageNum to 1 and clears buyers so the
 * callback's appending starts fresh; pull-up increments pageNum and loads the next page. Each pull
 * re-enables rightLayout, which BuyerListCallback disables on any error.
 */
package com.evvonix.ooshopclient.crm;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
	final CrmFragment fragment;

	PullRefreshListener(CrmFragment fragment) {
		this.fragment = fragment;
	}

	// 下拉刷新：从第一页重新加载
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
		fragment.rightLayout.setEnabled(true);
		fragment.pageNum = 1;
		// Clearing before the request matters because BuyerListCallback appends. Without it, page
		// 1 would be added after the old rows.
		if (fragment.buyers != null && fragment.buyers.size() > 0) {
			fragment.buyers.clear();
		}
		if (fragment.tipText.getVisibility() == View.VISIBLE) {
			fragment.tipText.setVisibility(View.GONE);
		}
		CrmFragment.invokeLoadBuyers(fragment, fragment.pageNum);
	}

	// 上拉加载下一页
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.rightLayout.setEnabled(true);
		if (fragment.tipText.getVisibility() == View.VISIBLE) {
			fragment.tipText.setVisibility(View.GONE);
		}
		fragment.pageNum++;
		CrmFragment.invokeLoadBuyers(fragment, fragment.pageNum);
	}

}
