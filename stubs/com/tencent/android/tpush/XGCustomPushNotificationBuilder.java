// Stand-in for the Tencent XG push SDK's custom notification builder. No push service exists here, so
// no notification is ever built: the settings the app gives it (sound, defaults, flags, layout and
// view ids, icons) are taken and dropped.
package com.tencent.android.tpush;

import android.net.Uri;

public class XGCustomPushNotificationBuilder {

    public void setSound(Uri sound) {
    }

    public void setDefaults(int defaults) {
    }

    public void setFlags(int flags) {
    }

    public void setLayoutId(int layoutId) {
    }

    public void setLayoutTextId(int layoutTextId) {
    }

    public void setLayoutTitleId(int layoutTitleId) {
    }

    public void setLayoutIconId(int layoutIconId) {
    }

    public void setLayoutIconDrawableId(int layoutIconDrawableId) {
    }

    public void setIcon(int icon) {
    }

    public void setLayoutTimeId(int layoutTimeId) {
    }
}
