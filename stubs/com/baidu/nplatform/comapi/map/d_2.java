// Stand-in for the navigation engine SDK: the map view. a(Context, Bundle) creates its map
// (Bundle: left, top, right, bottom of the map area) and gives it a map handle; it is the view
// VDeviceAPI keeps the screen on with. onPause/onResume stop and restart the drawing.
package com.baidu.nplatform.comapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.NaviSdk;

import java.util.ArrayList;
import java.util.List;

public class d_2 extends View {
    private static int lastHandle = 0;
    private MapController controller;
    private i_2 listener;
    private final ArrayList<b_2> overlays = new ArrayList<>();

    public d_2(Context context) {
        super(context);
    }

    public void a(Context context, Bundle bundle) {
        controller = new MapController(this, bundle.getInt("right") - bundle.getInt("left"),
                bundle.getInt("bottom") - bundle.getInt("top"));
        NaviSdk.getInstance().setMapHandle(++lastHandle);
        com.baidu.navisdk.vi.VDeviceAPI.a(this);
    }

    /** Releases the map. */
    public void a() {
        overlays.clear();
        controller = null;
        NaviSdk.getInstance().setMapHandle(0);
    }

    /** The host's onPause/onResume: map drawing stops and starts again. */
    public void onPause() {
        if (controller != null) {
            controller.q();
        }
    }

    public void onResume() {
        if (controller != null) {
            controller.r();
        }
    }

    public MapController getController() {
        return controller;
    }

    public void setMapViewListener(i_2 listener) {
        this.listener = listener;
    }

    i_2 getMapViewListener() {
        return listener;
    }

    public void a(b_2 overlay) {
        overlays.add(overlay);
        invalidate();
    }

    public void b(b_2 overlay) {
        overlays.remove(overlay);
        invalidate();
    }

    public List<b_2> getOverlays() {
        return overlays;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (controller != null) {
            controller.setSize(w, h);
        }
    }
}
