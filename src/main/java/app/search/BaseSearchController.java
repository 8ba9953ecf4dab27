/*
 * Keeps a list of SearchCallback observers under its own lock and broadcasts events to them with
 * the controller itself as source; updatePhase is notifyObservers under another name.
 */
package app.search;

import app.base.MessageData;

import java.util.ArrayList;

/**
 * Observable base of the navigation controllers (route planner, map, POI search).
 */
public abstract class BaseSearchController implements MessageData {
    private final ArrayList<SearchCallback> listeners = new ArrayList<>();

    public void addListener(SearchCallback listener) {
        synchronized (listeners) {
            // Null and duplicate listeners are ignored, so each listener gets an event once.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(SearchCallback listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Calls every listener on the caller's thread; a listener may remove itself meanwhile.
     */
    public void notifyObservers(int type, int event, Object data) {
        ArrayList<SearchCallback> copy;
        synchronized (listeners) {
            // Only the copy is made under the lock; listeners run outside it, so one can add or
            // remove listeners without a ConcurrentModificationException or waiting on the lock,
            // and a listener removed mid-broadcast still gets the current event.
            copy = new ArrayList<>(listeners);
        }
        for (SearchCallback l : copy) {
            l.onEvent(this, type, event, data);
        }
    }

    /**
     * Reports a new phase of the running request to the listeners.
     */
    public void updatePhase(int type, int event, Object data) {
        notifyObservers(type, event, data);
    }
}
