/*
 * A click listener whose only action is calling printReceipt on the order detail activity.
 */
package com.evvonix.ooshopclient.cashier;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final CashierOrderDetailActivity activity;

	RefreshClickListener(CashierOrderDetailActivity cashierOrderDetailActivity) {
		activity = cashierOrderDetailActivity;
	}

	@Override
	public void onClick(View v) {
		activity.printReceipt();
	}
}
