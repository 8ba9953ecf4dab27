/*
 * Singleton that wraps one GuidanceControl and routes the engine's messages 4100 to 4125 to
 * whichever listeners are set. A MessageHandler, handed to VMsg when the singleton is built,
 * observes every code in that range and passes each message to dispatch. Voice and status messages
 * go to their own listeners, and all others go to the guide-info listener. The rest of the class
 * forwards guidance, position, zoom, view and setting calls to the engine, often several methods
 * to the same call.
 */
package app.guide.engine;

import android.os.Bundle;
import android.os.Message;

import app.message.MessageHandler;
import navi.core.GuidanceControl;
import navi.tts.TtsPlayerFacade;

import com.baidu.navisdk.vi.VMsg;

/**
 * Facade of the guidance screens over the guidance engine (GuidanceControl). It passes the
 * engine's guidance messages on to the voice, guide-info and status listeners.
 */
public class GuideViewState {
	/**
	 * The codes must stay contiguous from MSG_SIMPLE_GUIDE_INFO to MSG_NAV_STATE_RESET, because
	 * registerMessages observes that range in a loop and a code outside it is never received.
	 */
	public static final int MSG_SIMPLE_GUIDE_INFO = 4100;
	public static final int MSG_REMAIN_DIST_TIME = 4101;
	public static final int MSG_ASSIST_SHOW = 4102;
	public static final int MSG_ASSIST_UPDATE = 4103;
	public static final int MSG_ASSIST_HIDE = 4104;
	public static final int MSG_ROAD_NAME = 4105;
	public static final int MSG_SPEED = 4106;
	public static final int MSG_DISTANCE = 4107;
	public static final int MSG_ARRIVE_DEST_NEAR = 4108;
	public static final int MSG_ARRIVE_DEST = 4109;
	public static final int MSG_DEST_ALERT = 4110;
	public static final int MSG_DEVIATION_START = 4111;
	public static final int MSG_ROUTE_SUCCESS = 4112;
	public static final int MSG_GPS_STATUS = 4113;
	public static final int MSG_GPS_SERVICE = 4114;
	public static final int MSG_RASTER_SHOW = 4115;
	public static final int MSG_RASTER_UPDATE = 4116;
	public static final int MSG_RASTER_HIDE = 4117;
	public static final int MSG_ENLARGE_SHOW = 4118;
	public static final int MSG_ENLARGE_UPDATE = 4119;
	public static final int MSG_ENLARGE_HIDE = 4120;
	public static final int MSG_VECTOR_SHOW = 4121;
	public static final int MSG_VECTOR_UPDATE = 4122;
	public static final int MSG_VECTOR_HIDE = 4123;
	public static final int MSG_HUD_UPDATE = 4124;
	public static final int MSG_NAV_STATE_RESET = 4125;

	private static GuideViewState instance;

	private final GuidanceControl control = new GuidanceControl();
	private VoiceEventListener voiceListener;
	private GuideInfoListener guideInfoListener;
	private NavStatusListener navStatusListener;
	/** View settings handed to the engine with its cruise settings. */
	private final Bundle viewSettings = new Bundle();
	/**
	 * Simulated speed in km/h; it starts at 0 and adjustOffset keeps it at 0 or above.
	 */
	private int guidanceSpeed;

	private final MessageHandler messageHandler = new MessageHandler() {
		@Override
		public void registerMessages() {
			// Observes 26 codes, 4100 through 4125 inclusive.
			for (int what = MSG_SIMPLE_GUIDE_INFO; what <= MSG_NAV_STATE_RESET; what++) {
				observe(what);
			}
		}

		@Override
		public void handleMessage(Message msg) {
			dispatch(msg);
		}
	};

	public static synchronized GuideViewState getInstance() {
		if (instance == null) {
			instance = new GuideViewState();
		}
		return instance;
	}

	private GuideViewState() {
		// The handler is registered once, when the singleton is first built, and nothing in this
		// class unregisters it.
		VMsg.a(messageHandler);
	}

	private void dispatch(Message msg) {
		// The listeners are read once into locals, so every check and call in this dispatch uses
		// the same listener.
		GuideInfoListener info = guideInfoListener;
		NavStatusListener status = navStatusListener;
		VoiceEventListener voice = voiceListener;
		switch (msg.what) {
		// Voice and status codes return from the first switch even when their listener is null, so
		// they never reach the guide-info listener.
		case MSG_ARRIVE_DEST_NEAR:
			if (voice != null) voice.onArriveDestNear(msg);
			return;
		case MSG_DEST_ALERT:
			if (voice != null) voice.onDestinationAlert(msg);
			return;
		case MSG_ARRIVE_DEST:
			if (status != null) status.onArriveDest(msg);
			return;
		case MSG_DEVIATION_START:
			if (status != null) status.onDeviationStart(msg);
			return;
		case MSG_ROUTE_SUCCESS:
			if (status != null) status.onRouteSuccess(msg);
			return;
		case MSG_GPS_STATUS:
			if (status != null) status.onGpsStatusChange(msg);
			return;
		case MSG_GPS_SERVICE:
			if (status != null) status.onGpsServiceProcess(msg);
			return;
		case MSG_NAV_STATE_RESET:
			if (status != null) status.onNavStateReset();
			return;
		default:
			break;
		}
		// Without a guide-info listener the remaining codes are dropped; nothing is kept for a
		// listener set later.
		if (info == null) {
			return;
		}
		switch (msg.what) {
		case MSG_SIMPLE_GUIDE_INFO: info.onSimpleGuideInfoUpdate(msg); break;
		case MSG_REMAIN_DIST_TIME: info.onRemainDistTimeUpdate(msg); break;
		case MSG_ASSIST_SHOW: info.onAssistShow(msg); break;
		case MSG_ASSIST_UPDATE: info.onAssistUpdate(msg); break;
		case MSG_ASSIST_HIDE: info.onAssistHide(msg); break;
		case MSG_ROAD_NAME: info.onRoadNameUpdate(msg); break;
		case MSG_SPEED: info.onSpeedUpdate(msg); break;
		case MSG_DISTANCE: info.onDistanceUpdate(msg); break;
		case MSG_RASTER_SHOW: info.onRasterExpandShowMsg(msg); break;
		case MSG_RASTER_UPDATE: info.onRasterExpandUpdate(msg); break;
		case MSG_RASTER_HIDE: info.onRasterExpandHide(msg); break;
		case MSG_ENLARGE_SHOW: info.onEnlargeMapShow(msg); break;
		case MSG_ENLARGE_UPDATE: info.onEnlargeMapUpdate(msg); break;
		case MSG_ENLARGE_HIDE: info.onEnlargeMapHide(msg); break;
		case MSG_VECTOR_SHOW: info.onVectorExpandShow(msg); break;
		case MSG_VECTOR_UPDATE: info.onVectorExpandUpdate(msg); break;
		case MSG_VECTOR_HIDE: info.onVectorExpandHide(msg); break;
		case MSG_HUD_UPDATE: info.onHUDUpdate(msg); break;
		default: break;
		}
	}

	/**
	 * Each setter replaces the previous listener, and passing null stops that group of callbacks.
	 */
	public void setVoiceListener(VoiceEventListener listener) {
		voiceListener = listener;
	}

	public void setGuideInfoListener(GuideInfoListener listener) {
		guideInfoListener = listener;
	}

	public void setNavStatusListener(NavStatusListener listener) {
		navStatusListener = listener;
	}

	// guidance
	/** (Re)starts guidance on the planned route. */
	public void reset() {
		// Stopping first makes this a restart even when guidance is already running.
		control.stopRouteGuide();
		control.startRouteGuide();
	}

	public void pause() {
		control.pauseRouteGuide();
	}

	public void resume() {
		control.resumeRouteGuide();
	}

	/** Leaves the route overview. */
	public void restore() {
		control.setFullViewState(false);
	}

	/** Ends guidance and its voice. */
	public void stopVoice() {
		control.stopRouteGuide();
		TtsPlayerFacade.stop();
	}

	public void setVoiceMode(int mode) {
		control.setVoiceMode(mode);
	}

	public void setNavMode(int mode) {
		control.setLocateMode(mode);
	}

	public void setOverspeedSpeakEnabled(boolean enabled) {
		control.setOverspeedSpeak(enabled);
	}

	public void setStraightSpeakEnabled(boolean enabled) {
		control.setStraightSpeak(enabled);
	}

	public void onRoadSwitched() {
		control.refreshRoute();
	}

	public boolean isBrowsing() {
		return control.isBrowseStatus();
	}

	public double getRotation() {
		return control.getCarRotateAngle();
	}

	// position
	/** A position fix: x and y in 1/100000 degree. */
	public void updateLocation(int x, int y, float speed, float direction, float accuracy, float altitude) {
		// The engine call takes direction before speed, then x and y. The first flag is always 1,
		// and the second is 1 only when accuracy is above 0.
		control.triggerGpsDataChange(1, accuracy > 0 ? 1 : 0, direction, speed, x, y);
	}

	public void updateOrientation(double accelX, double accelY, double accelZ, double rotationX,
			double rotationY, double rotationZ) {
		control.updateSensor(accelX, accelY, accelZ, rotationX, rotationY, rotationZ);
	}

	// map scale, view and overview
	public void setMapZoom(int level) {
		// setMapZoom, setZoomLevel and updateZoomLevel all set the same user map scale.
		control.setUserMapScale(level);
	}

	public void setZoomLevel(int level) {
		control.setUserMapScale(level);
	}

	public void updateZoomLevel(int level) {
		control.setUserMapScale(level);
	}

	public void setMode(int mode) {
		control.setRotateMode(mode);
	}

	public void setVisible(boolean visible) {
		// Inverted: setVisible(false) turns full view on, and setVisible(true) turns it off.
		control.setFullViewState(!visible);
	}

	public void enterAlternateView() {
		// enterAlternateView and exitAlternateView set the same full-view state as setVisible and
		// restore.
		control.setFullViewState(true);
	}

	public void exitAlternateView() {
		control.setFullViewState(false);
	}

	public void setEnabled(boolean enabled) {
		// Switches the engine's road-condition display.
		control.enableRoadCondition(enabled);
	}

	public void setHudVisible(boolean visible) {
		control.setHudEnabled(visible);
	}

	/** Changes the simulated guidance speed by delta km/h. */
	public void adjustOffset(int delta) {
		// Clamped at 0: at 10 km/h, adjustOffset(-30) gives 0, and a later adjustOffset(5) gives
		// 5.
		guidanceSpeed = Math.max(0, guidanceSpeed + delta);
		control.setGuidanceSpeed(guidanceSpeed);
	}

	public void setInfoVisible(boolean visible) {
		applySetting("info_visible", visible ? 1 : 0);
	}

	public void setTipVisible(boolean visible) {
		applySetting("tip_visible", visible ? 1 : 0);
	}

	public void setStatus(int status) {
		applySetting("status", status);
	}

	public void setLayoutMode(int mode) {
		applySetting("layout_mode", mode);
	}

	private void applySetting(String key, int value) {
		// viewSettings keeps every key set so far, so each call resends all earlier settings along
		// with the new one. For example, setStatus(2) after setInfoVisible(true) sends
		// info_visible 1 and status 2.
		viewSettings.putInt(key, value);
		control.setCruiseSetting(viewSettings);
	}

	// guide data
	public void fillGuideInfo(Bundle out) {
		// The caller's Bundle is filled in place; InformRefreshListener's getters read from the
		// same engine call.
		control.getSimpleMapInfo(out);
	}

	public boolean fillRasterInfo(Bundle out) {
		// Fills out with the engine's vector expand-map info and returns the engine's boolean.
		return control.getVectorExpandMapInfo(out);
	}

	public boolean hasBackground(String name) {
		// Asks the engine whether an image of this name is in its resource pack.
		return control.isImageInResPack(name);
	}

	public void readExpandInfo(Bundle out) {
		// Fills out with the engine's direction-board info.
		control.getDirectBoardInfo(out);
	}

	public void readGridInfo(Bundle out) {
		// Fills out with the engine's raster expand-map info.
		control.getRasterExpandMapInfo(out);
	}

	public void readHudInfo(Bundle out) {
		control.getHudData(out);
	}
}
