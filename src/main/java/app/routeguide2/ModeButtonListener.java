/*
 * Click handler for the heading button that acts on panel.mode, which setCompassMode sets from the
 * current icon. Each click first cancels any pending refresh and schedules a new one 5000 ms out.
 * Modes 1 and 2 pass a code to d_2.a, chosen by guide type 2 versus any other, and write a log
 * line. Mode 3 recenters the map through centerOnLocation in the 'SpaceSearch' state, and in other
 * states passes a code and logs. Mode 0, before setCompassMode has run, does nothing further.
 */
package app.routeguide2;

import android.content.Context;
import android.view.View;

import app.control.GuideManager;
import app.guide.mode.NaviLogger;
import app.routeguide.GuideConfig;
import com.baidu.navisdk.util.common.d_2;

class ModeButtonListener implements View.OnClickListener {

    final GuideControlPanel panel;
    final Context context;

    ModeButtonListener(GuideControlPanel panel, Context ctx) {
        this.panel = panel;
        this.context = ctx;
    }

    @Override
    public void onClick(View v) {
        GuideManager.getInstance().cancelRefresh();
        GuideManager.getInstance().scheduleRefresh(5000);
        switch (panel.mode) {
            case 1:
                // These are the codes setCompassMode sends on first entering mode 2, and mode 2
                // below uses mode 1's codes: 10121/10127 here, 10123/10129 there.
                if (GuideConfig.guideType == 2) {
                    d_2.a(context, "10121", "10121");
                } else {
                    d_2.a(context, "10127", "10127");
                }
                NaviLogger.getInstance().log("[3D车头向上]按钮点击");
                break;
            case 2:
                if (GuideConfig.guideType == 2) {
                    d_2.a(context, "10123", "10123");
                } else {
                    d_2.a(context, "10129", "10129");
                }
                NaviLogger.getInstance().log("[2D正北]按钮点击");
                break;
            case 3:
                String mapEngine = NaviLogger.getInstance().getCurrentState();
                if ("SpaceSearch".equals(mapEngine)) {
                    panel.centerOnLocation();
                } else {
                    if (GuideConfig.guideType == 2) {
                        d_2.a(context, "10120", "10120");
                    } else {
                        d_2.a(context, "10126", "10126");
                    }
                    NaviLogger.getInstance().log("[回车位]按钮点击");
                }
                break;
            default:
                break;
        }
    }
}
