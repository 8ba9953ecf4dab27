/*
 * Handles the confirm click of the online-calculation dialog and replays the route request
 * captured at construction. If r_2.m is 0 it reports code 2 as phase (1, 6) and stops. Otherwise
 * it recalculates in route mode 1 and writes false under "routeplan_show_online_dialog".
 */
package app.routeplan;

import android.content.Context;
import android.view.View;

import com.baidu.navisdk.util.common.r_2;
import com.baidu.navisdk.util.common.t_2;

import java.util.ArrayList;

/**
 * 在线算路提示Dialog 确认按钮的监听
 */
class ShowOnlineDialogListener implements View.OnClickListener {
    private final RoutePlanner owner;
    private final ArrayList nodes;
    private final int routeType;
    private final boolean autoSelect;
    private final Context context;

    ShowOnlineDialogListener(RoutePlanner owner, ArrayList nodes, int routeType, boolean autoSelect, Context aContext) {
        this.owner = owner;
        this.nodes = nodes;
        this.routeType = routeType;
        this.autoSelect = autoSelect;
        this.context = aContext;
    }

    @Override
    public void onClick(View v) {
        if (r_2.m == 0){
            RoutePlanEvents.RoutePlanEventPayload payload = new RoutePlanEvents.RoutePlanEventPayload();
            payload.code = 2;
            payload.message = owner.getCodeMessage(2);
            owner.updatePhase(1, 6, payload);
        } else {
            // This matches the avoid-traffic listener except that the first phase argument is 2
            // instead of 3.
            owner.updatePhase(2, 9, null);
            owner.setRouteMode(1);
            owner.calcRoute(nodes, routeType, autoSelect);
            t_2.a(context.getApplicationContext()).b("routeplan_show_online_dialog", false);
        }
    }

}
