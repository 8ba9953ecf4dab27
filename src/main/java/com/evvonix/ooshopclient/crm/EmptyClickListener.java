/*
 * A click listener for CrmFragment whose onClick does nothing, so clicks on the view it is set on
 * have no effect.
 */
package com.evvonix.ooshopclient.crm;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final CrmFragment fragment;

	EmptyClickListener(CrmFragment fragment) {
		this.fragment = fragment;
	}

	// 空点击事件，不做任何处理
	@Override
	public void onClick(View v) {
	}
}
