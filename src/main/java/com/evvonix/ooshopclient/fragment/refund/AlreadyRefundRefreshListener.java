/*
 * Maps the two pull gestures of the fragment's scroll view onto paging: pulling down reloads page
 * 1 into a cleared list, and pulling up requests the next page so the callback appends it.
 */
package com.evvonix.ooshopclient.fragment.refund;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AlreadyRefundRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final AlreadyRefundFragment fragment;
	
	AlreadyRefundRefreshListener(AlreadyRefundFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Clearing items here is what stops page 1 from being appended after the pages already
		// shown.
		fragment.pageNo = 1;		if (fragment.items != null && fragment.items.size() > 0) {fragment.items.clear();}
        if (fragment.tipText.getVisibility() == View.VISIBLE) {fragment.tipText.setVisibility(View.GONE);}
		fragment.loadPage(fragment.pageNo);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Each pull-up advances the shared counter, for example from 2 to 3, before loadPage sends
		// it as pageNow.
		fragment.pageNo++;
		if (fragment.tipText.getVisibility() == View.VISIBLE) {fragment.tipText.setVisibility(View.GONE);}
		fragment.loadPage(fragment.pageNo);
	}

}
