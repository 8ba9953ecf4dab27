/*
 * Stores the picked category index and its name from typeNames, then resets the brand choice
 * before closing the dialog.
 */
package com.evvonix.ooshopclient.product;

import android.content.DialogInterface;

/**
 * Category picked: shows it and clears the brand, which belongs to a category.
 */
class TypeSelectListener implements DialogInterface.OnClickListener {
	final PublishProductActivity activity;

	TypeSelectListener(PublishProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectedTypeIndex = which;
		activity.typeEdit.setText(activity.typeNames[which]);
		// Brand index drops to 0 and its text is cleared, so an earlier brand never stays shown
		// under a new category.
		activity.selectedBrandIndex = 0;
		activity.brandEdit.setText("");
		dialog.dismiss();
	}
}
