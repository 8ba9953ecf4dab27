/*
 * Switches CrmFragment's adapter into check mode with everything selected, and marks every loaded
 * buyer as checked in the shared checkedItems map.
 */
package com.evvonix.ooshopclient.crm;

import android.view.View;

/**
 * 全选按钮的点击事件
 *
 */
class SelectAllClickListener implements View.OnClickListener {
	final CrmFragment fragment;

	SelectAllClickListener(CrmFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.adapter != null) {
			fragment.adapter.setCheckMode(true, true);
		}
		// With 3 buyers, keys 0, 1 and 2 are set to true. The keys are indexes into buyers, and
		// SendSmsClickListener relies on that.
		if (fragment.buyers == null || fragment.buyers.size() <= 0) {
			return;
		} else {
			for (int i = 0; i < fragment.buyers.size(); i++) {
				fragment.checkedItems.put(i, true);
			}
		}
	}
}
