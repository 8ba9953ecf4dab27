/*
 * Backspace for the keypad: removes the last character of the shared codeBuffer and shows the
 * shorter buffer in codeField.
 */
package app.takeorder;

import android.view.View;
import android.widget.EditText;

class PadDeleteListener implements View.OnClickListener {
    private final EditText codeField;
    final TakeWaitingAdapter adapter;

    PadDeleteListener(TakeWaitingAdapter adapter, EditText codeField) {
        this.adapter = adapter;
        this.codeField = codeField;
    }

    @Override
    public void onClick(View view) {
        int index = adapter.codeBuffer.length() - 1;
        // An empty buffer gives index -1. The guard skips deleteCharAt, which throws on a negative
        // index.
        if (index >= 0) {
            adapter.codeBuffer.deleteCharAt(index);
            codeField.setText(adapter.codeBuffer.toString());
        }
    }
}
