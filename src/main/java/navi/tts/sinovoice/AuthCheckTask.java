/*
 * Runnable that calls HciCloudSys.hciCheckAuth; HciCloudTtsPlayer starts it on its own thread.
 */
package navi.tts.sinovoice;

import com.sinovoice.hcicloudsdk.api.HciCloudSys;

class AuthCheckTask implements Runnable {
	
	final HciCloudTtsPlayer owner;
	
	AuthCheckTask( HciCloudTtsPlayer owner ) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		HciCloudSys.hciCheckAuth();
	}
	
}
