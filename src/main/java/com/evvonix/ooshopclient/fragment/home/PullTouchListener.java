/*
 * Drives the workspace pull refresh through the fragment's shared refreshState and isTracking: a
 * press starts tracking, moves go to onTouchMove, and release either starts a refresh or returns
 * the header to normal.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.view.MotionEvent;
import android.view.View;

/** Pull the workspace down past its header and let go to reload it. */
class PullTouchListener implements View.OnTouchListener {
	final WorkspaceFragment fragment;

	PullTouchListener(WorkspaceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A press during a refresh is not tracked, so a second pull cannot start while one is
			// running.
			if (fragment.refreshState != fragment.STATE_REFRESHING) {
				fragment.isTracking = true;
				fragment.touchStartY = (int) event.getY();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			fragment.onTouchMove(event);
			break;
		case MotionEvent.ACTION_UP:
			// Only READY becomes REFRESHING, which VcmIndexCallback later ends; a release while
			// PULLING falls back to NORMAL.
			if (fragment.refreshState == fragment.STATE_READY) {
				fragment.refreshState = fragment.STATE_REFRESHING;
				fragment.updateRefreshHeader();
			} else if (fragment.refreshState == fragment.STATE_PULLING) {
				fragment.refreshState = fragment.STATE_NORMAL;
				fragment.updateRefreshHeader();
			}
			fragment.isTracking = false;
			break;
		}
		// Returning true consumes every event, so the touched view gets none of its own handling.
		return true;
	}
}
