/*
 * A location callback that hands each e_2 fix to the owner's navCallback, when one is set, and
 * then pushes its fields into GuideViewState and GuideManager.
 */
package app.routeguide;

import com.baidu.navisdk.model.datastruct.e_2;

import app.guide.engine.GuideViewState;
import app.control.GuideManager;
import sensors.LocationCallback;

class GpsUpdateHandler implements LocationCallback {

	final RouteGuide owner;

	GpsUpdateHandler(RouteGuide owner) {
		this.owner = owner;
	}

	@Override
	public void onLocation(e_2 location) {
		if (owner.navCallback != null) {
			owner.navCallback.onGpsData(location);
		}
		// The two double fields are multiplied by 100000 and cast to int, which truncates toward
		// zero, so 12.3456789 becomes 1234567 and -0.000019 becomes -1.
		GuideViewState.getInstance().updateLocation(
				(int) (location.c * 100000.0), (int) (location.b * 100000.0),
				location.d, location.e, location.f,
				(float) location.h);
		GuideManager.getInstance().setMainViewValue(location.g);
	}
}
