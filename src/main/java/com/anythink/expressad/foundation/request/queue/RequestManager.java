/*
 * Process-wide holder for one RequestQueue and one Dispatcher built over that queue. init must run
 * before addRequest or getDispatcher. Before that the instance is null, and those calls throw
 * NullPointerException. Requests added here go straight to the queue, which runs them on its
 * thread pool.
 */
package com.anythink.expressad.foundation.request.queue;

import android.content.Context;

import com.anythink.expressad.foundation.request.queue.dispatch.Dispatcher;
import com.app.resources.StringResolver;

public final class RequestManager {
    private RequestQueue requestQueue;
    private Dispatcher dispatcher;
    private static RequestManager instance;

    private RequestManager() {

    }

    /**
     * Not synchronized, and calls after the first do nothing. The queue keeps the application
     * context, and it is created before the Dispatcher because the Dispatcher is built from it.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new RequestManager();
            instance.requestQueue = new RequestQueue(context.getApplicationContext());
            instance.dispatcher = new Dispatcher(getRequestQueue());
        }
    }

    public static void addRequest(Request2 request) {
        getRequestQueue().add(request);
    }

    /**
     * Throws IllegalStateException once release has cleared the dispatcher.
     */
    public static Dispatcher getDispatcher() {
        if (instance.dispatcher != null) {
            return instance.dispatcher;
        }
        throw new IllegalStateException(StringResolver.resolve(""));
    }


    /**
     * Stops and clears only the dispatcher. The instance stays non-null, so a later init will not
     * rebuild it.
     */
    private static void release() {
        if (instance.dispatcher != null) {
            instance.dispatcher.stop();
            instance.dispatcher = null;
        }
    }

    private static RequestQueue getRequestQueue() {
        if (instance.requestQueue != null) {
            return instance.requestQueue;
        }
        throw new IllegalStateException(StringResolver.resolve(""));
    }
}
