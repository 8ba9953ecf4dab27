/*
 * Restricts a product price field to at most one digit after the decimal point. It writes the
 * typed price into the adapter's backup list at the row the holder currently shows.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

class PriceTextWatcher implements TextWatcher {
    /**
     * Shared with the row; holder.position changes when the row is rebound, so each edit lands on
     * whichever product the row shows at that moment.
     */
    final ProductColorAdapter.ProductColorViewHolder holder;

    PriceTextWatcher(ProductColorAdapter.ProductColorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //小数点后面只保留1位，多余的截掉
        if (s.toString().contains(".")) {
            // The count of digits after the point is length minus one minus the point's index. For
            // "12.345" that is 6-1-2=3, so the text is cut at index+2, giving "12.3".
            if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                // setText fires this watcher again with the shortened text, and the cursor is then
                // moved to the end.
                holder.priceEdit.setText(s);
                holder.priceEdit.setSelection(s.length());
            }
        }
        //只输入了小数点时，前面补0
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            holder.priceEdit.setText(s);
            holder.priceEdit.setSelection(2);
        }

        //如果第一个字符为0且第二位不是小数点，只保留0
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {

            // For "05" the second character is not a point, so the field is cut back to "0" and
            // the method returns before touching the backup; "0.5" passes through.
            if (!s.toString().substring(1, 2).equals(".")) {
                holder.priceEdit.setText(s.subSequence(0, 1));
                holder.priceEdit.setSelection(1);
                return;
            }
        }

        // A non-empty field stores the field's text as the backup price; an empty one restores the
        // original price from products at the same position.
        if (s != null && s.length() > 0) {
            holder.adapter.getBackupProducts().get(holder.position).setSellprice(holder.priceEdit.getText().toString());
        } else {
            holder.adapter.getBackupProducts().get(holder.position).setSellprice(holder.adapter.products.get(holder.position).getSellprice());
        }
    }
}
