/*
 * Removes a Chinese character typed at the end of the confirm-password field, so the last
 * character never stays in the common CJK ideograph range 一 to 龥.
 */
package com.evvonix.ooshopclient.activity.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.regex.Pattern;

class ModificationPassword1ConfirmPwdWatcher implements TextWatcher {
    final MyModificationPassword1Activity activity;

    ModificationPassword1ConfirmPwdWatcher(MyModificationPassword1Activity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s) && s.length() > 0) {
            int endIndex = s.length() - 1;
            CharSequence newChar = s.subSequence(endIndex, endIndex + 1);
            // Only the last character is tested: "ab中" becomes "ab". The delete fires
            // afterTextChanged again, so trailing ideographs are removed one per pass, while an
            // ideograph earlier in the text stays.
            if (Pattern.compile("[一-龥]").matcher(newChar).matches()) {
                s.delete(endIndex, endIndex + 1);
            }
        }
    }
}
