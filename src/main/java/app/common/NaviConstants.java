package app.common;

/**
 * Timing shared by the guidance panels.
 */
public class NaviConstants {
	/** Delay (ms) before the zoom level is read back after a zoom button. */
	public static final long ZOOM_REFRESH_DELAY = 300L;
}
