/*
 * Corrects each change to a price field in place, running three checks in turn on the latest text;
 * each setText fires onTextChanged again, which ends because the corrected text passes every
 * check.
 */
package com.evvonix.ooshopclient.product;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Price input of the publish form (base price here): one digit after the point, a lone "."
 * becomes "0.", and a leading 0 must be followed by the point.
 */
class PriceTextWatcher implements TextWatcher {
	private final EditText edit;

	PriceTextWatcher(PublishProductActivity activity) {
		this(activity.basePriceEdit);
	}

	PriceTextWatcher(EditText edit) {
		this.edit = edit;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// More than one digit after the point is cut to one, e.g. 12.345 becomes 12.3 with the
		// cursor at the end.
		if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 1) {
			s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
			edit.setText(s);
			edit.setSelection(s.length());
		}
		// Only a lone point is padded; 0. then has length 2, hence selection 2.
		if (s.toString().trim().equals(".")) {
			s = "0" + s;
			edit.setText(s);
			edit.setSelection(2);
		}
		// A leading 0 followed by anything but a point is cut back to 0, e.g. 05 becomes 0.
		if (s.toString().startsWith("0") && s.toString().trim().length() > 1
				&& !s.toString().substring(1, 2).equals(".")) {
			edit.setText(s.subSequence(0, 1));
			edit.setSelection(1);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
