// Stand-in for the navigation engine SDK: engine message registry. a/b add and remove a Handler for a message
// id; the engine stand-ins send their messages through post.
package com.baidu.nplatform.comjni.engine;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class b_2 {
    private static final HashMap<Integer, List<Handler>> handlers = new HashMap<>();

    public static synchronized void a(int what, Handler handler) {
        List<Handler> list = handlers.get(what);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(what, list);
        }
        if (!list.contains(handler)) {
            list.add(handler);
        }
    }

    public static synchronized void b(int what, Handler handler) {
        List<Handler> list = handlers.get(what);
        if (list != null) {
            list.remove(handler);
        }
    }

    /** Sends message what to every handler registered for it. */
    public static synchronized void post(int what, int arg1, int arg2, Object obj) {
        List<Handler> list = handlers.get(what);
        if (list != null) {
            for (Handler h : list) {
                Message.obtain(h, what, arg1, arg2, obj).sendToTarget();
            }
        }
    }

    /** Drops messages what that are still queued. */
    public static synchronized void cancel(int what) {
        List<Handler> list = handlers.get(what);
        if (list != null) {
            for (Handler h : list) {
                h.removeMessages(what);
            }
        }
    }
}
