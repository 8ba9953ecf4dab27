/*
 * Every method has a default, so an implementer overrides only what it needs. Overriding
 * onRouteCalcStart, onRouteCalcCancel, onRouteSuccess or onRouteFail without calling the interface
 * default cuts off the matching onRoutePlan method.
 */
package app.routeplan;

/**
 * Route-planning result observer. RoutePlanner and RoutePlanHandler call the onRoute* methods;
 * the first four pass on to the onRoutePlan* names that guidance overrides.
 */
public interface RouteEventListener {
    default void onRouteCalcStart() {
        onRoutePlanStart();
    }

    default void onRouteCalcCancel() {
        onRoutePlanCanceled();
    }

    default void onRouteSuccess() {
        onRoutePlanSuccess();
    }

    default void onRouteFail() {
        onRoutePlanFailed();
    }

    /**
     * onRouteReady and onRouteAlternative have no onRoutePlan counterpart and do nothing by
     * default.
     */
    default void onRouteReady() {
    }

    default void onRouteAlternative() {
    }

    default void onRoutePlanStart() {
    }

    default void onRoutePlanCanceled() {
    }

    default void onRoutePlanSuccess() {
    }

    default void onRoutePlanFailed() {
    }

    /**
     * onRoutePlanError and onRoutePlanBack are not reached from any onRoute default.
     */
    default void onRoutePlanError() {
    }

    default void onRoutePlanBack() {
    }
}
