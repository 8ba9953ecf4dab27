/*
 * Cancel button for the optional-update dialog. Its onClick takes no action, so no download starts
 * and the activity keeps running.
 */
package com.evvonix.ooshopclient.activity.customer.home;

import android.content.DialogInterface;

class CancelUpdateListener implements DialogInterface.OnClickListener {
    final VersionCheckCallback owner;

    CancelUpdateListener(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
