/*
 * Holds one static Handler used to run runnables or delay them. create must be called before any
 * other method, and from the main thread, because a Handler built without a Looper binds to the
 * calling thread's looper and all posts go there.
 */
package com.app.resources;

import android.os.Handler;
import android.os.Looper;

/**
 * Provides a simple way to run tasks on the main thread
 */
public class MainThreadHandler {

    private static Handler handler;

    public static void create() {
        handler = new Handler();
    }

    public static void cancelPending() {
        handler.removeMessages(0);
    }

    /**
     * Runs inline when already on the main thread, so the runnable may finish before this method
     * returns; otherwise it is queued.
     */
    public static void runOnMain(Runnable runnable) {
        if (isOnMainThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void runDelayed(Runnable runnable, long millis) {
        handler.postDelayed(runnable, millis);
    }

    private static boolean isOnMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
