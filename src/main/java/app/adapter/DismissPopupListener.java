/*
 * Click handler that closes the given popup when it is clicked, doing nothing if the popup is null
 * or already closed, so repeated clicks are harmless.
 */
package app.adapter;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupListener implements android.view.View.OnClickListener {
    /**
     * 取消
     */
    final ProductSellAdapter2 owner;
    private final PopupWindow popups;

    DismissPopupListener(ProductSellAdapter2 productSellAdapter2,
                         PopupWindow popub) {
        this.owner = productSellAdapter2;
        this.popups = popub;
    }

    @Override
    public void onClick(View view) {
        if (popups != null && popups.isShowing()) {
            popups.dismiss();
        }
    }
}
