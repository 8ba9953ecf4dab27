/*
 * Drives paging for CustomerYgDataActivity. Pulling down restarts at page 1 with an emptied item
 * list, and pulling up asks for the next page. GlassDataCallBack appends each loaded page to the
 * shared items list.
 */
package com.evvonix.ooshopclient.crm;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CustomerYgRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final CustomerYgDataActivity activity;
	
	CustomerYgRefreshListener(CustomerYgDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> base) {
		// 重置分页数据
		activity.pageNum = 1;
		// Clearing is needed because the callback appends; without it page 1 would be added after
		// the old rows.
		if (activity.items != null && activity.items.size() > 0) {
			activity.items.clear();
		}
		
		// 控件可用性设置
		if (activity.tipText.getVisibility() == View.VISIBLE) {
			activity.tipText.setVisibility(View.GONE);
		}
		
		// 加载数据
		activity.loadPage(activity.pageNum);
		
	}

	/**
	 * The page number is raised before the request, so after pages 1 and 2 a pull-up asks for page
	 * 3. It is not lowered if that page comes back empty or fails.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> base) {
		// 页码加一
		activity.pageNum++;
		
		// 控件可用性设置
		if (activity.tipText.getVisibility() == View.VISIBLE) {
			activity.tipText.setVisibility(View.GONE);
		}
		
		// 加载数据
		activity.loadPage(activity.pageNum);
	}

}
