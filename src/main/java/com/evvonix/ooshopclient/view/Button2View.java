/*
 * Compound view that inflates common_ui_button2 into itself and sends clicks from both buttons to
 * one Button2ViewClickListener, which tells the buttons apart by v.getId().
 */
package com.evvonix.ooshopclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evvonix.ooshopclient.R;

/** Two buttons side by side (tv_commit_left, tv_commit_right); a click goes to the listener. */
public class Button2View extends LinearLayout implements View.OnClickListener {

	private Button2ViewClickListener listener;

	public Button2View(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this as the root makes the layout's views children of this LinearLayout,
		// so the findViewById calls below can reach them.
		View.inflate(context, R.layout.common_ui_button2, this);
		findViewById(R.id.tv_commit_left).setOnClickListener(this);
		findViewById(R.id.tv_commit_right).setOnClickListener(this);
	}

	public void setButton2ViewClickListener(Button2ViewClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Clicks that arrive before a listener is set, or after it is set to null, are dropped.
		if (listener != null) {
			listener.onButton2ViewClick(v);
		}
	}

	public interface Button2ViewClickListener {
		void onButton2ViewClick(View v);
	}
}
