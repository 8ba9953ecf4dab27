/*
 * Handles a row's plus button. It parses the row's numberText into the fragment's shared
 * productCount, adds one and shows the result. As a result, productCount always holds the count of
 * the row touched last.
 */
package com.evvonix.ooshopclient.cashier;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener {
	final ImmediateCashierFragment.ProductListAdapter parentHolder;
	private final ImmediateCashierFragment.ProductViewHolder itemHolder;

	IncreaseClickListener(ImmediateCashierFragment.ProductListAdapter aParentHolder,
			ImmediateCashierFragment.ProductViewHolder aItemHolder) {
		parentHolder = aParentHolder;
		itemHolder = aItemHolder;
	}

	@Override
	public void onClick(View v) {
		parentHolder.fragment.productCount = Integer
				.valueOf(itemHolder.numberText.getText().toString());
		parentHolder.fragment.productCount++;
		itemHolder.numberText
				.setText(parentHolder.fragment.productCount + "");
	}
}
