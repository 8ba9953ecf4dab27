// Stand-in for the navigation engine SDK: the head-up display: a black full-screen panel, drawn
// mirrored for a windscreen, with the next maneuver icon (hud_resid), the distance to it
// (hud_remaindist), the next road (hud_nextroad) and the heading (hud_head_angle). a() shows
// it, f() hides it, e() lays it out again, a(Bundle) updates what it shows.
package com.baidu.navisdk.ui.routeguide.subview.hud;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a_2 {
    private final LinearLayout panel;
    private final ImageView icon;
    private final TextView distance;
    private final TextView road;
    private final TextView heading;

    public a_2(Activity activity, ViewGroup container) {
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.BLACK);
        panel.setScaleY(-1f);
        icon = new ImageView(activity);
        distance = new TextView(activity);
        road = new TextView(activity);
        heading = new TextView(activity);
        for (TextView t : new TextView[] {distance, road, heading}) {
            t.setTextColor(Color.GREEN);
        }
        panel.addView(icon);
        panel.addView(distance);
        panel.addView(road);
        panel.addView(heading);
        panel.setVisibility(View.GONE);
        container.addView(panel, new ViewGroup.LayoutParams(-1, -1));
    }

    public void a(Bundle data) {
        if (data.containsKey("hud_resid")) {
            icon.setImageResource(data.getInt("hud_resid"));
        }
        if (data.containsKey("hud_remaindist")) {
            distance.setText(data.getString("hud_remaindist"));
        }
        if (data.containsKey("hud_nextroad")) {
            road.setText(data.getString("hud_nextroad"));
        }
        if (data.getString("hud_head_angle") != null) {
            heading.setText(data.getString("hud_head_angle"));
        }
    }

    public void a() {
        panel.setVisibility(View.VISIBLE);
        panel.bringToFront();
    }

    public void e() {
        panel.requestLayout();
    }

    public void f() {
        panel.setVisibility(View.GONE);
    }
}
