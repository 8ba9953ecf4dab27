/*
 * Guide mode state that stops guidance on entry and, on each execute, resumes the controller and
 * shows the guide view. onExit hides the guide view before the base exit runs.
 */
package app.guide.mode;

import app.control.GuideController;
import app.control.GuideManager;
import app.guide.engine.GuideViewState;

import com.baidu.navisdk.util.common.m_2;

public class PassiveGuideMode extends BaseState {
    public PassiveGuideMode() {
    }

    @Override
    protected void doEnter() {
        GuideManager.getInstance().stopGuide();
    }

    @Override
    protected void doExecute() {
        GuideController.getInstance().resumeGuide();
        GuideViewState.getInstance().setVisible(true);
    }

    @Override
    protected void doExit() {
    }

    @Override
    protected void doCleanup() {
    }

    @Override
    public void runAll() {
        // Logs before the base run, the reverse of the other modes.
        m_2.a("RouteGuide", "excute by reflection");
        super.runAll();
    }

    @Override
    public void onExit() {
        GuideViewState.getInstance().setVisible(false);
        super.onExit();
    }
}
