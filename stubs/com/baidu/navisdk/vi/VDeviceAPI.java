// Stand-in for the navigation engine SDK: device settings; a(boolean) keeps the screen on while
// set, through the map view the SDK shows (registered by the map view with a(View)).
package com.baidu.navisdk.vi;

import android.view.View;

import java.lang.ref.WeakReference;

public class VDeviceAPI {
    private static WeakReference<View> screen = new WeakReference<>(null);
    private static boolean screenOn;

    public static void a(View view) {
        screen = new WeakReference<>(view);
        a(screenOn);
    }

    public static void a(boolean on) {
        screenOn = on;
        View view = screen.get();
        if (view != null) {
            view.setKeepScreenOn(on);
        }
    }
}
