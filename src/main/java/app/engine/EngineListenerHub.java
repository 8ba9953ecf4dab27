/*
 * Lazy singleton that builds a dispatcher and a message handler and passes the handler to b_2 with
 * id 4202; messages reaching the handler go to the dispatcher and then to the listeners. release
 * passes the same id and handler back to b_2 and drops the instance. Listeners added before
 * release are therefore lost and must be added again to the new hub that the next getInstance
 * builds.
 */
package app.engine;

import android.os.Handler;

import com.baidu.nplatform.comjni.engine.b_2;

public class EngineListenerHub {
    private static EngineListenerHub instance = null;
    EngineEventDispatcher dispatcher = null;
    private Handler handler = null;

    private EngineListenerHub() {
    }

    public static EngineListenerHub getInstance() {
        if (instance == null) {
            instance = new EngineListenerHub();
            if (!instance.init()) {
                instance = null;
            }
        }
        return instance;
    }

    public static void release() {
        if (instance != null) {
            b_2.b(4202, instance.handler);
            instance.handler = null;
            instance.dispatcher = null;
            instance = null;
        }
    }

    private boolean init() {
        this.dispatcher = new EngineEventDispatcher();
        // Handler's no-argument constructor binds to the calling thread's Looper, so the first
        // getInstance must run on a thread that has a Looper, and events are handled on that
        // thread.
        this.handler = new EngineMessageHandler(this);
        // Receive engine messages with id 4202
        b_2.a(4202, this.handler);
        return true;
    }

    public void addListener(EngineEventListener l) {
        this.dispatcher.addListener(l);
    }

    public void removeListener(EngineEventListener l) {
        this.dispatcher.removeListener(l);
    }
}
