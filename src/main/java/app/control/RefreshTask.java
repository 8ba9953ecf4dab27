package app.control;

/**
 * The delayed half of scheduleRefresh. It needs both views, because it hides again what
 * scheduleRefresh showed.
 */
class RefreshTask implements Runnable {
	final GuideManager controller;

	RefreshTask(GuideManager manager) {
		this.controller = manager;
	}

	@Override
	public void run() {
		if (this.controller.mainView != null
				&& this.controller.speedView != null) {
			this.controller.mainView.showAlert();
			this.controller.speedView.hide();
		}
	}
}
