/*
 * Closes the given popup on click, guarding against a null popup and against one that is no longer
 * showing, so repeated taps do nothing.
 */
package app.adapter;

import android.view.View;
import android.widget.PopupWindow;

class SafeDismissListener implements View.OnClickListener {
	private final PopupWindow popupWindow;
	final ProductSellAdapter2 adapter;

	SafeDismissListener(ProductSellAdapter2 productsellAdapter, PopupWindow popupWindow) {
		adapter = productsellAdapter;
		this.popupWindow = popupWindow;
	}

	public void onClick(View v) {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
