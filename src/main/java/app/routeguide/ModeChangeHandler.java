/*
 * Turns NaviLogger mode changes into a view-mode number for the owner's navCallback: "Fullview"
 * gives 2, and any other string, null included, gives 1. Nothing is sent while navCallback is
 * null.
 */
package app.routeguide;

import app.guide.mode.NaviLogger;

class ModeChangeHandler implements NaviLogger.ModeListener {

	final RouteGuide owner;

	ModeChangeHandler(RouteGuide owner) {
		this.owner = owner;
	}

	@Override
	public void onModeChanged(String mode) {
		if ("Fullview".equals(mode)) {
			if (owner.navCallback != null) {
				owner.navCallback.onViewModeChanged(2);
			}
		} else {
			if (owner.navCallback != null) {
				owner.navCallback.onViewModeChanged(1);
			}
		}
	}
}
