package com.evvonix.ooshopclient.product;

import android.content.DialogInterface;

/**
 * Records the brand picked in the dialog: which is both the stored index and the index into
 * brandNames for the shown text, and the dialog closes afterwards.
 */
class BrandSelectListener implements DialogInterface.OnClickListener {
	final PublishProductActivity activity;

	BrandSelectListener(PublishProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectedBrandIndex = which;
		activity.brandEdit.setText(activity.brandNames[which]);
		dialog.dismiss();
	}
}
