/*
 * Shows a two-button tip dialog with the dialog_register_tip layout as soon as it is constructed;
 * callers then set each button's text and click listener and call dismiss to close it.
 */
package com.evvonix.ooshopclient.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

public class RegisterTipDialog {
	Context context;
	AlertDialog dialog;
	TextView cancelView;
	TextView confirmView;

	public RegisterTipDialog(Context context) {
		this.context = context;
		dialog = new AlertDialog.Builder(context).create();
		// show() comes before setContentView because AlertDialog installs its own layout when it
		// is first shown, which would replace an earlier layout; the two TextViews can only be
		// found after that.
		dialog.show();
		dialog.getWindow().setContentView(R.layout.dialog_register_tip);
		cancelView = (TextView) dialog.findViewById(R.id.tv_cancle);
		confirmView = (TextView) dialog.findViewById(R.id.tv_confirm);
	}

	public void dismiss() {
		dialog.dismiss();
	}
	
	//设置确定按钮功能
	public void setConfirmButton(String confirmText,
			View.OnClickListener listener) {
		confirmView.setText(confirmText);
		confirmView.setOnClickListener(listener);
	}

	//设置取消按钮功能
	public void setCancelButton(String cancelText,
			View.OnClickListener listener) {
		cancelView.setText(cancelText);
		cancelView.setOnClickListener(listener);
	}

}
