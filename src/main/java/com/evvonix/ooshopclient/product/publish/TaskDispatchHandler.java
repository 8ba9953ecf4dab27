/*
 * Runs on LooperThread's Looper because it is created inside that thread's run. Each message,
 * whatever its content, submits one task from loader.newTask() to the loader's executor.
 */
package com.evvonix.ooshopclient.product.publish;

import android.os.Handler;
import android.os.Message;

/**
 * 后台线程中运行的Handler
 * 收到消息后取出任务交给线程池执行
 */
class TaskDispatchHandler extends Handler {
    final LooperThread looperThread;

    TaskDispatchHandler(LooperThread looperThread) {
        super();
        this.looperThread = looperThread;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        looperThread.loader.executor.execute(looperThread.loader.newTask()); // 取出任务交给线程池执行
    }
}
