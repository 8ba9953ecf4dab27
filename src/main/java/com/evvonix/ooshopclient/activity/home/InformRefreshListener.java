/*
 * Pull-to-refresh listener for InformActivity. Pulling down resets the page index to 1, and
 * pulling up advances it by one. Both directions hide the tip text if it is shown and end the
 * refresh animation at once.
 */
package com.evvonix.ooshopclient.activity.home;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class InformRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final InformActivity activity;

    InformRefreshListener(InformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // No request is issued here; only the page index changes before onRefreshComplete stops
        // the refresh indicator.
        activity.pageIndex = 1;

        if (activity.tipText.getVisibility() == View.VISIBLE) {
            activity.tipText.setVisibility(View.GONE);
        }

        activity.scrollView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.pageIndex += 1;

        if (activity.tipText.getVisibility() == View.VISIBLE) {
            activity.tipText.setVisibility(View.GONE);
        }

        activity.scrollView.onRefreshComplete();
    }

}
