/*
 * Forwards a tapped row in the folder popup's list to its OnDirSelectedListener, passing the
 * ImageFolder at the same position in the popup's dirs list.
 */
package com.evvonix.ooshopclient.product.publish;

import android.view.View;
import android.widget.AdapterView;

class DirItemClickListener implements AdapterView.OnItemClickListener{
    final ImageDirPopupWindow popup;

    DirItemClickListener(ImageDirPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (popup.listener != null) {
            popup.listener.onDirSelected(popup.dirs.get(position));
        }
    }
}
