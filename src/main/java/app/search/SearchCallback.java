/*
 * Single-method observer that BaseSearchController.notifyObservers calls with the controller as
 * source.
 */
package app.search;

import app.base.MessageData;

/**
 * Observer of a BaseSearchController: gets the sender, the event type and code, and its data.
 */
public interface SearchCallback {
    void onEvent(MessageData source, int type, int event, Object data);
}
