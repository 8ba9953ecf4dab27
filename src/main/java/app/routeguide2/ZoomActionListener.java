/*
 * Zoom panel callbacks. Each one cancels any pending refresh and schedules one 5000 ms out before
 * doing its own work. Zoom in and zoom out only log, while full view logs outside the
 * 'SpaceSearch' state and calls RoutePlanner.isRouteReady inside it.
 */
package app.routeguide2;

import app.control.GuideManager;
import app.guide.mode.NaviLogger;
import app.routeplan.RoutePlanner;

class ZoomActionListener implements ZoomButtonPanel.ZoomListener {

    final GuideControlPanel panel;

    ZoomActionListener(GuideControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onZoomIn() {
        GuideManager.getInstance().cancelRefresh();
        GuideManager.getInstance().scheduleRefresh(5000);
        // Zoom in and zoom out write the same log text, so the log does not tell them apart.
        NaviLogger.getInstance().log("[放大缩小]按钮点击");
    }

    @Override
    public void onZoomOut() {
        GuideManager.getInstance().cancelRefresh();
        GuideManager.getInstance().scheduleRefresh(5000);
        NaviLogger.getInstance().log("[放大缩小]按钮点击");
    }

    @Override
    public void onFullview() {
        GuideManager.getInstance().cancelRefresh();
        GuideManager.getInstance().scheduleRefresh(5000);
        String mapEngine = NaviLogger.getInstance().getCurrentState();
        if ("SpaceSearch".equals(mapEngine)) {
            RoutePlanner.getInstance().isRouteReady();
        } else {
            NaviLogger.getInstance().log("[一键全览]按钮点击");
        }
    }
}
