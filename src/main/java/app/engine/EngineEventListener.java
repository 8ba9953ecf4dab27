/*
 * Callback for forwarded engine events: eventType is the message's arg1 code and eventValue is its
 * arg2.
 */
package app.engine;

public interface EngineEventListener {
    void onEvent(int eventType, int eventValue);
}
