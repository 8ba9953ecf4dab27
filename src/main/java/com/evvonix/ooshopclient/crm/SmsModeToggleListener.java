/*
 * Toggles CrmFragment between normal browsing and SMS selection mode, with selectMode recording
 * the current state. Entering adds the select-all and send bar, disables pull-to-refresh and shows
 * checkboxes. Leaving removes the bar, re-enables refresh in both directions and hides the
 * checkboxes. Either way, earlier selections are cleared first, and the host's toggleMenu is
 * called when the fragment sits in MainEnter1Activity.
 */
package com.evvonix.ooshopclient.crm;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evvonix.ooshopclient.activity.home.MainEnter1Activity;

/**
 * 点击进行短信切换 的点击事件
 * 
 */
class SmsModeToggleListener implements View.OnClickListener {
	final CrmFragment fragment;

	SmsModeToggleListener(CrmFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Clearing on both transitions means each new selection mode starts with nothing checked.
		if (fragment.checkedItems != null) {
			fragment.checkedItems.clear();
		}
		// 切换短信模式
		if (!fragment.selectMode) {
			// 当前为非发送短信模式，则切换为发送短信模式
			// 添加全选和发送短信按钮
			CrmFragment.invokeAddActionBar(fragment, fragment.tipContainer);
			// 禁止刷新
			fragment.refreshLayout.setMode(PullToRefreshBase.Mode.DISABLED);
			// 切换按钮文字
			fragment.rightText.setText("取消");
			// 切换模式设置标志
			fragment.selectMode = true;
			// The false second flag shows checkboxes without checking them; SelectAllClickListener
			// passes true there.
			if (fragment.adapter != null) {
				// 需要显示checkbox
				fragment.adapter.setCheckMode(true, false);
			}
		} else {
			// 当前为确认选择模式，切换为非确认选择模式
			// 移除全选和发送短信按钮
			fragment.selectAllView = null;
			// tipContainer, which was passed to invokeAddActionBar on entry, is removed from
			// containerLayout here.
			fragment.containerLayout.removeView(fragment.tipContainer);
			fragment.rightText.setText("短信");
			// Mode.BOTH restores both pull-down and pull-up, so paging works again once selection
			// ends.
			fragment.refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
			// 去掉选择
			fragment.selectMode = false;
			if (fragment.adapter != null) {
				// 需要隐藏checkbox
				fragment.adapter.setCheckMode(false, false);
			}
		}
		if (fragment.getActivity() instanceof MainEnter1Activity) {
			((MainEnter1Activity) fragment.getActivity()).toggleMenu();
		}
	}
}
