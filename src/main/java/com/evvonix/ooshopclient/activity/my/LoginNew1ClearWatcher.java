/*
 * Shows the phone field's clear icon while that field holds non-blank text and hides it when the
 * text is blank, re-checking on every edit.
 */
package com.evvonix.ooshopclient.activity.my;

import android.text.Editable;
import android.text.TextWatcher;

class LoginNew1ClearWatcher implements TextWatcher {
    final LoginNew1Activity activity;

    LoginNew1ClearWatcher(LoginNew1Activity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon only changes while phoneInput can take focus; otherwise it keeps whatever
        // visibility it already had.
        if (this.activity.phoneInput.isFocusable() || this.activity.phoneInput.isFocusableInTouchMode()) {
            if (s.toString().trim().equals("") || s == null) {
                // 4 is View.INVISIBLE, which keeps the icon's space in the layout; 0 below is
                // View.VISIBLE. Whitespace-only input such as "  " counts as blank because of
                // trim().
                this.activity.phoneClearIcon.setVisibility(4);
            } else {
                this.activity.phoneClearIcon.setVisibility(0);
            }
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }
}
