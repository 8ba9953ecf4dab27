/*
 * Forwards every click to the control panel's toggleIts; the clicked view is ignored.
 */
package app.routeguide2;

import android.view.View;

class ClickForwarder implements View.OnClickListener {
	ClickForwarder(GuideControlPanel panel) {
		this.panel = panel;
	}

	final GuideControlPanel panel;

	@Override
	public void onClick(View v) {
		panel.toggleIts();
	}
}
