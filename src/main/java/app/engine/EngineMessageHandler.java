/*
 * Relays each message it receives to its hub's current dispatcher; once release has cleared the
 * dispatcher, messages are ignored.
 */
package app.engine;

import android.os.Handler;
import android.os.Message;

class EngineMessageHandler extends Handler {
    final EngineListenerHub hub;

    EngineMessageHandler(EngineListenerHub hub) {
        this.hub = hub;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.hub.dispatcher != null) {
            this.hub.dispatcher.dispatch(msg);
            super.handleMessage(msg);
        }
    }
}
