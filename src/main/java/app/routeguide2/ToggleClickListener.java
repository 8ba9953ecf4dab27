/*
 * Map mode button handler: it cancels any pending refresh, schedules one 5000 ms out, then
 * branches on NaviLogger's state.
 */
package app.routeguide2;

import android.content.Context;
import android.view.View;

import app.control.GuideManager;
import app.guide.mode.NaviLogger;
import app.routeguide.GuideConfig;

class ToggleClickListener implements View.OnClickListener {

    final GuideControlPanel panel;
    final Context context;

    ToggleClickListener(GuideControlPanel panel, Context ctx) {
        this.panel = panel;
        this.context = ctx;
    }

    @Override
    public void onClick(View v) {
        GuideManager.getInstance().cancelRefresh();
        GuideManager.getInstance().scheduleRefresh(5000);
        String mapEngine = NaviLogger.getInstance().getCurrentState();
        // 'SpaceSearch' calls onModeSwitched. Otherwise guide type 2 flips displayState, and other
        // types call resetIdleTimer, which adds a 60000 ms schedule after the 5000 ms one.
        if ("SpaceSearch".equals(mapEngine)) {
            panel.onModeSwitched();
        } else {
            if (GuideConfig.guideType == 2) {
                panel.toggleMode(context);
            } else {
                panel.resetIdleTimer(context);
            }
        }
    }
}
