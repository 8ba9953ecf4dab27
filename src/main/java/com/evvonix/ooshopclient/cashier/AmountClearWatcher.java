/*
 * Keeps the fragment's clear button in step with the amount text: blank text hides the button and
 * any other text shows it. It acts only while the fragment's remarkEdit can take focus in some
 * way, and each change it acts on also hides deleteText.
 */
package com.evvonix.ooshopclient.cashier;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class AmountClearWatcher implements TextWatcher {
	final ImmediateCashierFragment fragment;

	AmountClearWatcher(ImmediateCashierFragment immediateCashierFragment) {
		fragment = immediateCashierFragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!(fragment.remarkEdit.isFocusable() || fragment.remarkEdit.isFocusableInTouchMode())) {
			return;
		}
		if (fragment.deleteText.getVisibility() == View.VISIBLE) {
			fragment.deleteText.setVisibility(View.GONE);
		}

		// Text of only spaces counts as empty. INVISIBLE keeps the button's layout space, so the
		// row does not shift when it toggles.
		if (s.toString().trim().equals("") || s == null) {
			fragment.clearButton.setVisibility(View.INVISIBLE);
		} else {
			fragment.clearButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
