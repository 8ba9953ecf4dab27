/*
 * Makes one spec button the selected tab. Every child of specFlowLayout first gets the unselected
 * look. The index of the child whose text matches this button becomes selectedSpecIndex, and this
 * button then gets the selected look. Every child must be a Button for the casts to hold.
 */
package com.evvonix.ooshopclient.cashier;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

class ProductTypeTabListener implements View.OnClickListener {
	final CashierOrderEditActivity activity;
	private final Button button;

	ProductTypeTabListener(CashierOrderEditActivity cashierOrderEditActivity,
			Button tabBtn) {
		activity = cashierOrderEditActivity;
		button = tabBtn;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < activity.specFlowLayout.getChildCount(); i++) {
			((Button) activity.specFlowLayout.getChildAt(i))
					.setBackgroundResource(R.drawable.bg_contains_frame);
			((Button) activity.specFlowLayout.getChildAt(i))
					.setTextColor(Color.parseColor("#666666"));
			if (((TextView) activity.specFlowLayout.getChildAt(i)).getText().toString()
					.equals(button.getText().toString())) {
				// The loop keeps going after a match, so with duplicate labels the last matching
				// index wins.
				activity.selectedSpecIndex = i;
			}
		}
		button.setTextColor(Color.parseColor("#ffffff"));
		button.setBackgroundResource(R.drawable.bg_login_default);
	}
}
