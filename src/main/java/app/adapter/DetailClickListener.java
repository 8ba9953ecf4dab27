/*
 * Click handler for a product row's update button that picks which edit dialog the adapter opens.
 */
package app.adapter;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
	private final int position;
	final ProductSellAdapter2 adapter;

	DetailClickListener(ProductSellAdapter2 productsellAdapter, int position) {
		adapter = productsellAdapter;
		this.position = position;
	}

	public void onClick(View v) {

		// Only more than one detail entry counts here; a null list, an empty one or exactly one
		// entry falls through to the stock dialog.
		if(adapter.products.get(position).getDetailWait() != null && adapter.products.get(position).getDetailWait().size()>1){
			adapter.showDetailDialog(position);
		} else {
			adapter.showStockDialog(position);
		}
	}
}
