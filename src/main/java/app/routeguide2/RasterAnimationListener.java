/*
 * Reports the start and end of raster show and hide animations to the panel's callback, but only
 * while panel.animating is set. panel.showing picks which callback fires in each phase.
 */
package app.routeguide2;

import android.view.animation.Animation;

import com.baidu.navisdk.util.common.m_2;

class RasterAnimationListener implements Animation.AnimationListener {

	RasterAnimationListener(PanelView panel) {
		this.panel = panel;
	}

	final PanelView panel;

	@Override
	public void onAnimationEnd(Animation anim) {
		if (panel.animating) {
			if (panel.showing) {
				m_2.a("RouteGuide", "onRasterShowEnd");
				if (panel.callback != null) {
					panel.callback.onRasterStateChanged();
				}
			} else {
				m_2.a("RouteGuide", "onRasterHideEnd");
				if (panel.callback != null) {
					panel.callback.onNavUiReset();
				}
			}
			// Cleared after the end callback so a repeated end event does not fire it again.
			panel.animating = false;
		}
		// Runs on every animation end, even when animating was already false.
		panel.onAnimationFinished();
	}

	@Override
	public void onAnimationRepeat(Animation anim) {
	}

	@Override
	public void onAnimationStart(Animation anim) {
		if (panel.animating) {
			if (panel.showing) {
				m_2.a("RouteGuide", "onRasterShowStart");
				if (panel.callback != null) {
					panel.callback.onLayoutChanged();
				}
			} else {
				m_2.a("RouteGuide", "onRasterHideStart");
				if (panel.callback != null) {
					panel.callback.onRasterStateChanged();
				}
			}
		}
	}
}
