/*
 * Guide mode state that ends the guide on entry, pauses the GuideManager and records the time when
 * its steps run, starts guide updates, and resumes the manager on exit.
 */
package app.guide.mode;

import app.control.GuideManager;
import app.control.GuideController;

import com.baidu.navisdk.util.common.m_2;
import com.baidu.navisdk.util.common.n_2;

import java.util.Date;

public class RouteStartState extends BaseState {

    @Override
    protected void doEnter() {
        GuideManager.getInstance().onPause();
        // 记录进入该状态的时间
        n_2.c = new Date().getTime();
    }

    @Override
    protected void doExecute() {
        GuideController.getInstance().startGuideUpdate();
    }

    @Override
    protected void doExit() {
    }

    @Override
    protected void doCleanup() {
    }

    @Override
    public void onEnter() {
        GuideManager.getInstance().onGuideEnd();
        super.onEnter();
    }

    @Override
    public void runAll() {
        super.runAll();
        m_2.a("RouteGuide", "excute by reflection");
    }

    @Override
    public void onExit() {
        // onResume here pairs with the onPause in doEnter.
        GuideManager.getInstance().onResume();
        super.onExit();
    }
}
