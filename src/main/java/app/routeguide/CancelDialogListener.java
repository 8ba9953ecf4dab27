/*
 * A dialog cancel listener that first dismisses the GuideManager loading dialog and then tells the
 * owning RouteGuide to exit through notifyExit.
 */
package app.routeguide;

import android.content.DialogInterface;

import app.control.GuideManager;

class CancelDialogListener implements DialogInterface.OnCancelListener {

	final RouteGuide owner;

	CancelDialogListener(RouteGuide owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		GuideManager.getInstance().dismissLoadingDialog();
		owner.notifyExit();
	}
}
