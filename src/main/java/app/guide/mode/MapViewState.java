/*
 * Guide mode state that refreshes everything on entry and starts guide updates, then in cleanup
 * reads the map status, rewrites its i and j fields by the current state and guideMode, and writes
 * it back. onEnter starts the panel view.
 */
package app.guide.mode;

import app.control.GuideController;
import app.control.GuideManager;
import app.control.MapController2;
import app.guide.model.GuideSettings;

import com.baidu.navisdk.util.common.m_2;
import com.baidu.nplatform.comapi.basestruct.c_2;

/**
* 地图浏览状态，按当前状态和 guideMode 调整地图偏移
*/
public class MapViewState extends BaseState {

	@Override
	protected void doEnter() {
		GuideManager.getInstance().refreshAll();
	}

	@Override
	protected void doExecute() {
		GuideController.getInstance().startGuideUpdate();
	}

	@Override
	protected void doExit() {
	}

	@Override
	protected void doCleanup() {
	    c_2 bundle = MapController2.getInstance().getMapStatus();
	    // Without a map status there is nothing to adjust, so cleanup stops here and writes
	    // nothing back.
	    if (bundle == null) {
	        return;
	    }
	    // These literals match StateNames.north2D and StateNames.car3D; in any other state, or
	    // with another guideMode, the status is written back unchanged.
	    if("North2D".equals(NaviLogger.currentState)) {
	        if(GuideSettings.guideMode == 1){
                bundle.i = 0;
                // Example: with g.d - g.c = 475, j = -(475 - 75) * 0.25 = -100; a difference below
                // 75 makes j positive.
                bundle.j = (long) (0 - (Math.abs(bundle.g.d - bundle.g.c) - 75) * 0.25);
            }else if(GuideSettings.guideMode == 2){
                // Example: with g.b - g.a = 400, i = 400 * 0.25 = 100.
                bundle.i = (long) (Math.abs(bundle.g.b - bundle.g.a) * 0.25);
                bundle.j = 0;
            }
	    } else if("Car3D".equals(NaviLogger.currentState)) {
            if(GuideSettings.guideMode == 1){
                bundle.i = 0;
                bundle.j = (long) (0 - (Math.abs(bundle.g.d - bundle.g.c) - 75) * 0.25);
            }else if(GuideSettings.guideMode == 2){
                bundle.i = (long) (Math.abs(bundle.g.b - bundle.g.a) * 0.25);
                // Car3D with guideMode 2 sets both i and j, while North2D with guideMode 2 sets j
                // to 0.
                bundle.j = (long) (0 - (Math.abs(bundle.g.d - bundle.g.c) - 75) * 0.25);
            }
	    }
		MapController2.getInstance().setMapStatus(bundle);
	}

	@Override
	public void onEnter() {
	    GuideManager.getInstance().startPanelView();
	    super.onEnter();
	}

	@Override
	public void runAll() {
	    super.runAll();
	    m_2.a("RouteGuide", "excute by reflection");
	}

	@Override
	public void onExit() {
	    // The main view is shown again and the panel stopped before the base onExit.
	    GuideManager.getInstance().updateMainView();
	    GuideManager.getInstance().stopPanelView();
		super.onExit();
	}
}
