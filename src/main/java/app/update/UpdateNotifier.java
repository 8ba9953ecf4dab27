/*
 * Starts an update download and shows its progress in a notification. startUpdate caches the
 * NotificationManager in a static field, then picks a download directory: a subfolder of external
 * storage when it is mounted, otherwise a subfolder of the app's files directory. It hands that
 * directory, the shared manager and the notification id to DownloadTask. When
 * DeviceUtils.supportsNotificationBuilder allows it, a configured builder goes along; otherwise a
 * prebuilt notification with a custom progress layout is used. An empty directory path leads
 * instead to a notification that opens the app's market page.
 */
package app.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.customer.home.MainEnterActivity;

import java.io.File;

public class UpdateNotifier {
	
	
	public static final int NOTIFICATION_ID = 1;
	private static final String updateTitle = "星辰商城版本更新";
	private static NotificationManager notificationManager;

	
	private static String ensureSubDirectory(File parent, String child){
		// The child is joined by plain string concatenation, so it must start with a separator;
		// for example, parent /sdcard and child "/starmall" gives /sdcard/starmall.
		File file = new File(parent.getAbsolutePath() + child);
		
		// The result of mkdirs is ignored, so the returned path is not guaranteed to exist.
		if(!file.exists())
			file.mkdirs();
		
		return file.getAbsolutePath();
	}
	
	private static void setNotificationIcons(Context context, NotificationCompat.Builder builder){
		// The same drawable serves as both icons; it is decoded to a bitmap for the large icon on
		// every call.
		builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.oo_mall));
		builder.setSmallIcon(R.drawable.oo_mall);
	}
	
	
	private static String getDownloadDir(Context context, String child){
	    return StorageUtils.isExternalStorageMounted() ? ensureSubDirectory(
	            Environment.getExternalStorageDirectory(), child) : ensureSubDirectory(context.getFilesDir(), child);
	}
	
	/**
	 * Starts downloading the update from the given url, showing its progress in a notification.
	 * If no download directory is available, a notification pointing to the market is shown instead.
	 * @param c
	 * @param notificationId
	 */
	public static void startUpdate(Context c, String url, int notificationId)
	{
		// The manager is fetched once and kept for later calls, so the first caller's context is
		// the one that supplies it.
		if(notificationManager == null)
			notificationManager = (NotificationManager) c.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(c);
		String extDownloadDir = getDownloadDir(c, "/starmall");
		
		// An empty path selects the market fallback instead of a download.
		if(TextUtils.isEmpty(extDownloadDir))
		{
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("market://details?id=" + c.getPackageName()));
			builder.setContentIntent(PendingIntent.getActivity(c, 0, i, PendingIntent.FLAG_UPDATE_CURRENT));
			builder.setContentText("您的SD卡不可用,建议到市场更新本程序");
			builder.setContentTitle("更新提示");
			setNotificationIcons(c, builder);
			builder.getNotification().flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_NO_CLEAR;
			notificationManager.notify(notificationId, builder.build());
		}
		else
		{
			if(DeviceUtils.supportsNotificationBuilder())
			{
				// Tapping the notification opens MainEnterActivity. FLAG_UPDATE_CURRENT reuses any
				// existing pending intent with request code 0 and replaces its extras.
				builder.setContentIntent(PendingIntent.getActivity(c, 0, new Intent(c, MainEnterActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
			    builder.setContentTitle("星辰商城版本更新").setContentText("下载进度：");
			    builder.getNotification().flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_NO_CLEAR;
			    setNotificationIcons(c, builder);
			    new DownloadTask(c, url, extDownloadDir,
			            null, true,
			    		notificationManager, builder, notificationId).execute();
			}
			else
			{
				// Older devices get a notification with a custom progress layout
				new DownloadTask(c, url, extDownloadDir,
			            null,
			    		false,
			    		notificationManager, notificationId, createProgressNotification(c, updateTitle)).execute();
			}
		}
	}
	
	/**
	 * Builds the legacy progress notification from a RemoteViews layout. The progress bar starts
	 * determinate at 0 out of 100, and FLAG_AUTO_CANCEL dismisses the notification when it is
	 * tapped.
	 */
	@SuppressWarnings("deprecation")
	public static Notification createProgressNotification(Context context, String title)
	{
		Notification notification = new Notification(R.drawable.oo_mall,
				"下载提醒", System.currentTimeMillis());
        notification.contentView = new RemoteViews(context.getPackageName(), R.layout.notification_progress_layout);
        notification.contentView.setProgressBar(R.id.notification_progress_layout_pb, 100, 0, false);
        notification.contentView.setTextViewText(R.id.notification_progress_layout_tv_title, title);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        return notification;
	}
}
