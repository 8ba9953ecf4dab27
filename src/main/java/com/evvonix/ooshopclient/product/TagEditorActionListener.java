/*
 * When the keyboard's Done action fires with non-empty text, the text is added to
 * PublishData.colors and the color adapter is refreshed. The input is then cleared and its row
 * swapped back for the add-color row.
 */
package com.evvonix.ooshopclient.product;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evvonix.ooshopclient.product.publish.PublishData;

class TagEditorActionListener implements TextView.OnEditorActionListener {
    final PublishProductActivity activity;
    TagEditorActionListener(PublishProductActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(activity.colorInput.getText().toString())){
            PublishData.colors.add(activity.colorInput.getText().toString());
            if (activity.colorAdapter != null){
                activity.colorAdapter.notifyDataSetChanged();
            }
            activity.colorInput.setText("");
            activity.inputColorLayout.setVisibility(View.GONE);
            activity.addColorLayout.setVisibility(View.VISIBLE);
        }
        // Returning false leaves the event unconsumed, so the default Done handling also runs.
        return false;
    }
}
