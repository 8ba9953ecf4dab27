/*
 * Static check of the running SDK level, true from API 14 on.
 */
package app.update;

import android.os.Build;

public class DeviceUtils {

    /** NotificationCompat.Builder shows a progress bar from Android 4.0 on. */
    public static boolean supportsNotificationBuilder() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
}
