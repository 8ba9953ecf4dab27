/*
 * Receives route calculation results as message 4099, registered in onStart, and turns them into
 * RoutePlanner state changes. arg1 carries the result code and arg2 picks between two outcome
 * paths. On success, the result bundle is stored in the planner's model, a phase is set,
 * resultObserver and each registered RouteEventListener are notified, and events are logged
 * through d_2. On failure, the stored result is cleared and the matching failure callbacks run,
 * while code -2147483632 triggers a mode 1 replan instead.
 */
package app.routeplan;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.util.common.d_2;
import com.baidu.navisdk.util.common.m_2;
import com.baidu.navisdk.util.common.u_2;

import app.search.SearchMessageListener;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 算路的消息处理handler
 */
class RoutePlanHandler extends SearchMessageListener {

    private final RoutePlanner owner;

    RoutePlanHandler(RoutePlanner owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        // Only 4099 is observed, so the switch below has a single case and other messages fall
        // through with no effect.
        observeMessage(4099);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 4099: MSG_NAVI_ROUTE_PLAN_RESULT
            case 4099: {
                m_2.a("RoutePlan", "MSG_NAVI_ROUTE_PLAN_RESULT");
                // The flag is cleared before the null checks, so the planner is never left marked
                // as calculating, even when it returns early.
                owner.calcInProgress = false;
                // If the context has been collected or the model is missing, no phase, listener or
                // event update happens for this result.
                if (owner.contextRef == null || owner.contextRef.get() == null || owner.model == null)
                    return;
                Context ctx = (Context) owner.contextRef.get();
                u_2.a().e();
                int retCode = msg.arg1;
                int selectIndex = msg.arg2;
                if (retCode == 0) {
                    // The bundle is fetched for the current calcMode. When it is null, nothing is
                    // stored, but listeners are still told of success.
                    Bundle b = owner.getResultBundle(owner.calcMode);
                    if (b != null) {
                        owner.model.setRouteResult(ctx, b, owner.calcMode);
                    }
                    // When arg2 is 1, the result is reported as phase (1, 4) with onRouteReady
                    // instead of onRouteSuccess, and no timing events are logged.
                    if (selectIndex == 1) {
                        owner.updatePhase(1, 4, null);
                        if (owner.resultObserver != null) owner.resultObserver.onRouteReady();
                        for (Iterator it = owner.observers.iterator(); it.hasNext(); ) {
                            RouteEventListener l = (RouteEventListener) it.next();
                            l.onRouteReady();
                        }
                        d_2.a(ctx, "20175", "20175");
                    } else {
                        if (owner.resultObserver != null) owner.resultObserver.onRouteSuccess();
                        for (Iterator it = owner.observers.iterator(); it.hasNext(); ) {
                            RouteEventListener l = (RouteEventListener) it.next();
                            l.onRouteSuccess();
                        }
                        owner.updatePhase(1, 2, null);
                        // The timer text is logged before markEnd, while the duration is read
                        // after it. The cast to int truncates the duration.
                        m_2.a("opt", "calcRoute Success" + owner.timer.toString());
                        owner.timer.markEnd();
                        int interval = (int) owner.timer.getDuration();
                        d_2.a(ctx, "20173", "20173");
                        // Modes 1 and 3 share one event set. The dialog listeners set mode 1, so
                        // their recalculations land here.
                        if (owner.routeMode == 1 || owner.routeMode == 3) {
                            d_2.a(ctx, "20179", "20179");
                            d_2.a(ctx, "30004", "30004", interval);
                        } else {
                            d_2.a(ctx, "30003", "30003", interval);
                        }
                    }
                } else if (-2147483632 == retCode && owner.model != null) {
                    ArrayList<RoutePlanNode> nodes = owner.model.getRouteNodes();
                    owner.planRouteWithMode(nodes, 1);
                } else {
                    // Phase (1, 7) with the raw code and its message is always set before the
                    // outcome-specific phase below.
                    RoutePlanEvents.RoutePlanEventPayload payload = new RoutePlanEvents.RoutePlanEventPayload();
                    payload.code = retCode;
                    payload.message = owner.getErrorMessage(retCode);
                    owner.updatePhase(1, 7, payload);
                    owner.logEventForCode(ctx, retCode);
                    // The stored result is cleared on every reported failure, before any listener
                    // runs.
                    owner.model.clearRouteResult();
                    if (selectIndex == 1) {
                        d_2.a(ctx, "20176", "20176");
                        owner.updatePhase(1, 5, null);
                        // On this path the observers are notified before resultObserver, which is
                        // the reverse of the other paths.
                        for (Iterator it = owner.observers.iterator(); it.hasNext(); ) {
                            RouteEventListener l = (RouteEventListener) it.next();
                            l.onRouteAlternative();
                        }
                        if (owner.resultObserver != null) owner.resultObserver.onRouteAlternative();
                    } else {
                        m_2.a("opt", "calcRoute Fail" + owner.timer.toString());
                        d_2.a(ctx, "20174", "20174");
                        if (owner.routeMode == 1 || owner.routeMode == 3) {
                            d_2.a(ctx, "30016", "30016");
                            // A calcMode with no case, such as 2, logs only the generic failure
                            // events. Mode 32 gets its own event only in the mode 1/3 branch.
                            switch (owner.calcMode) {
                                case 1:
                                    d_2.a(ctx, "30017", "30017");
                                    break;
                                case 4:
                                    d_2.a(ctx, "30018", "30018");
                                    break;
                                case 8:
                                    d_2.a(ctx, "30019", "30019");
                                    break;
                                case 32:
                                    d_2.a(ctx, "30020", "30020");
                                    break;
                            }
                        } else {
                            d_2.a(ctx, "30012", "30012");
                            switch (owner.calcMode) {
                                case 1:
                                    d_2.a(ctx, "30013", "30013");
                                    break;
                                case 4:
                                    d_2.a(ctx, "30014", "30014");
                                    break;
                                case 8:
                                    d_2.a(ctx, "30015", "30015");
                                    break;
                            }
                        }
                        // Phase (1, 3) is set before listeners receive onRouteFail.
                        owner.updatePhase(1, 3, null);
                        if (owner.resultObserver != null) owner.resultObserver.onRouteFail();
                        for (Iterator it = owner.observers.iterator(); it.hasNext(); ) {
                            RouteEventListener l = (RouteEventListener) it.next();
                            l.onRouteFail();
                        }
                    }
                }
            }
        }
    }

}
