/*
 * An orientation callback: each k_2 reading goes first to the owner's navCallback, if one is set,
 * and then its six fields a to f pass in that order, without conversion, to
 * GuideViewState.updateOrientation.
 */
package app.routeguide;

import com.baidu.navisdk.model.datastruct.k_2;

import app.guide.engine.GuideViewState;
import sensors.OrientationCallback;

class LocationUpdateHandler implements OrientationCallback {

	final RouteGuide owner;

	LocationUpdateHandler(RouteGuide owner) {
		this.owner = owner;
	}

	@Override
	public void onOrientation(k_2 orientation) {
		if (owner.navCallback != null) {
			owner.navCallback.onLocationData(orientation);
		}
		GuideViewState.getInstance().updateOrientation(
				orientation.a, orientation.b,
				orientation.c, orientation.d,
				orientation.e, orientation.f);
	}
}
