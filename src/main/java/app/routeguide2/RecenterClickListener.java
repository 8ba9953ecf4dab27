/*
 * Locate button handler: it passes code 10146 to d_2.a with the panel's context, then asks
 * GuideManager to show its warning dialog.
 */
package app.routeguide2;

import android.view.View;

import app.control.GuideManager;
import com.baidu.navisdk.util.common.d_2;

class RecenterClickListener implements View.OnClickListener {

    final GuideControlPanel panel;

    RecenterClickListener(GuideControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        d_2.a(panel.context, "10146", "10146");
        GuideManager.getInstance().showWarnDialog();
    }
}
