/*
 * Background thread that prepares a Looper, gives the loader a TaskDispatchHandler bound to that
 * Looper, and releases the loader's semaphore to signal that the handler is ready before it starts
 * looping.
 */
package com.evvonix.ooshopclient.product.publish;

import android.os.Looper;

class LooperThread extends Thread {
    final ImageLoader loader;

    LooperThread(ImageLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public void run() {
        super.run();
        Looper.prepare();
        loader.taskHandler = new TaskDispatchHandler(this);
        loader.semaphore.release();
        Looper.loop();
    }
}
