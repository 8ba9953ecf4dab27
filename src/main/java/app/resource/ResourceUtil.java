package app.resource;

import android.content.Context;
import android.content.res.Resources;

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
}
