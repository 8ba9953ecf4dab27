/*
 * Wraps a GuideManager as a Runnable task; every run reaches the same manager given at
 * construction.
 */
package app.control;

/**
 * 在执行时调用 GuideManager.saveRouteNodes()
 */
class ColorEditorActionListener implements Runnable {
    final GuideManager guideManager;

    ColorEditorActionListener(GuideManager manager) {
        guideManager = manager;
    }

    @Override
    public void run() {
        guideManager.saveRouteNodes();
    }
}
