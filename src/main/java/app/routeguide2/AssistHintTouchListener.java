/*
 * Hides the assist hint on any touch. It returns false, so the touch still reaches the view's
 * normal handling.
 */
package app.routeguide2;

import android.view.MotionEvent;
import android.view.View;

class AssistHintTouchListener implements View.OnTouchListener {

	final AssistIconView iconView;

	AssistHintTouchListener(AssistIconView view) {
		iconView = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		iconView.hintView.setVisibility(View.GONE);
		return false;
	}

}
