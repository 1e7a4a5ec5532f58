/*
 * Tracks active requests and gives each one a sequence number. Every request runs on a thread pool
 * through a new RequestRunner, and results go out through a delivery built on a main-looper
 * Handler. The request set is guarded by this object's monitor. Requests enter the set in add and
 * leave it through remove, which Request2.finish calls. cancelMatching and cancelByTag only set
 * the cancel flags of tracked requests. A request that has already reached the network call is
 * still carried out.
 */
package com.anythink.expressad.foundation.request.queue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.resources.StringResolver;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    private static final String TAG = "";
    private Set<Request2> requests = new HashSet<>();
    /**
     * Starts at 0 and is read with incrementAndGet, so the first request gets sequence 1.
     */
    private AtomicInteger sequence;
    private ResponseDelivery delivery;
    private Context context;

    /**
     * No core threads, no upper limit, and a SynchronousQueue, so each task is handed straight to
     * an idle or new thread instead of waiting. Threads idle for 60 seconds exit. Because nothing
     * waits in a queue, compareTo plays no part in the order requests run.
     */
    private ExecutorService executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>());

    public interface RequestFilter {

        boolean matches(Request2<?> request);
    }

    public RequestQueue(Context context) {
        this.sequence = new AtomicInteger();
        this.context = context.getApplicationContext();
        // Delivery posts through a Handler on the main looper.
        this.delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    }

    private int nextSequence() {
        return this.sequence.incrementAndGet();
    }

    private void cancelMatching(RequestFilter requestFilter) {
        // The lock is held for the whole loop so that add and remove cannot change the set during
        // iteration.
        synchronized (this) {
            for (Request2 request : this.requests) {
                if (requestFilter.matches(request)) {
                    request.cancel();
                }
            }
        }
    }

    private void cancelByTag(final Object tag) {
        if (tag != null) {
            cancelMatching(new RequestFilter() {
                @Override
                public final boolean matches(Request2<?> request) {
                    // Tags are compared by identity, not by equals.
                    return request.getTag() == tag;
                }
            });
            return;
        }
        // A null tag is rejected with IllegalArgumentException.
        throw new IllegalArgumentException(StringResolver.resolve(""));
    }

    public final void add(final Request2 request) {
        // The queue is set first so that finish can remove the request at any later point.
        request.setQueue(this);
        synchronized (this) {
            this.requests.add(request);
        }
        // The sequence is assigned before the task is submitted, so it is in place when the
        // request runs.
        request.setSequence(nextSequence());
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                RequestQueue requestQueue = RequestQueue.this;
                Context context = getContext(requestQueue);
                ResponseDelivery delivery = RequestQueue.getDelivery(RequestQueue.this);
                // Each request gets its own RequestRunner, and with it its own HurlStack and
                // RequestExecutor.
                new RequestRunner(delivery).execute(request);
            }
        });
    }


    public final void remove(Request2 request) {
        synchronized (this) {
            this.requests.remove(request);
        }
    }

    /**
     * Static accessors that the anonymous Runnable in add uses to reach the queue's fields.
     */
    public static ResponseDelivery getDelivery(RequestQueue requestQueue) {
        return requestQueue.delivery;
    }

    public static Context getContext(RequestQueue requestQueue) {
        return requestQueue.context;
    }
}
