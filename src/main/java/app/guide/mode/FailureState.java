/*
 * Guide mode state that sets the failure drawable and locks the speed value, stops guide updates,
 * shows the tip, turns guide control off, shows the info area and picks a layout mode from
 * GuideSettings.guideMode; onExit hides the info area and unlocks the speed value again.
 */
package app.guide.mode;

import app.control.GuideController;
import app.control.GuideManager;
import app.control.MapController2;
import app.guide.model.GuideSettings;
import app.guide.engine.GuideViewState;

import com.baidu.navisdk.util.common.m_2;
import com.evvonix.ooshopclient.R;

public class FailureState extends BaseState {

    @Override
    protected void doEnter() {
        GuideManager.getInstance().updateMainView();
        GuideManager.getInstance().scheduleRefresh(5000);
        GuideManager.getInstance().setSpeedValue(R.drawable.failure);
        // The lock stays set after runAll returns; in this class only onExit releases it.
        GuideManager.getInstance().setSpeedLocked(true);
    }

    @Override
    protected void doExecute() {
        GuideController.getInstance().stopGuideUpdate();
    }

    @Override
    protected void doExit() {
        GuideViewState.getInstance().setTipVisible(true);
    }

    @Override
    protected void doCleanup() {
        MapController2.getInstance().setGuideControl(false);
        if (1 == GuideSettings.guideMode) {
        } else if (2 == GuideSettings.guideMode) {
        }
        GuideViewState.getInstance().setInfoVisible(true);
        // guideMode 1 gives layout mode 1; any other value, such as 2 or 0, gives layout mode 3.
        if (1 == GuideSettings.guideMode) {
            GuideViewState.getInstance().setLayoutMode(1);
        } else {
            GuideViewState.getInstance().setLayoutMode(3);
        }
    }

    @Override
    public void runAll() {
        // Unlike the other states here, the log line is written before the steps run.
        m_2.a("RouteGuide", "excute by reflection");
        super.runAll();
    }

    @Override
    public void onExit() {
        GuideViewState.getInstance().setInfoVisible(false);
        GuideManager.getInstance().setSpeedLocked(false);
        super.onExit();
    }

}
