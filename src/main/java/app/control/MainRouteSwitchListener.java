/*
 * Listener that initialize sets on routeView; on close it tells GuideViewState that the road was
 * switched and shows a short toast with a fixed message.
 */
package app.control;

import android.widget.Toast;

import app.routeguide2.AssistIconView;
import app.guide.engine.GuideViewState;

class MainRouteSwitchListener implements AssistIconView.AssistListener {
	final GuideManager controller;

	MainRouteSwitchListener(GuideManager manager) {
		this.controller = manager;
	}

	@Override
	public void onClose() {
		GuideViewState.getInstance().onRoadSwitched();
		Toast.makeText(this.controller.context, "主辅路发生切换，重新规划路线", 0).show();
	}
}
