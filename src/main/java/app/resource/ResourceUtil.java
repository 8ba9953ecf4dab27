/*
 * Static helpers: getResources goes through getContext and so depends on the context that b_2.a()
 * returns, while inflate and loadAnimation use the context passed to them.
 */
package app.resource;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Resources of the navigation part, from the engine SDK's application context.
 */
public class ResourceUtil {
    public static Context getContext() {
        return com.baidu.navisdk.b_2.a();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static View inflate(Activity activity, int layout, ViewGroup root) {
        // With a non-null root the inflated view is attached to root and root is returned; with
        // null the detached inflated view is returned.
        return LayoutInflater.from(activity).inflate(layout, root);
    }

    public static Animation loadAnimation(Context context, int anim) {
        return AnimationUtils.loadAnimation(context, anim);
    }
}
