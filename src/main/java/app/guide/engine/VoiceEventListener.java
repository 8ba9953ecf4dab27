/*
 * Receives GuideViewState's near-destination and destination-alert messages unchanged.
 */
package app.guide.engine;

import android.os.Message;

/**
 * Announcements of the engine near the destination.
 */
public interface VoiceEventListener {
	void onArriveDestNear(Message message);

	/** arg1 5: the destination is reached. */
	void onDestinationAlert(Message message);
}
