/*
 * Shows CustomerDetailActivity's remark commit button while the remark field holds non-blank text,
 * and hides it otherwise.
 */
package com.evvonix.ooshopclient.crm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RemarkTextWatcher implements TextWatcher {
	final CustomerDetailActivity activity;

	RemarkTextWatcher(CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The check runs only while the field can take focus. Whitespace-only input such as "  "
		// trims to empty and hides the button.
		if (activity.noteEdit.isFocusable()
				|| activity.noteEdit.isFocusableInTouchMode()) {
			if (s.toString().trim().equals("") || s == null) {
				activity.noteCommitText.setVisibility(View.INVISIBLE);
			} else {
				activity.noteCommitText.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
