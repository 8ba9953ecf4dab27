/*
 * Singleton that answers each progress query by filling a new Bundle from the engine's simple map
 * info and reading one key. Each call takes its own snapshot, so values from separate calls may
 * not match each other. A key the engine did not fill reads as 0.
 */
package app.control;

import android.os.Bundle;

import navi.core.GuidanceControl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Progress on the guided route from the engine: remaining distance and time, the distance to
 * the next maneuver, the arrival time and the index of the next route node.
 */
public class InformRefreshListener {
	private static InformRefreshListener instance;
	private final GuidanceControl control = new GuidanceControl();

	public static synchronized InformRefreshListener getInstance() {
		if (instance == null) {
			instance = new InformRefreshListener();
		}
		return instance;
	}

	private Bundle info() {
		Bundle info = new Bundle();
		control.getSimpleMapInfo(info);
		return info;
	}

	/** Remaining route distance (m). */
	public int getDistance() {
		return info().getInt("route_remain_dist");
	}

	/** Remaining route time (s). */
	public int getTime() {
		return info().getInt("route_remain_time");
	}

	/** Distance (m) to the next maneuver. */
	public int getRemain() {
		return info().getInt("remain_dist");
	}

	/** Arrival time, "HH:mm". */
	public String getEta() {
		// Adds the remaining seconds, converted to milliseconds as a long so large times do not
		// overflow int, to the current time. The result is formatted in the device time zone; for
		// example, 1500 s left at 10:00 gives "10:25".
		return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(System.currentTimeMillis() + getTime() * 1000L));
	}

	/** Index of the next route node. */
	public int getCurrentPosition() {
		return info().getInt("next_node");
	}
}
