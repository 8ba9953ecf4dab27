/*
 * Cancel button of the SKU popup. It dismisses the popup it was given and skips the call when the
 * popup is null or already hidden; the adapter is kept but not read here.
 */
package app.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

/**
 * 取消弹出菜单
 */
class CancelPopupClickListener implements OnClickListener {

    private final PopupWindow update_popupWindow;

    final ProductSellAdapter adapter;

    CancelPopupClickListener(ProductSellAdapter adapter, PopupWindow update_popupWindow) {
        this.adapter = adapter;
        this.update_popupWindow = update_popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (update_popupWindow != null && update_popupWindow.isShowing())
            update_popupWindow.dismiss();
    }
}
