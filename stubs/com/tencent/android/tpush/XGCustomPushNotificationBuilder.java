// Stand-in for the Tencent XG push SDK's custom notification builder: it keeps the settings the app
// gives it (sound, defaults, flags, layout and view ids, icons). No push service exists here.
package com.tencent.android.tpush;

import android.net.Uri;

public class XGCustomPushNotificationBuilder {
    private Uri sound;
    private int defaults;
    private int flags;
    private int layoutId;
    private int layoutTextId;
    private int layoutTitleId;
    private int layoutIconId;
    private int layoutIconDrawableId;
    private int icon;
    private int layoutTimeId;

    public void setSound(Uri sound) {
        this.sound = sound;
    }

    public void setDefaults(int defaults) {
        this.defaults = defaults;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setLayoutTextId(int layoutTextId) {
        this.layoutTextId = layoutTextId;
    }

    public void setLayoutTitleId(int layoutTitleId) {
        this.layoutTitleId = layoutTitleId;
    }

    public void setLayoutIconId(int layoutIconId) {
        this.layoutIconId = layoutIconId;
    }

    public void setLayoutIconDrawableId(int layoutIconDrawableId) {
        this.layoutIconDrawableId = layoutIconDrawableId;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setLayoutTimeId(int layoutTimeId) {
        this.layoutTimeId = layoutTimeId;
    }
}
