/*
 * A receiver for phone call state changes. On ringing or off-hook it stores a nonzero ag_2.a
 * reading in the static GuideSettings.lastX, calls ag_2.a with 0 and suspends TtsController. On
 * idle it resumes TtsController and posts a VolumeRestoreTask to the owner's handler, which later
 * passes lastX back to ag_2.a. Both branches send a tag and message to m_2.a first.
 */
package app.routeguide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import app.guide.model.GuideSettings;
import com.baidu.navisdk.util.common.ag_2;
import com.baidu.navisdk.util.common.m_2;
import navi.tts.TtsController;

class PhoneStateReceiver extends BroadcastReceiver {

	final RouteGuide owner;

	PhoneStateReceiver(RouteGuide owner) {
		this.owner = owner;
	}

	private void saveRingerVolume(Context context) {
		int currentVolume = ag_2.a(owner.appContext);
		// A zero reading is not stored, so lastX keeps whatever nonzero value it held before.
		if (currentVolume != 0) {
			GuideSettings.lastX = currentVolume;
			ag_2.a(owner.appContext, 0);
		}
	}

	private void restoreVolumeLater(Context context) {
		m_2.a("RouteGuide", "phone state sCurrentVolume="
				+ GuideSettings.lastX);
		// postDelayed counts the delay in milliseconds, so the task runs about two seconds after
		// idle and reads lastX at that moment, not when it is posted.
		owner.handler.postDelayed(new VolumeRestoreTask(this), 2000L);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other state, including a missing extra that reads as null, matches no branch and
		// does nothing.
		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
			m_2.a("RouteGuide",
					"phone state change to TelephonyManager.CALL_STATE_RINGING");
			saveRingerVolume(context);
			TtsController.setSuspended(true);
		} else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
			m_2.a(
					"RouteGuide",
					"phone state change to TelephonyManager.CALL_STATE_OFFHOOK");
			saveRingerVolume(context);
			TtsController.setSuspended(true);
		} else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
			m_2.a("RouteGuide",
					"phone state change to TelephonyManager.CALL_STATE_IDLE");
			restoreVolumeLater(context);
			TtsController.setSuspended(false);
		}
	}
}
