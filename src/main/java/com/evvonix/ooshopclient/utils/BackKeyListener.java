/*
 * Key listener for dialogs that consumes the back key, so a dialog using it cannot be closed with
 * back.
 */
package com.evvonix.ooshopclient.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 对话框返回键监听
 */
class BackKeyListener implements DialogInterface.OnKeyListener {
	
	// 拦截back返回键
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Returning true swallows the event; every other key returns false and gets default
		// handling.
		if (dialog != null && keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}

}
