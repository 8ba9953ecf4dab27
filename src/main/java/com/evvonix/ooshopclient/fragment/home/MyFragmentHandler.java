package com.evvonix.ooshopclient.fragment.home;

import android.os.Handler;
import android.os.Message;

import com.evvonix.ooshopclient.activity.my.LoginNew1Activity;
import com.evvonix.ooshopclient.session.UserSession;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.SharedPrefsUtil;

/** Logout of MyFragment: forgets the saved password and the session, closes all screens, opens login. */
class MyFragmentHandler extends Handler {
	final MyFragment outer;

	MyFragmentHandler(MyFragment myFragment) {
		this.outer = myFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ProgressDialogUtils.closeProgressDialog(outer.getActivity());
		SharedPrefsUtil.clearString(outer.getActivity(), "save", "s");
		UserSession.loggedOut = true;
		outer.exitApplication.finishAll();
		UserSession.token = "";
		UserSession.userName = "";
		UserSession.shopDetail = "";
		outer.launchActivity(LoginNew1Activity.class);
	}
}
