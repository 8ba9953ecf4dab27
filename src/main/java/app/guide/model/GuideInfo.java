/*
 * Read-only wrapper over a Bundle of guide data that exposes the icon name, remaining distance and
 * road name, and resolves an icon resource id.
 */
package app.guide.model;

import android.os.Bundle;

import app.routeguide2.AssistIconRes;
import app.guide.view.RoadIconNames;

public class GuideInfo {
    private Bundle bundle = null;

    public GuideInfo(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getIconName() {
        return this.bundle.getString("icon_name");
    }

    public int getRemainDist() {
        return this.bundle.getInt("remain_dist");
    }

    public String getRoadName() {
        return this.bundle.getString("road_name");
    }

    /**
     * Uses "resid" when it is present. Otherwise the icon name is searched in
     * RoadIconNames.iconNames and the matching index picks from AssistIconRes.typeIconsPrimary, so
     * both arrays must keep the same order. No name or no match yields -1.
     */
    public int getIconResId() {
        int resId = this.bundle.getInt("resid", -1);
        if(resId == -1) {
            String iconName = this.getIconName();
            if(iconName == null) {
                return resId;
            }

            // Fall back to looking up the icon by its name
            for(int i = 0; i < RoadIconNames.iconNames.length; ++i) {
                if(iconName.equals(RoadIconNames.iconNames[i])) {
                    return AssistIconRes.typeIconsPrimary[i];
                }
            }
        }

        return resId;
    }
}
