/*
 * BadgeView subclass whose only addition, setBadgeString, calls setText.
 */
package com.evvonix.ooshopclient.view;

import android.content.Context;

import com.jauker.widget.BadgeView;

/**
 * Small red label drawn over a target view, e.g. "new" on a settings row.
 */
public class MyBadgeView extends BadgeView {

	public MyBadgeView(Context context) {
		super(context);
	}

	public void setBadgeString(String text) {
		setText(text);
	}
}
