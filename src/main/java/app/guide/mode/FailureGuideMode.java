/*
 * Guide mode state used after a failure. Entering clamps the stored zoom, updates the main view,
 * schedules a refresh and shows the failure image. Each execute hides the guide view, sets its
 * mode to 1 and pauses guidance. Cleanup cancels the back task, re-enables map layers and animates
 * the map to the current position at the stored zoom. onExit saves the map's live zoom into
 * GuideSettings, clamped the same way, so later entries start from it.
 */
package app.guide.mode;

import android.os.Bundle;

import app.control.GuideController;
import app.control.GuideManager;
import app.control.MapController2;
import app.guide.model.GuideSettings;
import app.guide.engine.GuideViewState;

import com.baidu.navisdk.util.common.m_2;
import com.baidu.nplatform.comapi.basestruct.b_2;
import com.baidu.nplatform.comapi.basestruct.c_2;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.evvonix.ooshopclient.R;

public class FailureGuideMode extends BaseState {
    public FailureGuideMode() {
    }

    @Override
    protected void doEnter() {
        GuideManager.getInstance().updateMainView();
        GuideManager.getInstance().scheduleRefresh(5000);
        GuideManager.getInstance().setSpeedValue(R.drawable.failure);
    }

    @Override
    protected void doExecute() {
        GuideViewState.getInstance().setVisible(false);
        GuideViewState.getInstance().setMode(1);
        GuideController.getInstance().pauseGuide();
    }

    @Override
    protected void doExit() {
        GuideViewState.getInstance().setEnabled(false);
    }

    @Override
    protected void doCleanup() {
        GuideManager.getInstance().cancelBackTask();
        MapController2.getInstance().setLayerEnabled(true);
        if(1 == GuideSettings.guideMode || 2 != GuideSettings.guideMode) {
        }

        int zoom = GuideSettings.zoomLevel;
        b_2 pos = GuideController.getInstance().getCurrentPosition();
        c_2 mapStatus = MapController2.getInstance().getMapStatus();
        if(mapStatus != null) {
            mapStatus.b = 1;
            mapStatus.c = 0;
            mapStatus.i = 0L;
            mapStatus.j = 0L;
            // The zoom comes from GuideSettings.zoomLevel, which onEnter and onExit keep clamped.
            mapStatus.a = zoom;
            // Convert the current position to map (Mercator) coordinates
            Bundle mcBundle = JNITools.LL2MC((double)pos.b() / 100000.0D, (double)pos.a() / 100000.0D);
            mapStatus.d = mcBundle.getInt("MCx");
            mapStatus.e = mcBundle.getInt("MCy");
            MapController2.getInstance().animateMapStatus(mapStatus, 300);
        }
    }

    @Override
    public void onEnter() {
        super.onEnter();
        int zoom = GuideSettings.zoomLevel;
        // Keep the zoom level within the guide range
        if(zoom < 15) {
            // Example: 14 becomes 15, 20 becomes 18, and values from 15 to 19 are kept.
            zoom = 15;
        } else if(zoom > 19) {
            zoom = 18;
        }
        GuideSettings.zoomLevel = zoom;
    }

    @Override
    public void runAll() {
        super.runAll();
        m_2.a("RouteGuide", "excute by reflection");
    }

    @Override
    public void onExit() {
        int zoom = MapController2.getInstance().getZoomLevel();
        if(zoom < 15) {
            zoom = 15;
        } else if(zoom > 19) {
            zoom = 18;
        }
        GuideSettings.zoomLevel = zoom;
        super.onExit();
    }
}
