/*
 * xUtils RequestCallBack that downloads url into a file in dir and reports progress in
 * notification id. Two constructors choose the display: with useBuilder and a builder, each new
 * percentage rebuilds the builder's notification; otherwise the progress bar in the given
 * notification's custom view is updated. execute starts the download; onSuccess replaces the
 * notification, under the same id, with one that opens the package installer on the file, and
 * onFailure with one carrying a failure text.
 */
package app.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.evvonix.ooshopclient.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Downloads a new version into dir and shows the progress in a notification, either through the
 * builder or through the custom progress layout of a ready notification. When done, the
 * notification opens the installer.
 */
public class DownloadTask extends RequestCallBack<File> {
    private final Context context;
    private final String url;
    private final String dir;
    private final String fileName;
    private final boolean useBuilder;
    private final NotificationManager manager;
    private final int id;
    private NotificationCompat.Builder builder;
    private Notification notification;
    /**
     * Starts at -1 so the first onLoading posts a notification even at 0%.
     */
    private int shown = -1;

    public DownloadTask(Context context, String url, String dir, String fileName, boolean useBuilder,
                        NotificationManager manager, NotificationCompat.Builder builder, int id) {
        this.context = context;
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
        this.useBuilder = useBuilder;
        this.manager = manager;
        this.builder = builder;
        this.id = id;
    }

    public DownloadTask(Context context, String url, String dir, String fileName, boolean useBuilder,
                        NotificationManager manager, int id, Notification notification) {
        // The builder is null here, so even with useBuilder true onLoading uses the notification
        // branch.
        this(context, url, dir, fileName, useBuilder, manager, null, id);
        this.notification = notification;
    }

    public void execute() {
        // fileName null uses the url's last path segment: a url ending in /files/shop.apk gives
        // shop.apk; no path segment falls back to "update.apk".
        String name = fileName != null ? fileName : Uri.parse(url).getLastPathSegment();
        File file = new File(dir, name == null ? "update.apk" : name);
        // The download writes to this file's path and reports to this object's callbacks.
        new HttpUtils(30000).download(url, file.getPath(), this);
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // Example: total 2,000,000 and current 500,000 give 25; the product is computed in long,
        // and an unknown total of 0 or less shows 0.
        int percent = total > 0 ? (int) (current * 100 / total) : 0;
        // Only a change of whole percent posts, so a download updates the notification at most
        // about 101 times.
        if (percent == shown) {
            return;
        }
        shown = percent;
        if (useBuilder && builder != null) {
            builder.setProgress(100, percent, false).setContentText("下载进度：" + percent + "%");
            manager.notify(id, builder.build());
        } else if (notification != null) {
            // The notification's contentView must contain a ProgressBar with id
            // notification_progress_layout_pb.
            notification.contentView.setProgressBar(R.id.notification_progress_layout_pb, 100, percent, false);
            manager.notify(id, notification);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(responseInfo.result), "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same id, so the finished notification replaces the progress one; request code 0 with
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates its extras.
        manager.notify(id, done().setContentText("下载完成，点击安装")
                .setContentIntent(PendingIntent.getActivity(context, 0, install, PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        manager.notify(id, done().setContentText("下载失败").build());
    }

    private NotificationCompat.Builder done() {
        // A fresh builder each time, so no progress bar or custom layout carries over; auto-cancel
        // removes the notification when it is tapped.
        return new NotificationCompat.Builder(context).setSmallIcon(R.drawable.oo_mall).setAutoCancel(true)
                .setContentTitle("星辰商城版本更新");
    }
}
