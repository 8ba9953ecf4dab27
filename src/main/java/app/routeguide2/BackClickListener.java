/*
 * Forwards each click to the search panel's handleBackClick, ignoring which view was clicked.
 */
package app.routeguide2;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	BackClickListener(PoiSearchPanel panel) {
		this.panel = panel;
	}

	final PoiSearchPanel panel;

	@Override
	public void onClick(View v) {
		panel.handleBackClick();
	}
}
