/*
 * Runnable that GuideManager.scheduleBackTask posts with a delay; when it runs, it logs one event
 * only if GuideViewState reports browsing.
 */
package app.control;

import app.guide.mode.NaviLogger;
import app.guide.engine.GuideViewState;

class BackButtonLogTask implements Runnable {
	final GuideManager controller;

	BackButtonLogTask(GuideManager manager) {
		this.controller = manager;
	}

	@Override
	public void run() {
		if (GuideViewState.getInstance().isBrowsing()) {
			NaviLogger.getInstance().postEvent("[回车位]按钮点击");
		}
	}
}
