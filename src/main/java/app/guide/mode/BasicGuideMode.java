/*
 * Guide mode state that starts guidance when entered and, on each execute step, resumes the guide
 * controller and shows the guide view. Its exit and cleanup hooks do nothing.
 */
package app.guide.mode;

import app.control.GuideController;
import app.control.GuideManager;
import app.guide.engine.GuideViewState;

import com.baidu.navisdk.util.common.m_2;

public class BasicGuideMode extends BaseState {
    public BasicGuideMode() {
    }

    @Override
    protected void doEnter() {
        GuideManager.getInstance().startGuide();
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
        super.runAll();
        m_2.a("RouteGuide", "excute by reflection");
    }
}
