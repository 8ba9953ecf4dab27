/*
 * Runnable that startNavigation posts with a 500 ms delay; when run, it shows trafficView if that
 * view still exists.
 */
package app.control;

class OverlayRefreshTask implements Runnable {
	final GuideManager controller;

	OverlayRefreshTask(GuideManager manager) {
		this.controller = manager;
	}

	@Override
	public void run() {
		if (this.controller.trafficView != null) {
			this.controller.trafficView.show();
		}
	}
}
