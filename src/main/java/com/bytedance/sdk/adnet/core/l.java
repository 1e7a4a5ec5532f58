/*
 * Runs adnet requests on a fixed-size pool, one task per request, retrying on I/O errors and
 * delivering the parsed result or an error to the request. perform is the worker path: rewrite the
 * URL, send, read the body, report to the guard, parse or wrap the error, then deliver. The cancel
 * flag is checked before sending, before each retry and again at delivery.
 */
package com.bytedance.sdk.adnet.core;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.adnet.AdNetSdk;
import com.bytedance.sdk.adnet.config.NetworkGuard;
import com.bytedance.sdk.adnet.config.UrlRewriter;
import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.adnet.face.IHttpStack;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The request queue: performs each request on its worker threads through the HTTP stack, after the
 * URL rewriter of {@link AdNetSdk}, retries by the request's policy, reports each outcome to the
 * {@link NetworkGuard} and delivers the result on the main thread. Idle worker threads end.
 */
public class l implements NetClient {

    private final IHttpStack stack;
    private final ExecutorService executor;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public l(IHttpStack stack, int threadCount) {
        this.stack = stack;
        // Core and maximum sizes are equal and the queue is unbounded, so at most threadCount
        // requests run at once and the rest wait; 30 s is an idle thread's lifetime.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threadCount, threadCount, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        this.executor = pool;
    }

    /**
     * Returns at once; the request runs later on a pool thread, so results reach callers only
     * through the request's listener.
     */
    public <T> Request<T> a(final Request<T> request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    private <T> void perform(Request<T> request) {
        if (request.isCanceled()) {
            return;
        }
        // A null rewrite keeps the original URL; the rewrite happens once, before the first
        // attempt, not per retry.
        UrlRewriter rewriter = AdNetSdk.getListener();
        if (rewriter != null) {
            String url = rewriter.rewriteUrl(request.getUrl());
            if (url != null) {
                request.setUrl(url);
            }
        }
        e policy = request.getRetryPolicy();
        // Counts retries made; with the default policy of one retry, I/O failures allow at most
        // two attempts.
        int attempt = 0;
        while (true) {
            try {
                // Each attempt goes through the stack with no extra headers, and the stack reads
                // the policy's current timeout.
                HttpResponse response = stack.performRequest(request, null);
                byte[] data = request.a(response);
                i networkResponse = new i(response.getStatusCode(), data, toMap(response.getHeaders()));
                NetworkGuard.getInstance().onResponse(request, networkResponse);
                int code = networkResponse.a;
                // Only 2xx responses are parsed; any other status, such as 404, becomes a VAdError
                // holding the response, with no retry.
                m<T> result = code >= 200 && code < 300
                        ? request.parseNetworkResponse(networkResponse)
                        : m.<T>a(new VAdError(networkResponse));
                deliver(request, result);
                return;
            } catch (IOException ex) {
                NetworkGuard.getInstance().onError(request, ex);
                // The post-increment compares the old count: with one retry allowed, the first
                // failure sees 0 < 1 and retries, the second sees 1 < 1 and gives up. Retrying
                // grows the timeout, for example 2500 to 5000 ms at multiplier 1.
                if (attempt++ < policy.getRetryCount() && !request.isCanceled()) {
                    policy.retry();
                    continue;
                }
                deliver(request, m.<T>a(new VAdError(ex, 0)));
                return;
            } catch (VAdError error) {
                deliver(request, m.<T>a(error));
                return;
            } catch (RuntimeException ex) {
                deliver(request, m.<T>a(new VAdError(ex, 0)));
                return;
            }
        }
    }

    /**
     * Flattens the header list; when a name repeats, the last value wins, and names differing only
     * in case stay separate keys.
     */
    private static Map<String, String> toMap(List<Header> headers) {
        Map<String, String> map = new HashMap<>();
        if (headers != null) {
            for (Header header : headers) {
                map.put(header.getName(), header.getValue());
            }
        }
        return map;
    }

    private <T> void deliver(final Request<T> request, final m<T> result) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs, so a request canceled after its response arrived
                // still gets no callback.
                if (request.isCanceled()) {
                    return;
                }
                // A null result counts as failure and goes to deliverError.
                if (result != null && result.a()) {
                    request.deliverResponse(result);
                } else {
                    request.deliverError(result);
                }
            }
        };
        // Main-thread delivery is posted to the main Handler; otherwise the listener runs on the
        // pool thread.
        if (request.isResponseOnMain()) {
            delivery.post(task);
        } else {
            task.run();
        }
    }
}
