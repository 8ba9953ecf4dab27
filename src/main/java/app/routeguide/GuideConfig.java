/*
 * Process-wide static settings of one guidance session, read by the guidance screens; reset
 * returns every field to 0, false or null so a new session does not inherit the previous one's
 * values.
 */
package app.routeguide;

/**
 * Launch settings of the guidance screen, filled from the createView Bundle.
 */
public class GuideConfig {
	public static int viewMode;
	public static int calRouteDone;
	public static int startX;
	public static int startY;
	public static int endX;
	public static int endY;
	public static String startName;
	public static String endName;
	public static int calcRouteMode;
	public static int locateMode;
	public static int menuType;
	/** The route refresh button ("net_refresh"). */
	public static boolean netRefreshEnabled;
	/** The real-time traffic button ("road_condition"). */
	public static boolean itsEnabled;
	public static int dialogStyle;
	public static int guideType;
	public static int guideMode;

	/**
	 * Every field is listed here; a field added to the class must be added to reset too, or it
	 * keeps its value into the next session.
	 */
	public static void reset() {
		viewMode = 0;
		calRouteDone = 0;
		startX = 0;
		startY = 0;
		endX = 0;
		endY = 0;
		startName = null;
		endName = null;
		calcRouteMode = 0;
		locateMode = 0;
		menuType = 0;
		netRefreshEnabled = false;
		itsEnabled = false;
		dialogStyle = 0;
		guideType = 0;
		guideMode = 0;
	}
}
