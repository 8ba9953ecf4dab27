/*
 * Click handler for the cycle button: it cancels any pending refresh, schedules a new one 5000 ms
 * out, passes code 10119 to d_2.a, then moves the panel to its next cycle state through
 * cycleHeadingMode.
 */
package app.routeguide2;

import android.content.Context;
import android.view.View;

import app.control.GuideManager;
import com.baidu.navisdk.util.common.d_2;

class CycleModeListener implements View.OnClickListener {

    final GuideControlPanel panel;
    final Context context;

    CycleModeListener(GuideControlPanel panel, Context ctx) {
        this.panel = panel;
        this.context = ctx;
    }

    @Override
    public void onClick(View v) {
        GuideManager.getInstance().cancelRefresh();
        GuideManager.getInstance().scheduleRefresh(5000);
        d_2.a(context, "10119", "10119");
        panel.cycleHeadingMode();
    }
}
