/*
 * Forwards clicks to retryPendingPick, which applies the picked point only after a map tap.
 */
package app.routeguide2;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	ConfirmClickListener(PoiSearchPanel panel) {
		this.panel = panel;
	}

	final PoiSearchPanel panel;

	@Override
	public void onClick(View v) {
		panel.retryPendingPick();
	}
}
