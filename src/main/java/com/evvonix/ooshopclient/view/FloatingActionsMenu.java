/*
 * onFinishInflate appends the toggle button after the XML children and collapses them, so the menu
 * works only when inflated from a layout. expanded holds the state; toggle, expand and collapse
 * act only when it changes, and showItems mirrors it onto every child except the toggle button.
 */
package com.evvonix.ooshopclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Column of FloatingActionButtons with a toggle button below them. Collapsed, only the toggle
 * button shows; the listener hears each expand and collapse.
 */
public class FloatingActionsMenu extends LinearLayout {

	public interface OnFloatingActionsMenuUpdateListener {
		void onMenuExpanded();

		void onMenuCollapsed();
	}

	/**
	 * False means collapsed, which matches the showItems(false) in onFinishInflate.
	 */
	private boolean expanded;
	private Button toggleButton;
	private OnFloatingActionsMenuUpdateListener listener;

	public FloatingActionsMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		toggleButton = new Button(getContext());
		toggleButton.setText("+");
		toggleButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggle();
			}
		});
		// Added last, so in the vertical column it sits below the menu's items.
		addView(toggleButton);
		showItems(false);
	}

	public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
		this.listener = listener;
	}

	public void toggle() {
		if (expanded) {
			collapse();
		} else {
			expand();
		}
	}

	public void expand() {
		// Repeated expand or collapse calls do nothing, so the listener hears only real changes.
		if (!expanded) {
			expanded = true;
			showItems(true);
			if (listener != null) {
				listener.onMenuExpanded();
			}
		}
	}

	public void collapse() {
		if (expanded) {
			expanded = false;
			showItems(false);
			if (listener != null) {
				listener.onMenuCollapsed();
			}
		}
	}

	private void showItems(boolean show) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children added after inflation follow this too, but only from the next expand or
			// collapse.
			if (child != toggleButton) {
				child.setVisibility(show ? VISIBLE : GONE);
			}
		}
	}
}
