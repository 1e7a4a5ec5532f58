/*
 * Builds request queues, defaulting to the HttpURLConnection stack and four worker threads.
 */
package com.bytedance.sdk.adnet.core;

import android.content.Context;

import com.bytedance.sdk.adnet.face.IHttpStack;

/**
 * Makes request queues over an HTTP stack.
 */
public class RequestQueueFactory {

    public static RequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context, null, 4);
    }

    public static RequestQueue newRequestQueue(Context context, IHttpStack stack, int threadCount) {
        // A zero or negative thread count also becomes four.
        return new RequestQueue(stack == null ? new DefaultHttpStack() : stack, threadCount <= 0 ? 4 : threadCount);
    }
}
