/*
 * Normalizes a price field as it is typed: it keeps at most one decimal digit, turns a lone point
 * into "0." and drops digits typed after a leading zero.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class PriceTextWatcher2 implements TextWatcher{
	
	private final EditText editText;
	final ProductSellAdapter2 adapter;

	PriceTextWatcher2(ProductSellAdapter2 productsellAdapter, EditText new_password){
		adapter = productsellAdapter;
		this.editText = new_password;
	}
	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Cuts anything past the first decimal digit. For "12.34" the point is at 2 and 5-1-2=2 >
		// 1, so the text becomes "12.3". The setText call fires this watcher again, but the new
		// text passes every check unchanged.
		if (s.toString().contains(".")) {  
            if (s.length() - 1 - s.toString().indexOf(".") > 1) {  
                s = s.toString().subSequence(0,  
                        s.toString().indexOf(".") + 2);
                editText.setText(s);  
                editText.setSelection(s.length());  
            }  
        }  
        if (s.toString().trim().substring(0).equals(".")) {  
            s = "0" + s;  
            editText.setText(s);  
            editText.setSelection(2);  
        }  
        // A leading zero may only be followed by a point: "05" is reset to "0" with the cursor
        // after it, while "0.5" is left alone.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {  
            if (!s.toString().substring(1, 2).equals(".")) {  
                editText.setText(s.subSequence(0, 1));  
                editText.setSelection(1);  
                return;  
            }  
        }  
    }  

}
