/*
 * Minus button for a product row on the order edit screen. The row's countText is parsed into the
 * activity's shared productCount. The count is lowered by one only while it is above 0 and then
 * shown again, so 0 stays 0.
 */
package com.evvonix.ooshopclient.cashier;

import android.view.View;

class QuantityDecreaseListener implements View.OnClickListener {
	final CashierOrderEditActivity.ProductAdapter parentHolder;
	private final CashierOrderEditActivity.ViewHolder itemHolder;

	QuantityDecreaseListener(CashierOrderEditActivity.ProductAdapter productAdapter,
			CashierOrderEditActivity.ViewHolder viewHolder) {
		parentHolder = productAdapter;
		itemHolder = viewHolder;
	}

	@Override
	public void onClick(View v) {
		parentHolder.activity.productCount = Integer
				.valueOf(itemHolder.countText.getText().toString());
		if (parentHolder.activity.productCount > 0) {
			parentHolder.activity.productCount--;
			itemHolder.countText.setText(parentHolder.activity.productCount + "");
		}
	}

}
