/*
 * Refresh button handler that replans from the current position. It runs only when the planner
 * holds 1 to 4 nodes and b_2.c() is true for the current location, and passes mode 3 to
 * planRouteWithMode.
 */
package app.routeguide2;

import android.view.View;

import app.control.GuideController;
import app.routeplan.RoutePlanner;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.nplatform.comapi.basestruct.b_2;

import java.util.ArrayList;

class RoutePlanClickListener implements View.OnClickListener {

    final GuideControlPanel panel;

    RoutePlanClickListener(GuideControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        ArrayList<RoutePlanNode> routeNodes = RoutePlanner.getInstance().getRouteNodes();
        int size = routeNodes.size();

        if (size >= 1 && size <= 4) {
            b_2 location = GuideController.getInstance().getCurrentLocation();
            if (location.c()) {
                RoutePlanNode current = new RoutePlanNode(location, 1, null, null);
                ArrayList<RoutePlanNode> planNodes = new ArrayList<RoutePlanNode>();
                // The new list starts with a node built from the current location, type 1.
                planNodes.add(current);

                // Example: stored nodes [start, null, dest] give [current, start, dest]. Null
                // nodes and nodes without data are dropped, and the old start is kept.
                for (int idx = 0; idx < routeNodes.size(); idx++) {
                    RoutePlanNode node = routeNodes.get(idx);
                    if (node != null && node.isNodeSettedData()) {
                        planNodes.add(node);
                    }
                }

                RoutePlanner.getInstance().planRouteWithMode(planNodes, 3);
            }
        }
    }
}
