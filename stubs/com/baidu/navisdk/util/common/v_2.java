// Stand-in for the navigation engine SDK: screen metrics; f is the width and e the height in
// pixels, a(Activity) the status bar height, a(Context, int) converts dp to pixels.
package com.baidu.navisdk.util.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

public class v_2 {
    public static int f(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    public static int e(Context ctx) {
        return ctx.getResources().getDisplayMetrics().heightPixels;
    }

    public static int a(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return Math.max(frame.top, 0);
    }

    public static int a(Context ctx, int dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
}
