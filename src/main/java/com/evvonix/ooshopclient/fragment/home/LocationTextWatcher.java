/*
 * Stops the fragment's refresh animation once the location line holds anything but its placeholder
 * text.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.text.Editable;
import android.text.TextWatcher;

/** A place name arrived in the location line: the refresh icon stops turning. */
class LocationTextWatcher implements TextWatcher {
	final WorkspaceFragment fragment;

	LocationTextWatcher(WorkspaceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The null check covers a change arriving before the animation exists; setting the
		// placeholder itself leaves the icon turning.
		if (fragment.reflushAnimation != null && !"正在获取所在位置".equals(s.toString())) {
			fragment.reflushAnimation.cancel();
		}
	}
}
