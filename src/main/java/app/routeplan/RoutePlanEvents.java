/*
 * Three plain data holders, one per kind of event payload, with public fields and no logic.
 */
package app.routeplan;

import android.view.View;

/**
 * Data that RoutePlanner sends with its observer events.
 */
public class RoutePlanEvents {
    /** Event 8 with a prompt: callback goes on planning when the user confirms. */
    public static class RoutePlanEventAction {
        public View.OnClickListener callback;
    }

    /** Event 6 (check failed) and 7 (engine error): code and its message. */
    public static class RoutePlanEventPayload {
        public int code;
        public String message;
    }

    /** Event 8 with type 4: a text to show. */
    public static class RoutePlanEventText {
        public String text;
    }
}
