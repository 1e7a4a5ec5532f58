/*
 * A lazily started singleton that owns one HandlerThread. Tasks posted here run on that thread one
 * at a time, in the order they fall due, and delayed tasks wait for their delay. A long-blocking
 * task therefore holds up every task queued after it.
 */
package com.tradplus.ads.base.common;

import android.os.Handler;
import android.os.HandlerThread;

/** The com.tradplus SDK's work thread: its loads, config fetches and timed checks run there in turn. */
public class TPTaskManager {

    private static TPTaskManager instance;

    private final Handler threadHandler;

    private TPTaskManager() {
        HandlerThread thread = new HandlerThread("tp-tasks");
        thread.start();
        // The handler is bound to the new thread's looper, so every posted task runs there and
        // never on the caller's thread.
        threadHandler = new Handler(thread.getLooper());
    }

    public static synchronized TPTaskManager getInstance() {
        if (instance == null) {
            instance = new TPTaskManager();
        }
        return instance;
    }

    public Handler getThreadHandler() {
        return threadHandler;
    }

    public void runNormalTask(Runnable task) {
        threadHandler.post(task);
    }

    public void runOnThreadDelayed(Runnable task, long delayMillis) {
        threadHandler.postDelayed(task, delayMillis);
    }
}
