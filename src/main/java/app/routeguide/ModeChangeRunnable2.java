/*
 * Calls navCallback.onModeSwitch(2, null) on the owner. navCallback must be non-null, since
 * nothing checks it.
 */
package app.routeguide;

class ModeChangeRunnable2 implements Runnable {

	final RouteGuide owner;

	ModeChangeRunnable2(RouteGuide owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.navCallback.onModeSwitch(2, null);
	}
}
