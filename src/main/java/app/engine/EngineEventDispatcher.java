/*
 * Fans engine messages out to the registered listeners, passing on only messages whose what is
 * 4202 and whose arg1 is one of the event codes.
 */
package app.engine;

import android.os.Message;

import java.util.ArrayList;

class EngineEventDispatcher {
    private ArrayList<EngineEventListener> listeners = new ArrayList<>();

    public void dispatch(Message msg) {
        // Example: a message with what 4202, arg1 66 and arg2 3 calls onEvent(66, 3) on every
        // listener in insertion order. A message with arg1 63, any other what, or any message
        // while no listener is registered is dropped.
        if (msg.what == 4202 && this.listeners != null && this.listeners.size() != 0) {
            switch (msg.arg1) {
                case 61:
                case 62:
                case 66:
                case 69:
                case 70:
                case 90:
                case 91:
                    for (EngineEventListener listener : this.listeners) {
                        listener.onEvent(msg.arg1, msg.arg2);
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Null is ignored but duplicates are not, so a listener added twice is called twice per event
     * and needs two removals, since ArrayList.remove drops only the first match.
     */
    void addListener(EngineEventListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    void removeListener(EngineEventListener listener) {
        this.listeners.remove(listener);
    }
}
