/*
 * Download button of the optional-update dialog. It sends the update's link to
 * NotificationDownloadService under the "url" extra and, unlike DownloadAndExitListener, leaves
 * the activity running.
 */
package com.evvonix.ooshopclient.activity.customer.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvonix.ooshopclient.bean.version.VcmVersionUpdate;
import com.evvonix.ooshopclient.service.download.NotificationDownloadService;

class DownloadUpdateListener implements DialogInterface.OnClickListener {
    private final VcmVersionUpdate update;
    final VersionCheckCallback owner;

    DownloadUpdateListener(VersionCheckCallback owner, VcmVersionUpdate update) {
        this.owner = owner;
        this.update = update;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(this.owner.activity,
                NotificationDownloadService.class);
        intent.putExtra("url", this.update.getData().getLinkUrl());
        // startService returns at once, so the download runs in the service and the dialog is not
        // held up by it.
        this.owner.activity.startService(intent);
    }
}
