/*
 * Chooses the edit popup for a row. More than one SKU opens showSkuDialog for per-SKU updates,
 * while a null or single-entry SKU list opens showEditStockDialog for one price and one stock
 * value. Example: two SKUs go to the SKU popup, and one SKU goes to the plain editor.
 */
package app.adapter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 操作按钮响应
 */
class SellActionClickListener implements OnClickListener {

    private final int position;

    final ProductSellAdapter adapter;

    SellActionClickListener(ProductSellAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.products.get(position).getDetailWait() != null && adapter.products.get(position).getDetailWait().size() > 1) { // 显示sku更新库存
            // 对话框
            adapter.showSkuDialog(position);
        } else {
            adapter.showEditStockDialog(position); // 库存价格对话框
        }

    }
}
