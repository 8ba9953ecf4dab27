/*
 * Routes the scroll view's pull gestures into paging: pull-down reloads page 1 into an emptied
 * list, and pull-up fetches the following page for the callback to append.
 */
package com.evvonix.ooshopclient.fragment.refund;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class WaitingRefundRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final WaitingRefundFragment fragment;
	
	WaitingRefundRefreshListener(WaitingRefundFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		//刷新时一定要清空数据集合
		fragment.pageNo = 1;		if (fragment.items != null && fragment.items.size() > 0) {fragment.items.clear();}
        // Hiding the tip first lets the callback's result show cleanly, since its success path
        // only turns the list on.
        if (fragment.tipText.getVisibility() == View.VISIBLE) {fragment.tipText.setVisibility(View.GONE);}
		fragment.loadPage(fragment.pageNo);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Incremented before sending, so a pull-up with pageNo at 3 requests page 4.
		fragment.pageNo++;
		if (fragment.tipText.getVisibility() == View.VISIBLE) {fragment.tipText.setVisibility(View.GONE);}
		fragment.loadPage(fragment.pageNo);
	}

}
