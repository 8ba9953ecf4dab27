/*
 * Touching codeField sets its input type to 0 so the system keyboard does not edit it. Returning
 * false leaves the touch to the field's normal handling.
 */
package app.takeorder;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class PadTouchListener implements View.OnTouchListener {
    private final EditText codeField;
    final TakeWaitingAdapter adapter;

    PadTouchListener(TakeWaitingAdapter adapter, EditText codeField) {
        this.adapter = adapter;
        this.codeField = codeField;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        codeField.setInputType(0);
        return false;
    }
}
