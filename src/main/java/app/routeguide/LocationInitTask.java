/*
 * A runnable that reads the current zoom level from MapController2 once and copies it into both
 * GuideSettings.zoomLevel and GuideViewState, so the two hold the same value.
 */
package app.routeguide;

import app.control.MapController2;
import app.guide.model.GuideSettings;
import app.guide.engine.GuideViewState;

class LocationInitTask implements Runnable {

	final RouteGuide owner;

	LocationInitTask(RouteGuide owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		int zoomLevel = MapController2.getInstance().getZoomLevel();
		GuideSettings.zoomLevel = zoomLevel;
		GuideViewState.getInstance().setZoomLevel(zoomLevel);
	}
}
