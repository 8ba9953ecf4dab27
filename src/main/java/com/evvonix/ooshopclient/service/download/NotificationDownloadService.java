/*
 * Started service that passes the url extra, with UpdateNotifier.NOTIFICATION_ID, to
 * UpdateNotifier.startUpdate; it offers no binding.
 */
package com.evvonix.ooshopclient.service.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import app.update.UpdateNotifier;

/**
 * Downloads the new version named by the "url" extra, with a progress notification.
 */
public class NotificationDownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or a missing or empty url, starts nothing.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            UpdateNotifier.startUpdate(this, url, UpdateNotifier.NOTIFICATION_ID);
        }
        // Not sticky: if the process is killed, the system does not restart this service with a
        // null intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
