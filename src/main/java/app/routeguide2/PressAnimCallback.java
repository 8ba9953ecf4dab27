/*
 * Runs when the flip started by PressAnimTouchListener ends. It logs through NaviLogger, calls
 * d_2.a with the panel's context and calls GuideManager.scheduleUpdate. It then reads the
 * sp_rg_newer_guide_cnt value through t_2 and writes it back one higher while it is at most 1. The
 * back flip does nothing.
 */
package app.routeguide2;

import app.control.GuideManager;
import app.guide.mode.NaviLogger;

class PressAnimCallback implements FlipAnimator.FlipListener {

    final PressAnimTouchListener owner;

    PressAnimCallback(PressAnimTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFlipEnd() {
        NaviLogger.getInstance().log("[HUD]按钮点击");
        com.baidu.navisdk.util.common.d_2.a(this.owner.owner.context, "10124", "10124");
        GuideManager.getInstance().scheduleUpdate();
        // Count up the stored guide counter until it exceeds 1
        int guideCount = com.baidu.navisdk.util.common.t_2.a(this.owner.owner.context).a("sp_rg_newer_guide_cnt",0);
        // With a start value of 0, successive flips write 1 and then 2; once the value read is 2
        // the test fails and nothing more is written.
        if(guideCount<=1){
            guideCount += 1;
            com.baidu.navisdk.util.common.t_2.a(this.owner.owner.context).b("sp_rg_newer_guide_cnt",guideCount);
        }
    }

    @Override
    public void onFlipBack() {
    }
}
