/*
 * Normalises the amount as it is typed by rewriting amountEdit when the text breaks one of three
 * rules, checked in this order. At most one digit may follow the point. A lone "." becomes "0.". A
 * leading 0 may only be followed by the point.
 */
package com.evvonix.ooshopclient.cashier;

import android.text.Editable;
import android.text.TextWatcher;

class AmountInputWatcher implements TextWatcher {
	final ImmediateCashierFragment fragment;

	AmountInputWatcher(ImmediateCashierFragment immediateCashierFragment) {
		fragment = immediateCashierFragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 小数点后最多保留一位
		if (s.toString().contains(".")) {
			// This counts the characters after the point: for "12.345" it is 6 - 1 - 2 = 3, so the
			// text is cut to "12.3" and the caret moves to the end.
			if (s.length() - 1 - s.toString().indexOf(".") > 1) {
				s = s.toString().subSequence(0,
						s.toString().indexOf(".") + 2);
				fragment.amountEdit.setText(s);
				fragment.amountEdit.setSelection(s.length());
			}
		}
		// 以小数点开头时在前面补0
		if (s.toString().trim().substring(0).equals(".")) {
			s = "0" + s;
			fragment.amountEdit.setText(s);
			fragment.amountEdit.setSelection(2);
		}

		// 以0开头且后面不是小数点时只保留0
		if (s.toString().startsWith("0")
				&& s.toString().trim().length() > 1) {
			// "05" is cut to "0" with the caret after it, while "0.5" passes unchanged.
			if (!s.toString().substring(1, 2).equals(".")) {
				fragment.amountEdit.setText(s.subSequence(0, 1));
				fragment.amountEdit.setSelection(1);
				return;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
