/*
 * Confirm button handler in the take-down popup; it calls soldOut for its captured position and
 * leaves the popup open.
 */
package app.adapter;

import android.view.View;

class SoldOutConfirmListener implements View.OnClickListener {
	final ProductSellAdapter2 adapter;
	private final int position;

	SoldOutConfirmListener(ProductSellAdapter2 productsellAdapter, int position) {
		adapter = productsellAdapter;
		this.position = position;
	}

	public void onClick(View v) {
		adapter.soldOut(position);
	}
}
