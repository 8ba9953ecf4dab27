/*
 * Handles the soft keyboard's action key on the search input. On Done, it hides the keyboard,
 * shows the trimmed input text in a short toast and consumes the event. Any other action returns
 * false so the default handling runs.
 */
package com.evvonix.ooshopclient.activity.home;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.toggleInputMethod(SearchActivity.SoftInputAction.hide,v);
            Log.d("1111", "done");
            Toast.makeText(activity, activity.inputEdit.getText().toString().trim(), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

}
