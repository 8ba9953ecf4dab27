/*
 * Cancel button of the price and stock popup. It dismisses the stored popup when it exists and is
 * still showing, and otherwise does nothing; the adapter field is not read.
 */
package app.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

/**
 * 取消弹出菜单
 */
class DismissPopupClickListener implements OnClickListener {

    private final PopupWindow popupWindow;

    final ProductSellAdapter adapter;

    DismissPopupClickListener(ProductSellAdapter adapter, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }
}
