/*
 * Guide mode state that, on entry, refreshes the views, cancels the pending refresh, stops the
 * route view and turns the side view and speed display settings off. Each execute shows the guide
 * view and resumes guidance. Exit resets the map status and animates to it. onExit brings back the
 * main view, a 5000 refresh and the speed view and flag before the base exit.
 */
package app.guide.mode;

import app.control.GuideController;
import app.control.GuideManager;
import app.control.MapController2;
import app.guide.engine.GuideViewState;

import com.baidu.navisdk.util.common.m_2;
import com.baidu.nplatform.comapi.basestruct.c_2;

public class SimpleGuideMode extends BaseState {
    public SimpleGuideMode() {
    }

    @Override
    protected void doEnter() {
        GuideManager.getInstance().refreshViews();
        GuideManager.getInstance().cancelRefresh();
        GuideManager.getInstance().stopRouteView();
        GuideManager.getInstance().setSpeedVisible(false);
        GuideManager.getInstance().setSideViewActive(false);
        GuideManager.getInstance().setSpeedAllowed(false);
        GuideManager.getInstance().setSpeedOverlay(false);
        GuideManager.getInstance().setSpeedFlag(false);
    }

    @Override
    protected void doExecute() {
        GuideViewState.getInstance().setVisible(true);
        GuideController.getInstance().resumeGuide();
    }

    @Override
    protected void doExit() {
        c_2 mapStatus = MapController2.getInstance().getMapStatus();
        if(mapStatus != null) {
            // The same four fields are reset as in the delivery mode; nothing happens when no map
            // status is available.
            mapStatus.b = 1;
            mapStatus.c = 0;
            mapStatus.i = 0L;
            mapStatus.j = 0L;
            MapController2.getInstance().animateMapStatus(mapStatus, 300);
        }

    }

    @Override
    protected void doCleanup() {
    }

    @Override
    public void runAll() {
        super.runAll();
        m_2.a("RouteGuide", "excute by reflection");
    }

    @Override
    public void onExit() {
        GuideManager.getInstance().setSideViewActive(false);
        GuideManager.getInstance().hideOverlay();
        GuideManager.getInstance().updateMainView();
        GuideManager.getInstance().scheduleRefresh(5000);
        // Only speed visibility and the speed flag are turned back on here; allowed and overlay
        // keep the values doEnter gave them.
        GuideManager.getInstance().setSpeedVisible(true);
        GuideManager.getInstance().setSpeedFlag(true);
        super.onExit();
    }
}
