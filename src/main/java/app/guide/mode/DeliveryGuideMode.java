/*
 * Guide mode state for delivery. Entering refreshes the views, cancels the pending refresh, shows
 * the side view and turns the speed display off. Each execute shows the guide view and resumes
 * guidance. Exit resets the map status and clears layers 4 and 3. onExit also walks point lists 0
 * to 3 and restores the side view, main view and speed settings that doEnter changed, then hands
 * over to the base exit.
 */
package app.guide.mode;

import app.control.GuideController;
import app.control.GuideManager;
import app.control.MapController2;
import app.guide.engine.GuideViewState;
import poisearch.PoiSearchManager;

import com.baidu.navisdk.util.common.m_2;
import com.baidu.nplatform.comapi.basestruct.b_2;
import com.baidu.nplatform.comapi.basestruct.c_2;
import com.evvonix.ooshopclient.R;

import java.util.ArrayList;

public class DeliveryGuideMode extends BaseState {
    public DeliveryGuideMode() {
    }

    @Override
    protected void doEnter() {
        GuideManager.getInstance().refreshViews();
        GuideManager.getInstance().cancelRefresh();
        GuideManager.getInstance().showSideView();
        GuideManager.getInstance().setSpeedVisible(false);
        GuideManager.getInstance().setSideViewActive(true);
        // Stores the delivery drawable as the speed value while the speed view stays hidden;
        // onExit turns that view back on.
        GuideManager.getInstance().setSpeedValue(R.drawable.delivery_add);
        GuideManager.getInstance().setSpeedAllowed(false);
        GuideManager.getInstance().setSpeedOverlay(false);
    }

    @Override
    protected void doExecute() {
        GuideViewState.getInstance().setVisible(true);
        GuideController.getInstance().resumeGuide();
    }

    @Override
    protected void doExit() {
        // The map status is edited in place. When it is null the animation is skipped, but the
        // layer steps below still run.
        c_2 mapStatus = MapController2.getInstance().getMapStatus();
        if(mapStatus != null) {
            mapStatus.b = 1;
            mapStatus.c = 0;
            mapStatus.i = 0L;
            mapStatus.j = 0L;
            MapController2.getInstance().animateMapStatus(mapStatus, 300);
        }

        MapController2.getInstance().setLayerVisible(4, true);
        MapController2.getInstance().setLayerVisible(3, true);
        PoiSearchManager.getInstance().hasMoreResults();
        PoiSearchManager.getInstance().hasResults();
        MapController2.getInstance().removeLayer(4);
        MapController2.getInstance().removeLayer(3);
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
        ArrayList<b_2> points = new ArrayList<>();
        points.clear();

        // The same list is passed for each of the four indexes 0 to 3.
        for(int i = 0; i < 4; ++i) {
            PoiSearchManager.getInstance().checkPointList(points, i);
        }

        MapController2.getInstance().setLayerVisible(4, true);
        MapController2.getInstance().setLayerVisible(3, true);
        PoiSearchManager.getInstance().hasMoreResults();
        PoiSearchManager.getInstance().hasResults();
        MapController2.getInstance().removeLayer(4);
        MapController2.getInstance().removeLayer(3);
        MapController2.getInstance().setLayerVisible(4, false);
        MapController2.getInstance().setLayerVisible(3, false);
        GuideManager.getInstance().setSideViewActive(false);
        GuideManager.getInstance().hideSideView();
        GuideManager.getInstance().updateMainView();
        GuideManager.getInstance().scheduleRefresh(5000);
        // The three speed settings that doEnter set to false are set back to true from here on.
        GuideManager.getInstance().setSpeedVisible(true);
        GuideManager.getInstance().setSpeedAllowed(true);
        GuideManager.getInstance().setSpeedOverlay(true);
        // The base exit runs last, after every view and layer has been restored.
        super.onExit();
    }
}
