/*
 * Calls onTouchZoom on each ACTION_DOWN and returns true for every event, so the view consumes the
 * whole gesture.
 */
package app.routeguide2;

import android.view.MotionEvent;
import android.view.View;

class TouchForwarder implements View.OnTouchListener {
	TouchForwarder(PanelView panel) {
		this.panel = panel;
	}

	final PanelView panel;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (panel.callback != null) {
				panel.callback.onTouchZoom();
			}
		}
		return true;
	}
}
