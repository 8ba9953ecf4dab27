/*
 * Clear key for the keypad: empties the shared codeBuffer and blanks codeField to match. On an
 * empty buffer delete(0, 0) changes nothing, so repeated clears are harmless.
 */
package app.takeorder;

import android.view.View;
import android.widget.EditText;

class PadClearListener implements View.OnClickListener {
    private final EditText codeField;
    final TakeWaitingAdapter adapter;

    PadClearListener(TakeWaitingAdapter adapter, EditText codeField) {
        this.adapter = adapter;
        this.codeField = codeField;
    }

    @Override
    public void onClick(View view) {
        adapter.codeBuffer.delete(0, adapter.codeBuffer.length());
        codeField.setText(adapter.codeBuffer.toString());
    }
}
