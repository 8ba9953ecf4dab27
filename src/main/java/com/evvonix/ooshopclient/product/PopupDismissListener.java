/*
 * Runs when the folder popup closes and calls restoreBackground, undoing the dimming that
 * PopupShowClickListener applies when it opens the popup.
 */
package com.evvonix.ooshopclient.product;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ImageLoaderActivity activity;
    PopupDismissListener(ImageLoaderActivity activity){
        this.activity = activity;
    }
    @Override
    public void onDismiss() {
        activity.restoreBackground();
    }
}
