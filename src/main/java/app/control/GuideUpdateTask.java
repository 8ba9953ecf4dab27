/*
 * Runnable posted by scheduleUpdate after 300 ms; it calls showLaserFrame on mainView if that view
 * still exists.
 */
package app.control;

class GuideUpdateTask implements Runnable {
	final GuideManager controller;

	GuideUpdateTask(GuideManager manager) {
		this.controller = manager;
	}

	@Override
	public void run() {
		if (this.controller.mainView != null) {
			this.controller.mainView.showLaserFrame();
		}
	}
}
