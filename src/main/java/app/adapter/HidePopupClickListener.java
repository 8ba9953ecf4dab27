/*
 * Right button of the listing confirmation popup. It dismisses the popup without checks, so unlike
 * the cancel listeners it needs a non-null popup.
 */
package app.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

/**
 * 隐藏或取消弹出菜单
 */
class HidePopupClickListener implements OnClickListener {

    private final PopupWindow popupWindow;

    final ProductSellAdapter adapter;

    HidePopupClickListener(ProductSellAdapter adapter, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
