/*
 * Cancel action of the portrait popup. It only dismisses the popup when it is non-null and
 * showing, so no pick is started.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.view.View;
import android.widget.PopupWindow;

class PopupCancelListener implements View.OnClickListener {
	private final PopupWindow popup;
	final My1Fragment outer;PopupCancelListener(My1Fragment my1Fragment, PopupWindow mPopupWindow) {outer=my1Fragment;this.popup=mPopupWindow;}
	@Override
	public void onClick(View v) {
		if ((popup != null) && (popup.isShowing())) {
			popup.dismiss();
		}
	}
}
