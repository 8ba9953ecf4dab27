/*
 * Routes map events to the search panel: type 2 with code 514 hands the MotionEvent to
 * handleSingleClick, type 1 with code 263 runs applyPickedPoint, and every other combination is
 * ignored.
 */
package app.routeguide2;

import android.view.MotionEvent;

import app.base.MessageData;
import app.navmap.MapEventCodes;

class PoiEventListener implements MapEventCodes {
	PoiEventListener(PoiSearchPanel panel) {
		this.panel = panel;
	}

	final PoiSearchPanel panel;

	@Override
	public void onEvent(MessageData message, int eventType, int code, Object data) {
		if (eventType == 2) {
			switch (code) {
			case 514:
				MotionEvent arg = (MotionEvent) data;
				panel.handleSingleClick(arg);
				break;
			default:
				break;
			}
		}

		if (eventType == 1) {
			switch (code) {
			case 263:
				panel.applyPickedPoint();
				break;
			default:
				break;
			}
		}
	}
}
