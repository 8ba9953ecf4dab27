/*
 * Handler that drives two message types for GuideManager on the thread that created the manager.
 * Message 1 is a one-second countdown tick started by showCountdownDialog; it reads and writes the
 * manager's package-private countdown, countdownText and routeDialog fields directly. Message 2
 * passes its two integer arguments to routeView as an update bundle built with type 3.
 */
package app.control;

import android.os.Handler;
import android.os.Message;

import app.guide.model.MapUpdateBundleFactory;
import app.routeguide.GuideConfig;
import app.resource.ResourceUtil;

import com.evvonix.ooshopclient.R;

class GuideHandler extends Handler {
	final GuideManager controller;

	GuideHandler(GuideManager manager) {
		this.controller = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			GuideManager guideManager = this.controller;
			// Example: showCountdownDialog sets 5, and the ticks at 1 to 4 s show 4, 3, 2 and 1.
			// The tick at 5 s reaches 0, closes the dialog and calls refreshRoute, and no new tick
			// is posted on that path.
			guideManager.countdown--;
			if (this.controller.countdown == 0) {
				this.controller.dismissRouteDialog();
				this.controller.refreshRoute();
			} else {
				if (this.controller.countdownText != null) {
					String info;
					int flag = GuideConfig.dialogStyle;
					if (flag == 2) {
						info = ResourceUtil.getResources().getString(
								R.dimen.abc_list_item_padding_horizontal_material,
								Integer.valueOf(this.controller.countdown));
					} else {
						info = ResourceUtil.getResources().getString(
								R.dimen.abc_action_bar_subtitle_bottom_margin_material,
								Integer.valueOf(this.controller.countdown));
					}
					this.controller.countdownText.setText(info);
					if (this.controller.routeDialog != null
							&& this.controller.activity != null
							&& !this.controller.activity.isFinishing()) {
						this.controller.routeDialog
								.a(this.controller.countdownText.getText()
										.toString());
					}
				}
				// Removing first keeps a single pending tick, even if showCountdownDialog
				// restarted the countdown in between.
				this.controller.handler.removeMessages(1);
				this.controller.handler.sendEmptyMessageDelayed(1, 1000);
				return;
			}
			return;
		case 2:
			if (this.controller.routeView != null) {
				this.controller.routeView
						.handleBundle(MapUpdateBundleFactory.getInstance()
								.createUpdateBundle(3, msg.arg1, msg.arg2));
				return;
			}
			return;
		default:
			return;
		}
	}
}
