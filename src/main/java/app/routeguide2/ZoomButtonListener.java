/*
 * Handles taps on the zoom in, zoom out and full-view buttons. Each tap first cancels the panel's
 * pending auto-hide message 8. A zoom tap changes the map zoom and schedules a ZoomLevelUpdater
 * after NaviConstants.ZOOM_REFRESH_DELAY. The panel listener, when one is set, is then told which
 * button was used.
 */
package app.routeguide2;

import android.view.View;

import app.common.NaviConstants;
import app.control.MapController2;
import app.guide.mode.NaviLogger;
import com.baidu.navisdk.util.common.d_2;

class ZoomButtonListener implements View.OnClickListener {

	final ZoomButtonPanel panel;

	ZoomButtonListener(ZoomButtonPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.handler.removeMessages(8);
		if (v == panel.zoomInButton) {
			d_2.a(panel.context, "10134", "10134");
			MapController2.getInstance().zoomIn();
			scheduleLevelUpdate();
			if (panel.listener != null) {
				panel.listener.onZoomIn();
				NaviLogger.getInstance().log("[放大缩小]按钮点击");
			}
		} else if (v == panel.zoomOutButton) {
			d_2.a(panel.context, "10135", "10135");
			MapController2.getInstance().zoomOut();
			scheduleLevelUpdate();
			if (panel.listener != null) {
				panel.listener.onZoomOut();
				NaviLogger.getInstance().log("[放大缩小]按钮点击");
			}
		} else if (v == panel.fullviewButton) {
			d_2.a(panel.context, "10140", "10140");
			if (panel.listener != null) {
				panel.listener.onFullview();
			}
		}

	}

	/**
	 * Posts on the panel's handler, so the level update runs on that handler's thread after the
	 * delay.
	 */
	private void scheduleLevelUpdate() {
		panel.handler.postDelayed(new ZoomLevelUpdater(this), NaviConstants.ZOOM_REFRESH_DELAY);
	}

}
