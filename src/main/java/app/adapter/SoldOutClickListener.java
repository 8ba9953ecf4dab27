/*
 * Row take-down button handler that calls the adapter's soldOut directly for its captured
 * position, with no confirmation popup.
 */
package app.adapter;

import android.view.View;

class SoldOutClickListener implements View.OnClickListener {
	private final int position;
	final ProductSellAdapter2 adapter;

	SoldOutClickListener(ProductSellAdapter2 productsellAdapter, int position) {
		adapter = productsellAdapter;
		this.position = position;
	}

	public void onClick(View v) {
		adapter.soldOut(position);
	}
}
