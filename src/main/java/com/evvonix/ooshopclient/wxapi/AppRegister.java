package com.evvonix.ooshopclient.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import eu.c_2;

public class AppRegister extends BroadcastReceiver {
	/**
	 * Runs for every broadcast delivered here; the intent is not inspected.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// 将该app注册到微信
		c_2.a(context, null).a("YOUR_WECHAT_APP_ID");
	}
}
