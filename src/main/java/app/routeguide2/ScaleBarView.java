/*
 * Drives a map scale bar. updateScale reads the screen width, zoom level and meters per pixel from
 * MapController2 and takes a distance from getScaleDistance. It then sets the bar width to that
 * distance in pixels and writes a label. setHighlighted swaps the label color and the bar
 * background. The constructor looks up the three views once in the given parent, and show only
 * makes the container visible, doing nothing when the container was not found.
 */
package app.routeguide2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.control.MapController2;
import app.resource.ResourceUtil;
import com.evvonix.ooshopclient.R;

public class ScaleBarView {

    private RelativeLayout container = null;
    private TextView scaleText = null;
    private TextView scaleBar = null;
    private Context context;

    public ScaleBarView(Context context, View parent) {
        this.context = context;
        this.container = ((RelativeLayout) parent.findViewById(R.id.bn_rg_widget_baidumap_scalebar));
        this.scaleText = ((TextView) parent.findViewById(R.id.bn_rg_widget_baidumap_distance));
        this.scaleBar = ((TextView) parent.findViewById(R.id.bn_rg_widget_baidumap_scale));
    }

    public void updateScale() {
        int distance = 0;
        int screenWidth = MapController2.getInstance().getScreenWidth();
        int level = MapController2.getInstance().getZoomLevel();
        double metersPerPixel = MapController2.getInstance().getMetersPerPixel();
        distance = MapController2.getScaleDistance(level);
        com.baidu.navisdk.util.common.m_2.a("Meter", "room updateScale dis="+distance+" level="+level+" u="+metersPerPixel);
        // The width is the distance in pixels, rounded up: 500 m at 2.0 m per pixel gives 250 px.
        int width = (int)Math.ceil((double)distance/metersPerPixel);
        // Step to the next level while the bar would be wider than half the screen
        while ((width > screenWidth / 2) && (level >= 3) && (level <= 19)) {
            // Example: on a 1080 px screen at 2.0 m/px, a 2000 m distance gives 1000 px, which is
            // over 540, so the next level's distance is tried until the width is 540 or less. The
            // level bounds end the search once the level passes 19.
            level++;
            distance = MapController2.getScaleDistance(level);
            width = (int)Math.ceil((double)distance/metersPerPixel);
        }
        String text = "";
        // From 1000 m up, the label uses integer division, so 2500 becomes 2 followed by the first
        // suffix string; below 1000 the raw count is followed by the second suffix.
        if (distance >= 1000) {
            text = distance / 1000 + ResourceUtil.getResources().getString(R.dimen.abc_floating_window_z);
        } else {
            text = distance + ResourceUtil.getResources().getString(R.dimen.abc_disabled_alpha_material_light);
        }
        scaleText.setText(text);
        scaleBar.setWidth(width);
    }

    @SuppressLint({"NewApi"})
    public void setHighlighted(boolean highlight) {
        int normalText = -1052432;
        int high = -13223362;
        if (scaleText != null) {
            scaleText.setTextColor(highlight ? high : normalText);
        }
        if (scaleBar != null) {
            if (highlight) {
                Drawable hightlightImage = ResourceUtil.getResources().getDrawable(R.drawable.icon12);
                scaleBar.setBackgroundDrawable(hightlightImage);
            } else {
                Drawable normalImage = ResourceUtil.getResources().getDrawable(R.drawable.icon13);
                scaleBar.setBackgroundDrawable(normalImage);
            }
        }
    }

    public void show() {
        if (container != null){
            container.setVisibility(View.VISIBLE);
        }
    }
}
