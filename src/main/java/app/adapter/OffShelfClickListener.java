/*
 * Row button listener. On click it sends the listing request for its row straight through
 * ProductSellAdapter.listProduct, with no confirmation popup in between.
 */
package app.adapter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 上架按钮点击响应
 */
class OffShelfClickListener implements OnClickListener {

    private final int position;

    final ProductSellAdapter adapter;

    /**
     * @param position
     */
    OffShelfClickListener(ProductSellAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listProduct(position);
    }
}
