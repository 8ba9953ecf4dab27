// Stand-in for the navigation engine SDK: engine message bus for the app's message handlers: a registers a
// handler for the ids it observes, b removes it.
package com.baidu.navisdk.vi;

import app.message.MessageHandler;

public class VMsg {
    public static void a(MessageHandler handler) {
        handler.registerMessages();
        for (int what : handler.getMessages()) {
            com.baidu.nplatform.comjni.engine.b_2.a(what, handler);
        }
    }

    public static void b(MessageHandler handler) {
        for (int what : handler.getMessages()) {
            com.baidu.nplatform.comjni.engine.b_2.b(what, handler);
        }
    }
}
