// Stand-in for the navigation engine SDK: coordinate tools. LL2MC turns longitude/latitude in degrees into
// spherical Mercator metres under the keys MCx and MCy.
package com.baidu.nplatform.comjni.tools;

import android.os.Bundle;

public class JNITools {
    public static Bundle LL2MC(double lng, double lat) {
        Bundle b = new Bundle();
        b.putInt("MCx", (int) Math.round(6378137.0 * Math.toRadians(lng)));
        b.putInt("MCy", (int) Math.round(6378137.0 * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2))));
        return b;
    }
}
