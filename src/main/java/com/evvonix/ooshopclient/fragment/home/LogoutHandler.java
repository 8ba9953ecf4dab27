/*
 * Performs logout on any incoming message; the message content is ignored. It closes the progress
 * dialog opened by the logout click and clears a saved preference. It resets the shared
 * UserSession login fields, finishes every activity tracked by ExitApplication and opens the login
 * screen.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.os.Handler;
import android.os.Message;

import com.evvonix.ooshopclient.activity.my.LoginNew1Activity;
import com.evvonix.ooshopclient.app.ExitApplication;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.utils.SharedPrefsUtil;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;

import com.evvonix.ooshopclient.session.UserSession;

class LogoutHandler extends Handler {
	final BaseFragment outer;
	LogoutHandler(BaseFragment my1Fragment) {
		this.outer=my1Fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ProgressDialogUtils.closeProgressDialog(outer.getActivity());
		
		SharedPrefsUtil.clearString(outer.getActivity(), "save", "s");
		UserSession.loggedOut = true;
		ExitApplication.getInstance().finishAll();
		UserSession.token = "";
		UserSession.userName = "";
		UserSession.shopDetail = "";
		// The login screen is launched after finishAll, so it is the activity left after the
		// others are told to finish.
		outer.launchActivity(LoginNew1Activity.class);
	}
	
}
