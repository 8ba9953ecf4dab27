/*
 * Singleton over a GuidanceControl that reads the car point from the guidance engine and toggles
 * the engine's full-view and browse states. Route changes build a start node from
 * getCurrentPosition. They hand that node, with the new POI or end point, to RoutePlanner, so
 * every replan starts from the point the engine last reported.
 */
package app.control;

import android.content.Context;

import app.routeplan.RoutePlanner;
import navi.core.GuidanceControl;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.model.datastruct.j_2;
import com.baidu.nplatform.comapi.basestruct.b_2;

/**
 * Guidance engine control for the guide modes: the car position, overview and browse state,
 * and changes of the route from the current position.
 */
public class GuideController {
	private static GuideController instance;
	private final GuidanceControl control = new GuidanceControl();

	public static synchronized GuideController getInstance() {
		if (instance == null) {
			instance = new GuideController();
		}
		return instance;
	}

	/** The car position; a point without position while the engine has none. */
	public b_2 getCurrentPosition() {
		// One-element arrays serve as out parameters that getCarPoint fills; they are read only
		// when it returns true.
		int[] x = new int[1];
		int[] y = new int[1];
		return control.getCarPoint(x, y) ? new b_2(x[0], y[0]) : new b_2();
	}

	public b_2 getCurrentLocation() {
		return getCurrentPosition();
	}

	/** A touch on the map restarts the return to the car while the map is browsed. */
	public void onTouchEvent(Context context) {
		// Outside browse status a touch schedules nothing.
		if (control.isBrowseStatus()) {
			GuideManager.getInstance().scheduleBackTask(10000);
		}
	}

	/** Shows the whole route. */
	public void pauseGuide() {
		// pauseGuide and resumeGuide only switch the full-view state; they do not call the
		// engine's pause or resume.
		control.setFullViewState(true);
	}

	public void resumeGuide() {
		control.setFullViewState(false);
	}

	/** The map no longer follows the car. */
	public void startGuideUpdate() {
		control.setBrowseStatus(true);
	}

	public void stopGuideUpdate() {
		control.setBrowseStatus(false);
	}

	/** Plans again from the car through the POI. */
	public boolean addViaPoint(j_2 poi) {
		return RoutePlanner.getInstance().planRouteWithViaPoint(carNode(), poi);
	}

	public void addViaPoint(b_2 point) {
		j_2 poi = new j_2();
		poi.g = point;
		// The planner's boolean result is dropped here; use the j_2 overload to get it.
		addViaPoint(poi);
	}

	/** Plans again from the car to a new destination. */
	public void setEndPoint(b_2 point) {
		RoutePlanner.getInstance().planRoute(carNode(), new RoutePlanNode(point, 0, null, null));
	}

	private RoutePlanNode carNode() {
		return new RoutePlanNode(getCurrentPosition(), 1, null, null);
	}
}
