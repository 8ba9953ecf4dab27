/*
 * Records the typed stock count into the adapter's backup list for the row's current product. When
 * the field is empty, it falls back to the original stock.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

class StoreTextWatcher implements TextWatcher {
    final ProductColorAdapter.ProductColorViewHolder holder;

    StoreTextWatcher(ProductColorAdapter.ProductColorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit. Null or empty text copies the stock from products at the same
        // position, so clearing the field undoes the edit in the backup.
        if (s != null && s.length() > 0) {
            holder.adapter.getBackupProducts().get(holder.position).setStore(s.toString());
        } else {
            holder.adapter.getBackupProducts().get(holder.position).setStore(holder.adapter.products.get(holder.position).getStore());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
