/*
 * Handles the confirm click of a dialog by replaying the route request captured at construction.
 * If r_2.m is 0 it reports code 2 to the owning RoutePlanner as phase (1, 6). Otherwise it moves
 * the planner to phase (3, 9), switches it to route mode 1, recalculates, and writes false under
 * this dialog's key.
 */
package app.routeplan;

import android.content.Context;
import android.view.View;

import com.baidu.navisdk.util.common.m_2;
import com.baidu.navisdk.util.common.r_2;
import com.baidu.navisdk.util.common.t_2;

import java.util.ArrayList;

/**
 * 避免堵车Dialog 确认按钮的监听
 */
class AvoidTrafficJamDialogListener implements View.OnClickListener {
    private final RoutePlanner owner;
    private final ArrayList nodes;
    private final int routeType;
    private final boolean autoSelect;
    private final Context context;

    AvoidTrafficJamDialogListener(RoutePlanner owner, ArrayList nodes, int routeType, boolean autoSelect, Context aContext) {
        this.owner = owner;
        this.nodes = nodes;
        this.routeType = routeType;
        this.autoSelect = autoSelect;
        this.context = aContext;
    }

    @Override
    public void onClick(View v) {
        m_2.a("RoutePlan", "mConfirmListener onClick mConnectState="
                + r_2.m);
        // With r_2.m equal to 0 no calculation starts and the dialog key is left unchanged.
        if (r_2.m == 0) {
            RoutePlanEvents.RoutePlanEventPayload payload = new RoutePlanEvents.RoutePlanEventPayload();
            payload.code = 2;
            payload.message = owner.getCodeMessage(2);
            owner.updatePhase(1, 6, payload);
        } else {
            owner.updatePhase(3, 9, null);
            owner.setRouteMode(1);
            // The route mode is set before calcRoute runs, so RoutePlanHandler counts the result
            // under its mode 1/3 events.
            owner.calcRoute(nodes, routeType, autoSelect);
            t_2.a(context.getApplicationContext()).b("routeplan_show_avoid_trafficjam_dialog", false);
        }
    }

}
