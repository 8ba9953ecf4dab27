/*
 * Lazily creates one shared instance under a class lock and holds a linked list of live
 * activities. finishAll copies and empties the list before finishing anything, so a remove call
 * from a finishing activity finds nothing and cannot change the list being walked. Activities that
 * are already finishing are skipped.
 */
package com.evvonix.ooshopclient.app;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity adds and removes itself) so that logout can close them all.
 */
public class ExitApplication {
	private static ExitApplication instance;
	private final List<Activity> activities = new LinkedList<Activity>();

	private ExitApplication() {
	}

	public static synchronized ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}

	public void add(Activity activity) {
		activities.add(activity);
	}

	public void remove(Activity activity) {
		activities.remove(activity);
	}

	public void finishAll() {
		// The copy keeps the loop independent of the shared list, which is cleared at once.
		List<Activity> open = new LinkedList<Activity>(activities);
		activities.clear();
		for (Activity activity : open) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
