/*
 * A thread that, once started, calls clearNodes on the RoutePlanNodeStore obtained for the owner's
 * app context, off the caller's thread.
 */
package app.routeguide;

import app.guide.model.RoutePlanNodeStore;

class BackgroundWorker extends Thread {

	final RouteGuide owner;

	BackgroundWorker(RouteGuide owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		RoutePlanNodeStore.getInstance(owner.appContext).clearNodes();
	}
}
