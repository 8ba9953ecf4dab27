/*
 * Hides parts of the assist view when delayed messages arrive: what 1 hides the close button and
 * what 2 hides the hint. AssistStateHandler posts what 2 five seconds after it shows the hint.
 */
package app.routeguide2;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AssistHideHandler extends Handler {

	final AssistIconView iconView;

	AssistHideHandler(AssistIconView view) {
		iconView = view;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			iconView.closeButton.setVisibility(View.GONE);
		}else if (msg.what == 2) {
			iconView.hintView.setVisibility(View.GONE);
		}
	}
}
