/*
 * Adds nothing to EditText; its only constructor is the (Context, AttributeSet) one used when
 * inflating from a layout.
 */
package com.evvonix.ooshopclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Search input of the courier list; callers use it as a plain EditText.
 */
public class ClearEditText extends EditText {

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
