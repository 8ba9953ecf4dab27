// Stand-in for the navigation engine SDK: map overlay: a(int) gets key presses, a(point, view) taps on the map;
// both return whether the overlay handled them.
package com.baidu.nplatform.comapi.map;

import android.graphics.drawable.Drawable;

public class b_2 {

    public b_2(Drawable marker, d_2 mapView) {
    }

    public boolean a(int keyCode) {
        return false;
    }

    public boolean a(com.baidu.nplatform.comapi.basestruct.b_2 point, d_2 view) {
        return false;
    }
}
