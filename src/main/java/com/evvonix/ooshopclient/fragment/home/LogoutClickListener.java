/*
 * Logout button listener shared by My1Fragment and MyFragment. It shows a progress dialog, then
 * sends an empty message to that fragment's handler after 500 ms. The handler performs the logout.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.app.Fragment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvonix.ooshopclient.utils.ProgressDialogUtils;

class LogoutClickListener implements View.OnClickListener {
	final Fragment outer;final Handler handler;LogoutClickListener(My1Fragment my1Fragment) {outer=my1Fragment;handler=my1Fragment.logoutHandler;}
	LogoutClickListener(MyFragment myFragment) {outer=myFragment;handler=myFragment.handler;}
	@Override
	public void onClick(View v) {
		ProgressDialogUtils.showProgressDialog(outer.getActivity(), null);
		Message msg = new Message();
		handler.sendMessageDelayed(msg, 500L);
	}
}
