/*
 * Cancels the pending auto-hide message 8 whenever one of the three zoom panel buttons is touched.
 * It returns false, so the click is still delivered to ZoomButtonListener.
 */
package app.routeguide2;

import android.view.MotionEvent;
import android.view.View;

class ZoomTouchListener implements View.OnTouchListener {

	final ZoomButtonPanel panel;

	ZoomTouchListener(ZoomButtonPanel panel) {
		this.panel = panel;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v == panel.zoomInButton || v == panel.zoomOutButton || v == panel.fullviewButton) {
			// prevent auto hiding
			panel.handler.removeMessages(8);
		}

		return false;
	}

}
