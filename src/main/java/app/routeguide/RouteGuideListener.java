/*
 * Handles route-planning events for RouteGuide. Cancel, failure and error each dismiss the
 * GuideManager loading dialog and then call owner.notifyExit, and error first passes one fixed
 * string twice to d_2.a. Start resets GuideViewState and success does nothing. Back chooses its
 * action from NaviLogger's current mode.
 */
package app.routeguide;

import app.control.GuideManager;
import app.control.MapController2;
import app.guide.mode.NaviLogger;
import app.routeplan.RouteEventListener;
import app.guide.engine.GuideViewState;
import com.baidu.navisdk.util.common.d_2;
import com.baidu.navisdk.util.common.m_2;

class RouteGuideListener implements RouteEventListener {

	final RouteGuide owner;

	RouteGuideListener(RouteGuide owner) {
		this.owner = owner;
	}

	@Override
	public void onRoutePlanCanceled() {
		GuideManager.getInstance().dismissLoadingDialog();
		owner.notifyExit();
	}

	@Override
	public void onRoutePlanFailed() {
		GuideManager.getInstance().dismissLoadingDialog();
		owner.notifyExit();
	}

	@Override
	public void onRoutePlanStart() {
		m_2.a("RouteGuide",
				"onRoutePlanStart, MUST stopRouteGuide!");
		GuideViewState.getInstance().reset();
	}

	@Override
	public void onRoutePlanBack() {
		// getCurrentMode is read again for each comparison. The "SpaceSearch" mode only resumes
		// the side view.
		if ("SpaceSearch".equals(NaviLogger.getInstance()
				.getCurrentMode())) {
			GuideManager.getInstance().resumeSideView();
		} else if ("PickPoint".equals(NaviLogger.getInstance()
				.getCurrentMode())) {
			// PickPoint differs from the default branch only in reporting a back-button click
			// first. Both then set view mode 3, enable layers 3 and 4, disable layer 14, plan a
			// route and start navigation, in that order.
			NaviLogger.getInstance().logClick("[返回]按钮点击");
			MapController2.getInstance().setViewMode(3);
			MapController2.getInstance().setLayerEnabled(3, true);
			MapController2.getInstance().setLayerEnabled(4, true);
			MapController2.getInstance().setLayerEnabled(14, false);
			GuideManager.getInstance().planRoute();
			GuideManager.getInstance().startNavigation();
		} else {
			MapController2.getInstance().setViewMode(3);
			MapController2.getInstance().setLayerEnabled(3, true);
			MapController2.getInstance().setLayerEnabled(4, true);
			MapController2.getInstance().setLayerEnabled(14, false);
			GuideManager.getInstance().planRoute();
			GuideManager.getInstance().startNavigation();
		}
	}

	@Override
	public void onRoutePlanError() {
		d_2.a(owner.appContext, "10169", "10169");
		GuideManager.getInstance().dismissLoadingDialog();
		owner.notifyExit();
	}

	@Override
	public void onRoutePlanSuccess() {
	}
}
