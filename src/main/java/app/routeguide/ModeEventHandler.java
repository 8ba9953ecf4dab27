/*
 * A search callback that acts only when what is 1. It sets the MapManager layer index to arg1 and
 * then calls owner.setDayNightMode(true) when arg1 is 2, or (false) when arg1 is 3. Any other arg1
 * changes only the layer index.
 */
package app.routeguide;

import app.navmap.MapManager;
import app.base.MessageData;
import app.search.SearchCallback;

class ModeEventHandler implements SearchCallback {

	final RouteGuide owner;

	ModeEventHandler(RouteGuide owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(MessageData message, int what, int arg1, Object arg2) {
		if (what == 1) {
			MapManager.getInstance().setLayerIndex(arg1);
			if (2 == arg1) {
				owner.setDayNightMode(true);
			} else if (3 == arg1) {
				owner.setDayNightMode(false);
			}
		}
	}
}
