/*
 * Dialog button handler that starts NotificationDownloadService with UserSession.downloadUrl under
 * the extra key url. It uses the activity held by the owning BadgeUpdateHandler as the context.
 * The which argument is not checked, so any button wired to this handler starts the download.
 */
package com.evvonix.ooshopclient.activity.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvonix.ooshopclient.service.download.NotificationDownloadService;

import com.evvonix.ooshopclient.session.UserSession;

class UpdateDownloadClickListener implements DialogInterface.OnClickListener {

    final BadgeUpdateHandler owner;

    UpdateDownloadClickListener(BadgeUpdateHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.activity,NotificationDownloadService.class);
        intent.putExtra("url", UserSession.downloadUrl);
        owner.activity.startService(intent);
    }

}
