/*
 * Background task that applyBundle starts on a new Thread to run SimpleGuidePanel.refreshRoutes.
 */
package app.routeguide2;

class ReloadRunnable implements Runnable {

    final SimpleGuidePanel owner;

    ReloadRunnable(SimpleGuidePanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshRoutes();
    }
}
