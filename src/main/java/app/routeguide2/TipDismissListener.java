/*
 * Dismisses the newbie tip: a click hides the panel's tip layout and stores false under
 * 'sp_net_refresh_newbie_guide' through t_2. The panel's constructor checks that key before
 * showing the tip.
 */
package app.routeguide2;

import android.view.View;

import com.baidu.navisdk.util.common.t_2;

class TipDismissListener implements View.OnClickListener {

    final GuideControlPanel panel;
    final t_2 prefs;

    TipDismissListener(GuideControlPanel panel, t_2 prefs) {
        this.panel = panel;
        this.prefs = prefs;
    }

    @Override
    public void onClick(View v) {
        // When tipLayout is null, the stored value is left unchanged as well.
        if (panel.tipLayout != null) {
            panel.tipLayout.setVisibility(View.INVISIBLE);
            prefs.b("sp_net_refresh_newbie_guide", false);
        }
    }
}
