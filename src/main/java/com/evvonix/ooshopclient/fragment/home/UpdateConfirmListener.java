/*
 * Confirm button of the update dialog. It starts NotificationDownloadService and passes the link
 * URL from the version reply as the "url" extra. The activity is reached through the callback's
 * fragment (outer.outer).
 */
package com.evvonix.ooshopclient.fragment.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvonix.ooshopclient.bean.version.VcmVersionUpdate;
import com.evvonix.ooshopclient.service.download.NotificationDownloadService;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
	private final VcmVersionUpdate version;
	final VersionCheckCallback outer;UpdateConfirmListener(VersionCheckCallback versionCheckCallback, VcmVersionUpdate version2) {
		this.outer=versionCheckCallback;
		this.version=version2;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(outer.outer.activity,NotificationDownloadService.class);
		intent.putExtra("url", version.getData().getLinkUrl());
		outer.outer.activity.startService(intent);
	}
}
