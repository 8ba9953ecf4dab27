/*
 * Dialog button listener whose onClick is empty. It is passed as the second button handler of the
 * update dialog.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	final VersionCheckCallback outer;NoOpClickListener(VersionCheckCallback versionCheckCallback) {outer=versionCheckCallback;}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
