/*
 * Receives GuideViewState's status messages; onNavStateReset gets no message, and the others get
 * the engine's Message unchanged.
 */
package app.guide.engine;

import android.os.Message;

/**
 * Guidance state from the engine: leaving the route, the new route, arrival and GPS state.
 */
public interface NavStatusListener {
	void onDeviationStart(Message message);

	void onRouteSuccess(Message message);

	void onArriveDest(Message message);

	void onNavStateReset();

	/** arg1 the new GPS state. */
	void onGpsStatusChange(Message message);

	void onGpsServiceProcess(Message message);
}
