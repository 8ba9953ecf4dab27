/*
 * Guide mode state that sets the bg_yellow drawable, hides the info area, sets status 0, stops
 * guide updates and hides the tip, then in cleanup cancels the back task, turns guide control on
 * and moves the map to the current position. GuideSettings.zoomLevel is clamped in onEnter and
 * saved from the map in onExit, and doCleanup applies whatever value it holds when it runs.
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

public class TrackingState extends BaseState {

    @Override
    protected void doEnter() {
        GuideManager.getInstance().updateMainView();
        GuideManager.getInstance().scheduleRefresh(5000);
        GuideManager.getInstance().setSpeedValue(R.drawable.bg_yellow);
    }

    @Override
    protected void doExecute() {
        GuideViewState.getInstance().setInfoVisible(false);
        GuideViewState.getInstance().setStatus(0);
        GuideController.getInstance().stopGuideUpdate();
    }

    @Override
    protected void doExit() {
        GuideViewState.getInstance().setTipVisible(false);

    }

    @Override
    protected void doCleanup() {
        GuideManager.getInstance().cancelBackTask();
        MapController2.getInstance().setGuideControl(true);
        if (1 == GuideSettings.guideMode) {
        } else if (2 == GuideSettings.guideMode) {
        }

        int zoom = GuideSettings.zoomLevel;

        // The position is fetched before the map status check but used only when a status exists.
        b_2 geo = GuideController.getInstance().getCurrentPosition();
        c_2 bundle = MapController2.getInstance().getMapStatus();
        // With a null map status nothing moves and no position is converted.
        if (bundle != null) {
            bundle.i = 0;
            // Same offset formula as MapViewState: with g.d - g.c = 475, j = -100.
            bundle.j = (long) (0 - (Math.abs(bundle.g.d - bundle.g.c) - 75) * 0.25);
            bundle.b = (int) GuideViewState.getInstance().getRotation();
            bundle.c = -45;
            bundle.a = zoom;
            // 经纬度转换为墨卡托坐标
            Bundle rs = JNITools.LL2MC(geo.b() / (1e5), geo.a() / (1e5));
            // The converted result is read by its MCx and MCy keys into d and e.
            bundle.d = rs.getInt("MCx");
            bundle.e = rs.getInt("MCy");
            MapController2.getInstance().setMapStatus(bundle, 300);
        }
    }

    @Override
    public void onEnter() {
        super.onEnter();
        int zoom = GuideSettings.zoomLevel;
        // Example: a stored zoom of 12 becomes 15, while 16 stays 16.
        if (zoom < 15) {
            GuideSettings.zoomLevel = 15;
        } else if (zoom > 19) {
            GuideSettings.zoomLevel = 18;
        }
    }

    @Override
    public void runAll() {
        super.runAll();
        m_2.a("RouteGuide", "excute by reflection");
    }

    @Override
    public void onExit() {
        // This reads the map's zoom at exit rather than the stored one, so a zoom of 17 here is
        // kept as 17 for the next entry.
        int zoom = MapController2.getInstance().getZoomLevel();
        if (zoom < 15) {
            GuideSettings.zoomLevel = 15;
        } else if (zoom > 19) {
            GuideSettings.zoomLevel = 18;
        } else {
            GuideSettings.zoomLevel = zoom;
        }
        super.onExit();
    }
}
