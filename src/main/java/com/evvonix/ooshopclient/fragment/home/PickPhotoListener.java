/*
 * Select action of the portrait popup. It starts the photo pick through the fragment, then
 * dismisses the popup if it is still showing.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.view.View;
import android.widget.PopupWindow;

class PickPhotoListener implements View.OnClickListener {
	private final PopupWindow popup;
	final My1Fragment outer;PickPhotoListener(My1Fragment my1Fragment, PopupWindow mPopupWindow) {
		this.outer=my1Fragment;
		this.popup=mPopupWindow;
	}
	@Override
	public void onClick(View v) {
		outer.pickPhoto();
			if ((popup != null) && (popup.isShowing())) {
				popup.dismiss();
			}
	}
}
