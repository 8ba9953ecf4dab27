/*
 * Handles a click by asking the shared GuideManager to pause the side view, whatever view was
 * clicked.
 */
package app.routeguide2;

import android.view.View;

import app.control.GuideManager;

class GuideButtonClickListener implements View.OnClickListener{

    final RouteGuidePanel outerPanel;

    GuideButtonClickListener(RouteGuidePanel panel){
        outerPanel = panel;
    }

    @Override
    public void onClick(View v) {
        GuideManager.getInstance().pauseSideView();
    }
}
