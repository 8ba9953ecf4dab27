/*
 * A delayed task posted by PhoneStateReceiver. It passes the stored GuideSettings.lastX back to
 * ag_2.a with the app context of the receiver's owner.
 */
package app.routeguide;

import app.guide.model.GuideSettings;
import com.baidu.navisdk.util.common.ag_2;

class VolumeRestoreTask implements Runnable {

	final PhoneStateReceiver owner;

	VolumeRestoreTask(PhoneStateReceiver owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ag_2.a(owner.owner.appContext,
				GuideSettings.lastX);
	}
}
