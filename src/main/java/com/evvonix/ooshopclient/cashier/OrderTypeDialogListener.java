/*
 * Records the picked order type. which indexes orderTypes, and its label fills orderTypeText. The
 * submit check requires that text to be non-empty, and the dialog then closes.
 */
package com.evvonix.ooshopclient.cashier;

import android.content.DialogInterface;

class OrderTypeDialogListener implements DialogInterface.OnClickListener {
	final CashierOrderEditActivity activity;

	OrderTypeDialogListener(CashierOrderEditActivity cashierOrderEditActivity) {
		activity = cashierOrderEditActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.orderTypeIndex = which;
		activity.orderTypeText.setText(activity.orderTypes[which]);
		dialog.dismiss();
	}

}
