/*
 * Runnable that postPanelTask runs on the UI thread; it asks panelView to check its state when
 * present.
 */
package app.control;

class PanelCheckTask implements Runnable {
	final GuideManager controller;

	PanelCheckTask(GuideManager manager) {
		this.controller = manager;
	}

	@Override
	public void run() {
		if (this.controller.panelView != null) {
			this.controller.panelView.checkState();
		}
	}
}
