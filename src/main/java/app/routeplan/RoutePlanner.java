/*
 * Turns route-planning requests into engine calculations through a lazily created singleton that
 * owns a GuidanceControl engine and registers a message listener when it is built. Public entry
 * points build a node list and pass it to dispatchRoutePlan, which classifies the list and reads
 * preference values. Depending on the result it stops with an error event, hands an action
 * callback to observers, or sets the route mode. Then calcRoute validates the nodes, pushes the
 * start and destinations into the engine and issues the request. Outcomes go out through
 * notifyObservers as numbered event pairs with payloads. attach must run first, because dispatch
 * and calcRoute return silently without a live context, and release unregisters the listener and
 * drops the engine.
 */
package app.routeplan;

import android.content.Context;
import android.os.Bundle;

import com.baidu.navisdk.model.f_2;
import com.baidu.navisdk.model.g_2;
import com.baidu.navisdk.model.j_2;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.model.datastruct.c_2;
import com.baidu.navisdk.model.datastruct.h_2;
import com.baidu.navisdk.util.common.aa_2;
import com.baidu.navisdk.util.common.d_2;
import com.baidu.navisdk.util.common.m_2;
import com.baidu.navisdk.util.common.r_2;
import com.baidu.navisdk.util.common.t_2;
import com.baidu.navisdk.util.common.u_2;
import com.baidu.navisdk.util.common.x_2;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.baidu.navisdk.vi.VMsg;
import com.baidu.nplatform.comapi.basestruct.b_2;

import app.resource.ResourceUtil;
import app.search.BaseSearchController;
import app.search.SearchMessageListener;
import navi.core.GuidanceControl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class RoutePlanner extends BaseSearchController {
	/**
	 * Held weakly so the singleton does not keep the Context alive; set by attach, and both
	 * dispatchRoutePlan and calcRoute do nothing when it is null or has been cleared.
	 */
	WeakReference<Context> contextRef = null;
	/**
	 * Guarded by synchronizing on the list itself in addObserver and removeObserver, which reject
	 * null and duplicate entries with a log line instead of throwing.
	 */
	ArrayList<RouteEventListener> observers = new ArrayList<>();
	/**
	 * Single listener told when a calculation starts (calcRoute) or is cancelled
	 * (cancelCalcRequest); clearObserver drops it.
	 */
	RouteEventListener resultObserver = null;
	/**
	 * Created in the constructor and nulled by destroy; most wrappers return false or null when it
	 * is missing, but setRouteMode uses it without a check, so call that only while the instance
	 * is live.
	 */
	private GuidanceControl engine = null;
	/**
	 * Values 0 and 2 select engine net mode 0 with the route flag on, values 1 and 3 select net
	 * mode 1 with it off (see setRouteMode); modes 0 and 2 also make calcRoute reject calc mode
	 * 32.
	 */
	int routeMode = 0;
	/**
	 * setCalcMode keeps this to 1, 4, 8 or 32, while calcRoute stores whatever mode it accepts.
	 */
	int calcMode = 1;
	/**
	 * Id of the last request from requestCalc, where a negative value means the request failed;
	 * cancelCalcRequest passes it to the engine as is, including the initial -1.
	 */
	private int calcRequestId = -1;
	private ArrayList<c_2> nodeList = new ArrayList<>();
	/**
	 * Text carried by the type 4 events; classifyRoute resets it to empty whenever it returns 2.
	 */
	private String messageText = "";
	j_2 model = null;
	x_2 timer = new x_2();
	/**
	 * volatile so the unsynchronized first check in getInstance sees a fully built instance.
	 */
	private static volatile RoutePlanner instance;
	/**
	 * Set once the engine accepts a request and cleared only by cancelCalcRequest; while it is
	 * true, calcRoute returns before issuing a new request.
	 */
	boolean calcInProgress = false;
	private SearchMessageListener messageListener = new RoutePlanHandler(this);

	/**
	 * Private so only getInstance builds it; messageListener goes to VMsg.a here and to VMsg.b in
	 * destroy, so the two calls pair up.
	 */
	private RoutePlanner() {
		if (engine == null) {
			engine = new GuidanceControl();
		}
		VMsg.a(messageListener);
	}

	/**
	 * Returns -1 when there is no engine, which calcRoute treats the same as a refused request
	 * (error code 8).
	 */
	private int requestCalc(int mode, boolean flag, h_2 params) {
		if (engine == null) {
			return -1;
		} else {
			return engine.calcRoute(mode, flag, params);
		}
	}

	/**
	 * Maps each listed result code to a statistics event id and passes it to d_2.a, but only when
	 * ctx is non-null and aa_2.a(eventId) holds; codes not in the table leave eventId unset.
	 */
	void logEventForCode(Context ctx, int code) {
		String eventId = "";
		switch (code) {
		case -2147483647:
			eventId = "30033";
			break;
		case -2147483646:
			eventId = "30034";
			break;
		case -2147483645:
			eventId = "30035";
			break;
		case -2147483644:
			eventId = "30036";
			break;
		case -2147483643:
			eventId = "30037";
			break;
		case -2147483642:
			eventId = "30038";
			break;
		case -2147483641:
			eventId = "30039";
			break;
		case -2147483632:
			eventId = "30040";
			break;
		case 1:
			eventId = "30021";
			break;
		case 2:
			eventId = "30022";
			break;
		case 3:
			eventId = "30023";
			break;
		case 4:
			eventId = "30024";
			break;
		case 5:
			eventId = "30025";
			break;
		case 6:
			eventId = "30026";
			break;
		case 0x01000000:
			eventId = "30027";
			break;
		case 0x10000000:
			eventId = "30028";
			break;
		case 0x20000000:
			eventId = "30029";
			break;
		case 0x30000000:
			eventId = "30030";
			break;
		case 0x40000000:
			eventId = "30031";
			break;
		case 0x50000000:
			eventId = "30032";
			break;
		}

		if (ctx != null && aa_2.a(eventId)) {
			d_2.a(ctx, eventId, eventId);
		}
	}

	/**
	 * Wraps nodes, mode and finishCB in a ShowOnlineDialogListener and sends it as event (2, 8),
	 * so planning continues only if that listener later acts on it.
	 */
	private void promptOnlineRoute(Context context, final ArrayList<RoutePlanNode> nodes, final int calctype,
			final boolean finishCB) {
		RoutePlanEvents.RoutePlanEventAction eventAction = new RoutePlanEvents.RoutePlanEventAction();
		eventAction.callback = new ShowOnlineDialogListener(this, nodes, calctype, finishCB, context);
		notifyObservers(2, 8, eventAction);
	}

	private void dispatchRoutePlan(final ArrayList<RoutePlanNode> nodes, final int mode, final boolean finishCB) {
		timer.f();
		if (contextRef == null || contextRef.get() == null) {
			return;
		}

		// From here on, the preference values default to prompting for both dialogs and to net
		// mode 0.
		Context context = (Context) contextRef.get();
		t_2 prefMgr = t_2.a(context.getApplicationContext());
		boolean promptOnline = prefMgr.a("routeplan_show_online_dialog", true);
		boolean promptAvoid = prefMgr.a("routeplan_show_avoid_trafficjam_dialog", true);
		int whichNetwork = prefMgr.a("NAVI_RP_NET_MODE", 0);
		int routeClass = classifyRoute(nodes);
		RoutePlanEvents.RoutePlanEventPayload errEvent = new RoutePlanEvents.RoutePlanEventPayload();
		// classifyRoute result 1 (bad list) ends with error code 1, and 4 (two consecutive nodes
		// closer than 50) ends with error code 10. For example, start and destination 20 apart
		// give code 10 and no calculation.
		switch (routeClass) {
		case 1:
			errEvent.code = 1;
			errEvent.message = getCodeMessage(1);
			notifyObservers(1, 6, errEvent);
			return;
		case 2:
			// Net modes 1 and 3 never prompt: when r_2.m is 0 they send messageText as event (4,
			// 8) and stop, otherwise they switch to route mode 1 and calculate. A net mode outside
			// 0 to 3 goes straight to calcRoute with the current route mode.
			if (whichNetwork != 0 && whichNetwork != 2) {
				if (whichNetwork != 1 && whichNetwork != 3) {
					break;
				}
				if (r_2.m == 0) {
					RoutePlanEvents.RoutePlanEventText payload = new RoutePlanEvents.RoutePlanEventText();
					payload.text = messageText;
					notifyObservers(4, 8, payload);
					return;
				}
				setRouteMode(1);
				break;
			}
			// Net modes 0 and 2 hand off to promptOnlineRoute while the online-dialog preference
			// is true; otherwise they follow the same r_2.m rule as net modes 1 and 3.
			if (!promptOnline) {
				if (r_2.m == 0) {
					RoutePlanEvents.RoutePlanEventText payload = new RoutePlanEvents.RoutePlanEventText();
					payload.text = messageText;
					notifyObservers(4, 8, payload);
					return;
				}
				setRouteMode(1);
				break;
			}
			promptOnlineRoute(context, nodes, mode, finishCB);
			return;
		case 3:
			if (whichNetwork != 0 && whichNetwork != 2) {
				if (whichNetwork != 1 && whichNetwork != 3) {
					break;
				}
				if (r_2.m == 0) {
					if (mode != 32) {
						errEvent.code = 4;
						errEvent.message = getCodeMessage(4);
						notifyObservers(1, 6, errEvent);
						setRouteMode(0);
						break;
					}
					errEvent.code = 3;
					errEvent.message = getCodeMessage(3);
					notifyObservers(1, 6, errEvent);
					return;
				}
				setRouteMode(1);
				break;
			}
			if (mode == 32) {
				if (promptAvoid) {
					showAvoidJamDialog(context, nodes, mode, finishCB);
					return;
				}
				if (r_2.m == 0) {
					errEvent.code = 3;
					errEvent.message = getCodeMessage(3);
					notifyObservers(1, 6, errEvent);
					return;
				}
				setRouteMode(1);
				break;
			}
			setRouteMode(0);
			break;
		case 4:
			errEvent.code = 10;
			errEvent.message = getCodeMessage(10);
			notifyObservers(1, 6, errEvent);
			return;
		default:
			break;
		}

		calcRoute(nodes, mode, finishCB);
	}

	/**
	 * Always uses the current calcMode; both callers pass finishCB false, so no history entries
	 * are written for these plans.
	 */
	private void startRoutePlan(ArrayList<RoutePlanNode> nodes, boolean finishCB) {
		dispatchRoutePlan(nodes, calcMode, finishCB);
	}

	/**
	 * The result of engine.setStartPos doubles as the start-point check; it is false when there is
	 * no engine.
	 */
	private boolean canRoutePlan(int x, int y) {
		if (engine == null) {
			return false;
		} else {
			return engine.setStartPos(x, y);
		}
	}

	/**
	 * Double-checked locking: the constructor, and with it a new engine and listener registration,
	 * runs once per instance until release clears it.
	 */
	public static RoutePlanner getInstance() {
		if (instance == null) {
			synchronized (RoutePlanner.class) {
				if (instance == null) {
					instance = new RoutePlanner();
				}
			}
		}
		return instance;
	}

	/**
	 * Prefix string followed by the strings for every true flag i, each taken from
	 * RoutePlanConstants.RESOURCE_IDS[i], so flags must not be longer than that array. aa_2.b
	 * decides whether a string starts msgCache or is appended after a '、' separator. If aa_2.a
	 * rejects the collected text, a fixed alternative string is returned instead.
	 */
	private String buildFlagMessage(boolean[] flags) {
		String message = ResourceUtil.getResources().getString(2131230851);
		String msgCache = null;
		for (int i = 0; i < flags.length; i++) {
			if (flags[i]) {
				if (aa_2.b(msgCache)) {
					msgCache = ResourceUtil.getResources().getString(RoutePlanConstants.RESOURCE_IDS[i]);
				} else {
					msgCache += "、" + ResourceUtil.getResources().getString(RoutePlanConstants.RESOURCE_IDS[i]);
				}
			}
		}
		if (aa_2.a(msgCache)) {
			message += msgCache;
		} else {
			message = ResourceUtil.getResources().getString(2131230850);
		}
		return message;
	}

	/**
	 * Same hand-off as promptOnlineRoute, but with an AvoidTrafficJamDialogListener sent as event
	 * (3, 8).
	 */
	private void showAvoidJamDialog(Context ctx, final ArrayList<RoutePlanNode> nodes, final int calctype,
			final boolean finishCB) {
		RoutePlanEvents.RoutePlanEventAction action = new RoutePlanEvents.RoutePlanEventAction();
		action.callback = new AvoidTrafficJamDialogListener(this, nodes, calctype, finishCB, ctx);
		notifyObservers(3, 8, action);
	}

	final void calcRoute(ArrayList<RoutePlanNode> nodes, int mode, boolean finishCB) {
		m_2.a("opt", "calcRoute 1" + timer.toString());
		if (contextRef == null || contextRef.get() == null) {
			return;
		}

		Context ctx = (Context)contextRef.get();
		// mode 32 is rejected while the route mode is 0 or 2
		if ((2 == routeMode || 0 == routeMode) && 32 == mode) {
			RoutePlanEvents.RoutePlanEventPayload drive = new RoutePlanEvents.RoutePlanEventPayload();
			drive.code = 11;
			drive.message = getCodeMessage(11);
			notifyObservers(1, 6, drive);
			return;
		}

		// Stored before validation, so a rejected plan still changes the mode that later plans
		// use.
		calcMode = mode;
		d_2.a(ctx, "20172", "20172");
		// This local list shadows the field of the same name and drops null or unset nodes, so
		// [start, null, dest] becomes [start, dest].
		ArrayList<RoutePlanNode> nodeList = new ArrayList<>();
		int k = 0;

		for (k = 0; k < nodes.size(); k++) {
			RoutePlanNode node = nodes.get(k);
			if (node == null || !node.isNodeSettedData()) {
				continue;
			}

			nodeList.add(node);
		}

		if (nodeList == null || nodeList.size() < 2) {
			RoutePlanEvents.RoutePlanEventPayload error = new RoutePlanEvents.RoutePlanEventPayload();
			error.code = 5;
			error.message = getCodeMessage(5);
			notifyObservers(1, 6, error);
			return;
		}

		// The first usable node becomes the engine's start point; if the engine refuses it, error
		// code 6 is sent.
		if (!canRoutePlan(nodeList.get(0).mGeoPoint.b(), nodeList.get(0).mGeoPoint.a())) {
			RoutePlanEvents.RoutePlanEventPayload error = new RoutePlanEvents.RoutePlanEventPayload();
			error.code = 6;
			error.message = getCodeMessage(6);
			notifyObservers(1, 6, error);
			return;
		}

		// Every later node becomes a destination, and isRouteListValid both checks the list and
		// stores it in the engine; refusal gives error code 7.
		ArrayList<RoutePlanNode> destList = new ArrayList<>();
		int size = nodeList.size();
		for (k = 1; k < size; k++) {
			RoutePlanNode node = nodeList.get(k);
			destList.add(node);
		}

		if (!isRouteListValid(destList)) {
			RoutePlanEvents.RoutePlanEventPayload error = new RoutePlanEvents.RoutePlanEventPayload();
			error.code = 7;
			error.message = getCodeMessage(7);
			notifyObservers(1, 6, error);
			return;
		}
		// Returns silently while a request is outstanding, after the start and destinations above
		// have already been pushed to the engine.
		if (calcInProgress) {
			return;
		}

		// Logs the number of via points, nodeList.size() - 2, so four usable nodes are logged as
		// "2".
		d_2.a(ctx, "20177", "" + (nodeList.size() - 2));
		if (model != null) {
			model.a(nodeList);
			model.h();
		}

		// Only plans with finishCB set record history, and only destinations whose mFrom is 1, 4,
		// 5 or 6 go to history.a; via nodes built with mFrom 7 by planRouteWithViaPoint are never
		// recorded.
		if (finishCB) {
			g_2 history = g_2.a(ctx);
			for (k = 0; k < destList.size(); k++) {
				RoutePlanNode node = destList.get(k);
				if (node.mFrom == 4 || node.mFrom == 5 || node.mFrom == 1 || node.mFrom == 6) {
					history.a(node);
				}
			}
		}

		// Road condition is enabled and syncRouteStatus runs before the request, so the engine
		// sees both settings when requestCalc is called.
		setCalcFlag(true);
		m_2.a("RoutePlan", "RoutePlaner.calcMode = " + mode);
		syncRouteStatus();

		if (resultObserver != null) {
			resultObserver.onRouteCalcStart();
		}

		m_2.a("opt", "calcRoute 1" + timer.toString());
		if (1 == routeMode || 3 == routeMode) {
			d_2.a(ctx, "20178", "20178");
			switch (calcMode) {
			case 1:
				d_2.a(ctx, "30005", "30005");
				break;
			case 32:
				d_2.a(ctx, "30008", "30008");
				break;
			case 4:
				d_2.a(ctx, "30007", "30007");
				break;
			case 8:
				d_2.a(ctx, "30006", "30006");
				break;
			}
		} else {
			switch (calcMode) {
			case 1:
				d_2.a(ctx, "30009", "30009");
				break;
			case 8:
				d_2.a(ctx, "30010", "30010");
				break;
			case 4:
				d_2.a(ctx, "30011", "30011");
				break;
			default:
				break;
			}
		}

		// A negative id sends error code 8; any other id sends event (1, 1) and blocks further
		// requests until cancelCalcRequest runs.
		calcRequestId = requestCalc(calcMode, false, getCalcParams());
		m_2.a("RoutePlan", "calcRoute. mCalcRequestID = " + calcRequestId);

		if (calcRequestId < 0) {
			RoutePlanEvents.RoutePlanEventPayload error = new RoutePlanEvents.RoutePlanEventPayload();
			error.code = 8;
			error.message = getCodeMessage(8);
			notifyObservers(1, 6, error);
		} else {
			notifyObservers(1, 1, null);
			calcInProgress = true;
		}
	}

	/**
	 * Empty or null lists are refused before reaching the engine; otherwise engine.setDestsPosNav
	 * both stores the destinations and supplies the result.
	 */
	private boolean isRouteListValid(ArrayList<RoutePlanNode> nodes) {
		if (engine == null) {
			return false;
		}

		if (nodes == null || nodes.size() == 0) {
			return false;
		}

		return engine.setDestsPosNav(nodes);
	}

	/**
	 * Returns 1 for a null list, fewer than 2 or more than 5 nodes, or any null or unset node. It
	 * returns 4 if any consecutive pair is closer than 50 by RoutePlanUtil.b on E6 longitude and
	 * latitude. Otherwise it clears messageText and returns 2. For example, six valid nodes give
	 * 1.
	 */
	private int classifyRoute(ArrayList<RoutePlanNode> nodes) {
		if (nodes == null || nodes.size() < 2 || nodes.size() > 5) {
			return 1;
		} else {
			int k = 0;
			int size = nodes.size();
			for (k = 0; k < size; k++) {
				RoutePlanNode node = nodes.get(k);
				if (node == null || !node.isNodeSettedData()) {
					return 1;
				}
			}
			int isNear = 0;
			for (k = 0; k < size - 1; k++) {
				RoutePlanNode node1 = nodes.get(k);
				RoutePlanNode node2 = nodes.get(k + 1);
				if (node1 == null || node2 == null) {
					continue;
				}
				double dist = RoutePlanUtil.b(node1.getLongitudeE6(), node1.getLatitudeE6(),
						node2.getLongitudeE6(), node2.getLatitudeE6());
				if (dist < 50) {
					isNear = 1;
					break;
				}
			}
			if (isNear == 1) {
				return 4;
			} else {
				messageText = "";
				return 2;
			}
		}
	}

	/**
	 * After destroy the instance is dropped, so the next getInstance builds a new engine; attach
	 * must then be called again, because contextRef and model belonged to the old instance.
	 */
	public static void release() {
		if (instance != null) {
			synchronized (RoutePlanner.class) {
				if (instance != null) {
					instance.destroy();
				}
			}
		}
		instance = null;
	}

	final Bundle getResultBundle(int type) {
		return engine == null ? null : engine.getRouteResult(type);
	}

	private void cancelRequest(int id) {
		if (engine != null) {
			engine.cancelCalcRoute(id);
		}
	}

	/**
	 * Maps codes 1 to 11 to message strings; any other code falls back to the same string as code
	 * 8.
	 */
	final String getCodeMessage(int retCode) {
		int id = -1;
		switch (retCode) {
		case 1:
			id = 2131230826;
			break;
		case 2:
			id = 2131230827;
			break;
		case 3:
			id = 2131230828;
			break;
		case 4:
			id = 2131230829;
			break;
		case 5:
			id = 2131230832;
			break;
		case 6:
			id = 2131230833;
			break;
		case 7:
			id = 2131230834;
			break;
		case 8:
			id = 2131230835;
			break;
		case 9:
			id = 2131230830;
			break;
		case 10:
			id = 2131230849;
			break;
		case 11:
			id = 2131230831;
			break;
		default:
			id = -1;
			break;
		}

		return (id == -1) ? ResourceUtil.getResources().getString(2131230835)
				: ResourceUtil.getResources().getString(id);
	}

	/**
	 * Result codes from the engine map to message strings, with the same fallback as
	 * getCodeMessage. Code -2147483632 asks the engine through getRouteFlags for a 35-slot flag
	 * array. If slot 0 is set, the code 1 message is used; otherwise the list from
	 * buildFlagMessage is returned. If the engine reports false, the fallback string is used.
	 */
	final String getErrorMessage(int retCode) {
		int id = -1;
		switch (retCode) {
		case -2147483647:
			id = 2131230843;
			break;
		case -2147483646:
			id = 2131230844;
			break;
		case -2147483645:
			id = 2131230845;
			break;
		case -2147483644:
			id = 2131230846;
			break;
		case -2147483643:
			id = 2131230847;
			break;
		case -2147483642:
			id = 2131230848;
			break;
		case -2147483641:
			id = 2131230849;
			break;
		case -2147483632:
			boolean[] checkResult = new boolean[35];
			if (RoutePlanner.getInstance().getRouteFlags(checkResult)) {
				if (checkResult[0]) {
					id = 2131230826;
				} else {
					return buildFlagMessage(checkResult);
				}
			}
			break;
		case 1:
			id = 2131230836;
			break;
		case 2:
			id = 2131230837;
			break;
		case 3:
			id = 2131230838;
			break;
		case 4:
			id = 2131230839;
			break;
		case 5:
			id = 2131230840;
			break;
		case 6:
			id = 2131230841;
			break;
		case 0x50000000:
			id = 2131230842;
			break;
		default:
			id = -1;
			break;
		}

		return (id == -1) ? ResourceUtil.getResources().getString(2131230835)
				: ResourceUtil.getResources().getString(id);
	}

	/**
	 * Undoes the constructor and attach: it unregisters the listener, passes the "RoutePlanModel"
	 * key back through f_2, and drops engine and model.
	 */
	private void destroy() {
		VMsg.b(messageListener);
		f_2.a().a("RoutePlanModel");
		engine = null;
		model = null;
	}

	private h_2 getCalcParams() {
		return u_2.a().d();
	}

	/**
	 * For route modes 0 and 2, the result of u_2.a().f() is passed to u_2.a().a; modes 1 and 3
	 * always pass true, and other modes leave it untouched.
	 */
	private void syncRouteStatus() {
		if (0 == routeMode || 2 == routeMode) {
			if (u_2.a().f() == true) {
				u_2.a().a(true);
			} else {
				u_2.a().a(false);
			}
		} else if (1 == routeMode || 3 == routeMode) {
			u_2.a().a(true);
		}
	}

	/**
	 * Replaces any earlier context and fetches model under the same "RoutePlanModel" key that
	 * destroy passes back.
	 */
	public void attach(Context ctx) {
		contextRef = new WeakReference<>(ctx);
		model = (j_2) f_2.a().b("RoutePlanModel");
	}

	public void setResultObserver(final RouteEventListener l) {
		resultObserver = l;
	}

	/**
	 * Invalid endpoints send error code 5 without classification; otherwise the plan records
	 * history because finishCB is true.
	 */
	public void planRoute(final RoutePlanNode start, final RoutePlanNode dest) {
		if (start == null || dest == null || !start.isNodeSettedData() || !dest.isNodeSettedData()) {
			RoutePlanEvents.RoutePlanEventPayload error = new RoutePlanEvents.RoutePlanEventPayload();
			error.code = 5;
			error.message = getCodeMessage(5);
			notifyObservers(1, 6, error);
		} else {
			ArrayList<RoutePlanNode> nodes = new ArrayList<>();
			nodes.add(start);
			nodes.add(dest);
			dispatchRoutePlan(nodes, calcMode, true);
		}
	}

	/**
	 * Runs only when geo.c() holds, and builds a start node with mFrom 1. The destination is the
	 * first entry of model.j(); without one, the single-node list makes classifyRoute return 1, so
	 * error code 1 is sent.
	 */
	public void planFromLocation(b_2 geo) {
		if (geo.c()) {
			RoutePlanNode start = new RoutePlanNode(geo, 1, null, null);
			RoutePlanNode dest = null;
			if (model != null) {
				ArrayList<RoutePlanNode> destList = model.j();
				if (destList != null && destList.size() > 0) {
					dest = destList.get(0);
				}
			}
			ArrayList<RoutePlanNode> nodes = new ArrayList<>();
			nodes.add(start);
			if (dest != null) {
				nodes.add(dest);
			}
			startRoutePlan(nodes, false);
		}
	}

	public void setRoutePlanTag(String tag) {
		if (engine != null) {
			engine.setRoutePlanStatisticsUrl(tag);
		}
	}

	/**
	 * Passes the caller's list straight through with history recording on; classification rejects
	 * lists that are empty, too long or contain unset nodes.
	 */
	public void planRouteNodes(final ArrayList<RoutePlanNode> nodes) {
		dispatchRoutePlan(nodes, calcMode, true);
	}

	public void setCalcFlag(boolean flag) {
		if (engine != null) {
			engine.enableRoadCondition(flag);
		}
	}

	public void setRouteParam(boolean mrsl, String param) {
		if (engine != null) {
			engine.setMrslRoute(mrsl, param);
		}
	}

	public boolean isRouteTypeSupported(final int type) {
		return engine == null ? false : engine.zoomToRouteNodeBound(type);
	}

	public boolean loadState(Bundle bundle) {
		return engine == null ? false : engine.getRouteData(bundle);
	}

	/**
	 * Builds a via node with mFrom 7 and places it right after start, before the remaining
	 * destinations from getRouteNodes, which must number 1 to 4. An existing mFrom 7 node is
	 * replaced in place. Otherwise, with four destinations left, the second-to-last one is
	 * dropped: [A,B,C,D] becomes [start, via, A, B, D], which keeps the list within
	 * classifyRoute's limit of 5. The method returns true once the plan is dispatched, even if
	 * dispatch later reports an error.
	 */
	public boolean planRouteWithViaPoint(RoutePlanNode start, com.baidu.navisdk.model.datastruct.j_2 viaPoint) {
		boolean result = false;
		if (viaPoint != null) {
			RoutePlanNode viaNode = new RoutePlanNode(viaPoint.g, 7, viaPoint.c, viaPoint.d);
			if (start != null) {
				ArrayList<RoutePlanNode> remaining = getRouteNodes();
				int size = remaining.size();
				if (size >= 1 && size <= 4) {
					boolean replaced = false;
					// replace an existing via point (mFrom 7) in place
					for (int k = 0; k < size; k++) {
						if (7 == remaining.get(k).mFrom) {
							remaining.remove(k);
							remaining.add(k, viaNode);
							replaced = true;
							break;
						}
					}
					ArrayList<RoutePlanNode> nodes = new ArrayList<>();
					nodes.add(start);
					if (!replaced) {
						if (size == 4) {
							remaining.remove(size - 2);
						}
						nodes.add(viaNode);
					}
					for (int k = 0; k < remaining.size(); k++) {
						RoutePlanNode node = remaining.get(k);
						if (node == null || !node.isNodeSettedData()) {
							return result;
						}
						nodes.add(node);
					}
					startRoutePlan(nodes, false);
					return true;
				}
			}
		}
		return result;
	}

	public boolean planRouteToPoint(b_2 geo, c_2 point) {
		return false;
	}

	/**
	 * Like dispatchRoutePlan, but the net mode comes from the caller and no prompts are shown. For
	 * classification 2: net mode 3 with r_2.m non-zero switches to route mode 1, and otherwise
	 * falls to case 0, which sends the text event and returns false. Net mode 2 falls to case 1,
	 * which calculates only when r_2.m is non-zero. The method returns true only when calcRoute is
	 * reached.
	 */
	public boolean planRouteWithMode(final ArrayList<RoutePlanNode> nodes, final int netMode) {
		int code = classifyRoute(nodes);
		if (1 == code) {
			RoutePlanEvents.RoutePlanEventPayload error = new RoutePlanEvents.RoutePlanEventPayload();
			error.code = 1;
			error.message = getCodeMessage(1);
			notifyObservers(1, 6, error);
		} else if (4 == code) {
			RoutePlanEvents.RoutePlanEventPayload error = new RoutePlanEvents.RoutePlanEventPayload();
			error.code = 10;
			error.message = getCodeMessage(10);
			notifyObservers(1, 6, error);
		} else {
			switch (netMode) {
			case 3:
				if (r_2.m != 0) {
					setRouteMode(1);
					break;
				}
				// falls through
			case 0:
				if (3 != code) {
					RoutePlanEvents.RoutePlanEventText payload = new RoutePlanEvents.RoutePlanEventText();
					payload.text = messageText;
					notifyObservers(4, 8, payload);
					return false;
				}
				setRouteMode(0);
				break;
			case 2:
				if (3 == code) {
					setRouteMode(0);
					break;
				}
				// falls through
			case 1:
				if (r_2.m != 0) {
					setRouteMode(1);
					break;
				}
				return false;
			default:
				return false;
			}
			calcRoute(nodes, calcMode, true);
			return true;
		}
		return false;
	}

	public boolean getRouteFlags(boolean[] flags) {
		return engine == null ? false : engine.getLackOfData(flags);
	}

	/**
	 * The mode is stored whatever its value, but only 0 to 3 change the engine's net mode and
	 * route flag.
	 */
	public void setRouteMode(int mode) {
		routeMode = mode;
		if (1 == mode || 3 == mode) {
			engine.setCalcRouteNetMode(1);
			setRouteFlag(false);
		} else if (2 == mode || 0 == mode) {
			engine.setCalcRouteNetMode(0);
			setRouteFlag(true);
		}
	}

	public void addObserver(final RouteEventListener observer) {
		if (observer == null) {
			m_2.a("RoutePlan", "The IRouteResultObserver is null when addObserver");
		} else {
			synchronized (observers) {
				if (observers.contains(observer)) {
					m_2.a("RoutePlan", "IRouteResultObserver " + observer + " is already added.");
				} else {
					observers.add(observer);
				}
			}
		}
	}

	public void setRouteFlag(boolean flag) {
		if (engine != null) {
			engine.setRouteSpec(flag);
		}
	}

	public void removeObserver(final RouteEventListener observer) {
		if (observer == null) {
			m_2.a("RoutePlan", "The BNObserver is null.");
		} else {
			synchronized (observers) {
				int idx = observers.indexOf(observer);
				if (idx == -1) {
					m_2.a("RoutePlan", "IRouteResultObserver " + observer + " was not added.");
				} else {
					observers.remove(idx);
				}
			}
		}
	}

	public void resetRouteState(boolean flag) {
		if (engine != null) {
			engine.setNaviPvStat(true);
		}
	}

	public boolean hasOption(int flag) {
		return engine == null ? false : engine.getRouteTollMode(flag);
	}

	public void clearObserver() {
		resultObserver = null;
	}

	/**
	 * Values other than 1, 4, 8 and 32 reset the mode to 1, so setCalcMode(16) leaves calcMode at
	 * 1.
	 */
	public void setCalcMode(int mode) {
		switch (mode) {
		case 1:
		case 4:
		case 8:
		case 32:
			calcMode = mode;
			break;
		default:
			calcMode = 1;
			break;
		}
	}

	public boolean isRouteReady() {
		return engine == null ? false : engine.zoomToRouteBound();
	}

	public int getRouteMode() {
		return routeMode;
	}

	public boolean hasRoute() {
		return engine == null ? false : engine.getAvoidInfo();
	}

	public String getRouteTag() {
		return engine == null ? null : engine.getAvoidTips();
	}

	public boolean isRoutePlanning() {
		return engine == null ? false : engine.manualPlaySound();
	}

	public int getCalcMode() {
		return calcMode;
	}

	/**
	 * Clears calcInProgress so calcRoute can issue again, and tells resultObserver even when no
	 * request is outstanding.
	 */
	public void cancelCalcRequest() {
		m_2.a("RoutePlan", "cancleCalcRouteRequest. mCalcRequestID = " + calcRequestId);
		cancelRequest(calcRequestId);
		if (resultObserver != null) {
			resultObserver.onRouteCalcCancel();
		}
		calcInProgress = false;
	}

	/**
	 * Requires model to be set, because model.j() is used without a check. Start (index 0) is
	 * always skipped, and the first size-1-index destinations are skipped too, where index is the
	 * remaining count from getRouteIndex. For example, 4 nodes with index 2 skip node 1 and copy
	 * nodes 2 and 3; an index of -1 copies all destinations, and fewer than 2 nodes give an empty
	 * list.
	 */
	public ArrayList<RoutePlanNode> getRouteNodes() {
		ArrayList<RoutePlanNode> destList = new ArrayList<>();
		ArrayList<RoutePlanNode> nodes = model.j();

		int k = 0;
		int size = nodes.size();
		if (size >= 2) {
			destList.clear();
			int index = getRouteIndex();
			int currIndex = 0;
			if (index >= 0) {
				currIndex = size - 1 - index;
			}

			for (k = 1; k < size; k++) {
				if (k > 0 && currIndex > 0) {
					currIndex--;
					continue;
				}
				destList.add(new RoutePlanNode(nodes.get(k)));
			}
		}

		return destList;
	}

	/**
	 * Returns -1 when there is no engine or engine.getDestsRemained reports false; otherwise it
	 * returns the count the engine wrote into arr[0].
	 */
	public int getRouteIndex() {
		int ret = -1;
		if (engine != null) {
			int[] arr = {0};
			if (engine.getDestsRemained(arr)) {
				ret = arr[0];
			}
		}
		return ret;
	}
}
