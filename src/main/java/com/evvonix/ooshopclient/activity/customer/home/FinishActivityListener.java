/*
 * Dialog button listener that closes the activity it was built with when clicked, whichever button
 * index is passed.
 */
package com.evvonix.ooshopclient.activity.customer.home;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final MainEnterActivity activity;

    FinishActivityListener(MainEnterActivity mainEnterActivity) {
        this.activity = mainEnterActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
