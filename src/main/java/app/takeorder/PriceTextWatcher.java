/*
 * TextWatcher that after every change moves the cursor of the given field to the end of the text.
 */
package app.takeorder;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the cursor of the pickup-code field after the last digit the keypad wrote.
 */
class PriceTextWatcher implements TextWatcher {
    private final EditText codeField;

    /**
     * The adapter argument is not stored.
     */
    PriceTextWatcher(TakeWaitingAdapter adapter, EditText codeField) {
        this.codeField = codeField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.length() is used as a position in codeField, so the watcher must be attached to
        // codeField itself; an empty field puts the cursor at 0.
        codeField.setSelection(s.length());
    }
}
