/*
 * Hides the zoom in and zoom out buttons when message 8 arrives, and leaves the full-view button
 * visible. ZoomButtonListener and ZoomTouchListener cancel that message whenever a button is used.
 */
package app.routeguide2;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ZoomHandler extends Handler {

	final ZoomButtonPanel panel;

	ZoomHandler(ZoomButtonPanel panel) {
		this.panel = panel;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8:
			// hide anyway.
			panel.zoomInButton.setVisibility(View.GONE);
			panel.zoomOutButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}

		super.handleMessage(msg);
	}

}
