/*
 * Passes each NMEA sentence from the platform GPS status listener to the owner's navCallback and
 * drops it when no callback is set. The timestamp is not passed on.
 */
package app.routeguide;

import android.location.GpsStatus;

class NmeaForwarder implements GpsStatus.NmeaListener {

	final RouteGuide owner;

	NmeaForwarder(RouteGuide owner) {
		this.owner = owner;
	}

	@Override
	public void onNmeaReceived(long timestamp, String nmea) {
		if (owner.navCallback != null) {
			owner.navCallback.onNmeaSentence(nmea);
		}
	}
}
