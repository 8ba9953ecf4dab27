/*
 * Reads the current map zoom level, stores it in GuideSettings.zoomLevel and passes it to
 * GuideViewState. ZoomButtonListener posts it with a delay after each zoom tap.
 */
package app.routeguide2;

import app.control.MapController2;
import app.guide.model.GuideSettings;
import app.guide.engine.GuideViewState;

class ZoomLevelUpdater implements Runnable {

	final ZoomButtonListener listener;

	ZoomLevelUpdater(ZoomButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		int zoomLevel = GuideSettings.zoomLevel = MapController2.getInstance().getZoomLevel();
		GuideViewState.getInstance().updateZoomLevel(zoomLevel);

	}

}
