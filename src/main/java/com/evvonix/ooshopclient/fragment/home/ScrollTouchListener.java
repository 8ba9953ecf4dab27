/*
 * Reloads OrderTab1Fragment when a touch ends while the view sits at scroll offset 0.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.view.MotionEvent;
import android.view.View;

/** Letting go of the order page while it is scrolled to the top reloads it. */
class ScrollTouchListener implements View.OnTouchListener {
	final OrderTab1Fragment fragment;

	ScrollTouchListener(OrderTab1Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && v.getScrollY() == 0) {
			fragment.refreshData();
		}
		// Returns false so the view still scrolls and handles the touch itself.
		return false;
	}
}
