/*
 * A broadcast receiver that calls owner.stopNavigation only when the intent's action equals one
 * fixed string. Any other action, or a null action, is ignored.
 */
package app.routeguide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class QuitNaviReceiver extends BroadcastReceiver {

	final RouteGuide owner;

	QuitNaviReceiver(RouteGuide owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.baidu.navi.quitnavi".equals(action)) {
			owner.stopNavigation();
		}
	}
}
