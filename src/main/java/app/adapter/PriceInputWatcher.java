/*
 * Keeps the price field to at most one decimal place and a well-formed leading zero by rewriting
 * the EditText from onTextChanged; beforeTextChanged and afterTextChanged do nothing. Each setText
 * call re-enters this watcher with the corrected text.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 价格input监听
 */
class PriceInputWatcher implements TextWatcher {

    private final EditText priceEdit;

    final ProductSellAdapter adapter;

    PriceInputWatcher(ProductSellAdapter adapter, EditText priceEdit) {
        this.adapter = adapter;
        this.priceEdit = priceEdit;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // 一位数精度判断
        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 1) {
            s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
            priceEdit.setText(s);
            priceEdit.setSelection(s.length());
        }
        // 首位为.自动补0
        if (s.toString().trim().substring(0).equals(".")) {
            // A lone "." becomes "0.", with the cursor placed after the dot.
            s = "0" + s;
            priceEdit.setText(s);
            priceEdit.setSelection(2);
        }
        // 如果首位是0，第二位不为.则只保留0
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // Example: "05" is cut back to "0", while "0.5" passes unchanged.
            if (!s.toString().substring(1, 2).equals(".")) {
                priceEdit.setText(s.subSequence(0, 1));
                priceEdit.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
