/*
 * Confirm button of the listing popup. It calls listProduct for the captured row and does not
 * dismiss the popup itself.
 */
package app.adapter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 确认上架按钮响应
 */
class OffShelfConfirmClickListener implements OnClickListener {

    private final int position;

    final ProductSellAdapter adapter;

    OffShelfConfirmClickListener(ProductSellAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listProduct(position);
    }
}
