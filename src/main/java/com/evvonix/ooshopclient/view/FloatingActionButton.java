/*
 * Adds nothing to Button; its only constructor is the (Context, AttributeSet) one used when
 * inflating from a layout.
 */
package com.evvonix.ooshopclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * One entry of FloatingActionsMenu; shows its android:text.
 */
public class FloatingActionButton extends Button {

	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
