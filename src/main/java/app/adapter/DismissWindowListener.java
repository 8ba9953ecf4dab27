/*
 * Closes the given popup on click with no null or showing check, so the popup passed in must be
 * non-null.
 */
package app.adapter;

import android.view.View;
import android.widget.PopupWindow;

class DismissWindowListener implements View.OnClickListener {
	private final PopupWindow window;
	final ProductSellAdapter2 adapter;

	DismissWindowListener(ProductSellAdapter2 productsellAdapter, PopupWindow window) {
		adapter = productsellAdapter;
		this.window = window;
	}

	public void onClick(View v) {
		window.dismiss();
	}
}
