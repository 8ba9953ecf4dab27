/*
 * Callback set for the guide-information messages that GuideViewState receives from the engine,
 * one method per message type, each given the engine's Message unchanged.
 */
package app.guide.engine;

import android.os.Message;

/**
 * Guide information from the guidance engine: next maneuver, remaining distance and time,
 * assist icons, junction views and HUD data.
 */
public interface GuideInfoListener {
	/**
	 * Called from GuideViewState only while this listener is set there; messages that arrive
	 * without one are dropped, not held.
	 */
	void onSimpleGuideInfoUpdate(Message message);

	/** arg1 remaining distance (m), arg2 remaining time (s). */
	void onRemainDistTimeUpdate(Message message);

	void onSpeedUpdate(Message message);

	void onDistanceUpdate(Message message);

	void onRoadNameUpdate(Message message);

	/** arg1 assist type, arg2 its value (speed limits times 1000). */
	void onAssistShow(Message message);

	void onAssistUpdate(Message message);

	void onAssistHide(Message message);

	void onHUDUpdate(Message message);

	void onRasterExpandShowMsg(Message message);

	void onRasterExpandUpdate(Message message);

	void onRasterExpandHide(Message message);

	/**
	 * The raster, enlarge and vector groups each arrive as show, update and hide messages.
	 */
	void onEnlargeMapShow(Message message);

	void onEnlargeMapUpdate(Message message);

	void onEnlargeMapHide(Message message);

	void onVectorExpandShow(Message message);

	void onVectorExpandUpdate(Message message);

	void onVectorExpandHide(Message message);
}
