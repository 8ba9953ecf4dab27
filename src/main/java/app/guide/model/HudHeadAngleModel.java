/*
 * Lazily created singleton that turns the HUD head angle reported by GuideViewState into a bundle
 * holding the matching resource string.
 */
package app.guide.model;

import android.os.Bundle;

import app.guide.engine.GuideViewState;
import app.resource.ResourceUtil;

import com.evvonix.ooshopclient.R;

public class HudHeadAngleModel {
    private static final int[] hudHeadAngleResIds;
    private static HudHeadAngleModel instance = null;

    public static HudHeadAngleModel getInstance() {
        if(instance == null) {
            instance = new HudHeadAngleModel();
        }

        return instance;
    }

    public Bundle buildHudBundle() {
        Bundle infoBundle = new Bundle();
        GuideViewState.getInstance().readHudInfo(infoBundle);
        Bundle hudBd = new Bundle();
        if(infoBundle != null) {
            int headStatus = infoBundle.getInt("hud_head_angle");
            // The angle is an index into the eight-entry table, so angle 2 gives the string for
            // the third entry. A value below 0 or above 7 leaves the returned bundle empty.
            if(headStatus > -1 && headStatus < hudHeadAngleResIds.length) {
                hudBd.putString("hud_head_angle", ResourceUtil.getContext().getString(hudHeadAngleResIds[headStatus]));
            }
        }

        return hudBd;
    }

    static {
        // Order matters: position n is the resource for head angle n.
        hudHeadAngleResIds = new int[]{R.dimen.abc_dropdownitem_text_padding_right, R.dimen.abc_dropdownitem_icon_width,
                R.dimen.dialog_fixed_width_major, R.dimen.dialog_fixed_width_minor, R.dimen.dialog_fixed_height_major,
                R.dimen.dialog_fixed_height_minor, R.dimen.abc_button_inset_vertical_material,
                R.dimen.abc_button_inset_horizontal_material};
    }
}
