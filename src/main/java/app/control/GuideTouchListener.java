/*
 * Touch listener that initialize puts on the guide container; it returns false, so each touch
 * stays unconsumed and passes on.
 */
package app.control;

import android.view.MotionEvent;
import android.view.View;

class GuideTouchListener implements View.OnTouchListener {
	final GuideManager controller;

	GuideTouchListener(GuideManager manager) {
		this.controller = manager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
