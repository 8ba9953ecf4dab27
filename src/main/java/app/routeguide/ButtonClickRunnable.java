/*
 * A runnable that sends one fixed click label to NaviLogger.logClick each time it runs.
 */
package app.routeguide;

import app.guide.mode.NaviLogger;

class ButtonClickRunnable implements Runnable {

	final RouteGuide owner;

	ButtonClickRunnable(RouteGuide owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		NaviLogger.getInstance().logClick("[一键全览]按钮点击");
	}
}
