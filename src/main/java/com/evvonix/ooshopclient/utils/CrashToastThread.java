/*
 * Background thread that shows the crash Toast using the context stored in CrashHandler.
 */
package com.evvonix.ooshopclient.utils;

import android.os.Looper;
import android.widget.Toast;

/**
 * 在新线程中用toast显示异常提示
 */
class CrashToastThread extends Thread {
	
	final CrashHandler crashHandler;

	CrashToastThread(CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}

	@Override
	public void run() {
		// prepare() lets a Toast be created off the main thread, and loop() keeps this thread
		// alive so the Toast can show.
		Looper.prepare();
		Toast.makeText(crashHandler.context, "程序异常!", Toast.LENGTH_LONG).show(); 
		Looper.loop(); 
	}

}
