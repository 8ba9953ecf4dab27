/*
 * Handles a tap on the assist close button. Nothing happens unless a close listener is set. When
 * one is set, the button is hidden, the listener's onClose runs, and the hint is hidden too if it
 * is showing.
 */
package app.routeguide2;

import android.view.View;

import com.baidu.navisdk.util.common.d_2;

class AssistCloseClickListener implements View.OnClickListener {

	final AssistIconView iconView;

	AssistCloseClickListener(AssistIconView view) {
		iconView = view;
	}

	@Override
	public void onClick(View v) {
		if (iconView.listener != null) {
			// 点击关闭按钮，统计事件
			d_2.a(iconView.context, "10222", "10222");

			iconView.closeButton.setVisibility(View.GONE);
			iconView.listener.onClose();
			if (iconView.hintView != null && iconView.hintView.isShown()) {
				iconView.hintView.setVisibility(View.GONE);
			}
		}
	}
}
