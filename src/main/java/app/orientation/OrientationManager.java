/*
 * Singleton front for NavSensorManager's orientation listeners: add and remove pass straight
 * through, and the listeners added here are remembered so stop can detach all of them at once.
 * init only forwards the context to NavSensorManager.
 */
package app.orientation;

import android.content.Context;

import sensors.NavSensorManager;
import sensors.OrientationCallback;

import java.util.ArrayList;

/**
 * Device orientation for the guidance screens, from the sensor hub (NavSensorManager).
 */
public class OrientationManager {
    private static OrientationManager instance;
    /**
     * Holds each listener added through this class once; listeners added to NavSensorManager
     * directly are not tracked and stop leaves them.
     */
    private final ArrayList<OrientationCallback> added = new ArrayList<OrientationCallback>();

    public static synchronized OrientationManager getInstance() {
        if (instance == null) {
            instance = new OrientationManager();
        }
        return instance;
    }

    public void init(Context context) {
        NavSensorManager.getInstance().init(context);
    }

    public void addOrientationListener(OrientationCallback listener) {
        // Forwarded on every call, even for a listener already added; only the local list filters
        // duplicates.
        NavSensorManager.getInstance().addOrientationListener(listener);
        if (!added.contains(listener)) {
            added.add(listener);
        }
    }

    public void removeOrientationListener(OrientationCallback listener) {
        NavSensorManager.getInstance().removeOrientationListener(listener);
        added.remove(listener);
    }

    /** Removes the listeners that are still added here. */
    public void stop() {
        // Safe to iterate because removing from NavSensorManager does not touch this list, which
        // is cleared afterwards.
        for (OrientationCallback l : added) {
            NavSensorManager.getInstance().removeOrientationListener(l);
        }
        added.clear();
    }
}
