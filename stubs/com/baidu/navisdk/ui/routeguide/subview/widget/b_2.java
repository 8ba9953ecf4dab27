// Stand-in for the navigation engine SDK: the point picker shown over the map: a bubble with a
// tip at a picked point. a(MapController) gives it the map, a(point, tip, ...) shows the bubble at
// the point, b() tells whether a point is picked, a() returns it, c() clears it, d() is its view;
// a(boolean) sets whether its layer takes touches (false lets them through to the map).
package com.baidu.navisdk.ui.routeguide.subview.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.nplatform.comapi.basestruct.Point;
import com.baidu.nplatform.comapi.map.MapController;

public class b_2 {
    private final FrameLayout layer;
    private final TextView bubble;
    private MapController map;
    private com.baidu.nplatform.comapi.basestruct.b_2 point;

    public b_2(Activity activity) {
        layer = new FrameLayout(activity);
        bubble = new TextView(activity);
        bubble.setVisibility(View.GONE);
        layer.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void a(boolean takesTouches) {
        layer.setClickable(takesTouches);
    }

    public void a(MapController controller) {
        map = controller;
    }

    public View d() {
        return layer;
    }

    public void a(com.baidu.nplatform.comapi.basestruct.b_2 picked, String tip, String detail, int icon,
            boolean show, Drawable image) {
        point = picked;
        bubble.setText(detail == null ? tip : tip + "\n" + detail);
        if (map != null && picked != null) {
            Point screen = map.a(picked);
            bubble.setTranslationX(screen.x);
            bubble.setTranslationY(screen.y);
        }
        bubble.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean b() {
        return point != null;
    }

    public com.baidu.nplatform.comapi.basestruct.b_2 a() {
        return point;
    }

    public void c() {
        point = null;
        bubble.setVisibility(View.GONE);
    }
}
