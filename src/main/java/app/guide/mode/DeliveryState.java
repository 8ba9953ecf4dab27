/*
 * Guide mode state that refreshes the main view, schedules a refresh after 5000 and sets the
 * delivery_add drawable as the speed value, then shows the info area and starts guide updates. Its
 * cleanup cancels the back task before scheduling a new one after 10000, and turns guide control
 * on.
 */
package app.guide.mode;

import app.control.GuideController;
import app.control.GuideManager;
import app.control.MapController2;
import app.guide.engine.GuideViewState;

import com.baidu.navisdk.util.common.m_2;
import com.evvonix.ooshopclient.R;

public class DeliveryState extends BaseState {

    @Override
    protected void doEnter() {
        GuideManager.getInstance().updateMainView();
        GuideManager.getInstance().scheduleRefresh(5000);
        GuideManager.getInstance().setSpeedValue(R.drawable.delivery_add);
    }

    @Override
    protected void doExecute() {
        GuideViewState.getInstance().setInfoVisible(true);
        GuideController.getInstance().startGuideUpdate();
    }

    @Override
    protected void doExit() {
    }


    @Override
    protected void doCleanup() {
        GuideManager.getInstance().cancelBackTask();
        GuideManager.getInstance().scheduleBackTask(10000);
        MapController2.getInstance().setGuideControl(true);
    }

    @Override
    public void runAll() {
        super.runAll();
        // The log line is written only after all four steps have finished.
        m_2.a("RouteGuide", "excute by reflection");
    }
}
