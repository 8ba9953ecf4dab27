/*
 * Dialog button listener that holds the activity. Its onClick takes no action, so pressing it
 * starts nothing and leaves the activity open.
 */
package com.evvonix.ooshopclient.activity.customer.home;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainEnterActivity activity;

    DismissDialogListener(MainEnterActivity mainEnterActivity) {
        this.activity = mainEnterActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
