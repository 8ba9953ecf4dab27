/*
 * Calls navCallback.onModeSwitch(4, null) on the owner. navCallback must be non-null, since
 * nothing checks it.
 */
package app.routeguide;

class ModeChangeRunnable4 implements Runnable {

	final RouteGuide owner;

	ModeChangeRunnable4(RouteGuide owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.navCallback.onModeSwitch(4, null);
	}
}
