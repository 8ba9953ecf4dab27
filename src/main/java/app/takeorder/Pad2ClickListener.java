/*
 * Appends digit 2 to the adapter's shared codeBuffer on each keypad click, then rewrites codeField
 * from the whole buffer so field and buffer stay identical.
 */
package app.takeorder;

import android.view.View;
import android.widget.EditText;

class Pad2ClickListener implements View.OnClickListener {
    private final EditText codeField;
    final TakeWaitingAdapter adapter;

    Pad2ClickListener(TakeWaitingAdapter adapter, EditText codeField) {
        this.adapter = adapter;
        this.codeField = codeField;
    }

    @Override
    public void onClick(View view) {
        adapter.codeBuffer.append("2");
        codeField.setText(adapter.codeBuffer.toString());
    }
}
