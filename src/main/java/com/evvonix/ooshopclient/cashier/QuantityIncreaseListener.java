/*
 * Plus button for the same rows. It parses countText into the activity's productCount, adds one
 * and writes it back, so productCount ends up holding the count of the row touched last.
 */
package com.evvonix.ooshopclient.cashier;

import android.view.View;

class QuantityIncreaseListener implements View.OnClickListener {
	final CashierOrderEditActivity.ProductAdapter parentHolder;
	private final CashierOrderEditActivity.ViewHolder itemHolder;

	QuantityIncreaseListener(CashierOrderEditActivity.ProductAdapter activityAdapter,
			CashierOrderEditActivity.ViewHolder viewHolder) {
		parentHolder = activityAdapter;
		itemHolder = viewHolder;
	}

	@Override
	public void onClick(View v) {
		parentHolder.activity.productCount = Integer
				.valueOf(itemHolder.countText.getText().toString());
		parentHolder.activity.productCount++;
		itemHolder.countText.setText(parentHolder.activity.productCount + "");
	}
}
