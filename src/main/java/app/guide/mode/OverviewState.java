/*
 * Guide mode state for the HUD view: onEnter shows the HUD panel, the steps show the HUD, start
 * guide updates and mark the HUD visible, and onExit hides it again; the exit and cleanup steps do
 * nothing.
 */
package app.guide.mode;

import app.control.GuideController;
import app.control.GuideManager;
import app.guide.engine.GuideViewState;

import com.baidu.navisdk.util.common.m_2;

public class OverviewState extends BaseState {

    @Override
    protected void doEnter() {
        GuideManager.getInstance().showHud();
    }

    @Override
    protected void doExecute() {
        GuideController.getInstance().startGuideUpdate();
        // Visibility is set after updates start; in this class only onExit clears it.
        GuideViewState.getInstance().setHudVisible(true);
    }

    @Override
    protected void doExit() {

    }

    @Override
    protected void doCleanup() {

    }

    @Override
    public void onEnter() {
        GuideManager.getInstance().showHudPanel();
        super.onEnter();
    }

    @Override
    public void runAll() {
        super.runAll();
        m_2.a("RouteGuide", "excute by reflection");
    }

    @Override
    public void onExit() {
        GuideViewState.getInstance().setHudVisible(false);
        super.onExit();
    }
}
