package com.evvonix.ooshopclient.fragment.home;

import android.os.Message;
import android.view.View;

import com.evvonix.ooshopclient.utils.ProgressDialogUtils;

class LogoutClickListener implements View.OnClickListener {
	final My1Fragment outer;LogoutClickListener(My1Fragment my1Fragment) {outer=my1Fragment;}
	@Override
	public void onClick(View v) {
		ProgressDialogUtils.showProgressDialog(outer.getActivity(), null);
		Message msg = new Message();
		outer.logoutHandler.sendMessageDelayed(msg, 500L);
	}
}
