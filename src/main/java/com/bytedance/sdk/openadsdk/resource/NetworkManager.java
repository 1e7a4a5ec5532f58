/*
 * Holds the SDK's shared networking objects: one static HTTP stack, and a lazily created singleton
 * that builds a request queue over it. The objects in imageLoader and downloadManager are made
 * over that queue on their first request and reused after that. Retry policies come from a small
 * factory.
 */
package com.bytedance.sdk.openadsdk.resource;

import com.bytedance.sdk.adnet.AdNetSdk;
import com.bytedance.sdk.adnet.b.b;
import com.bytedance.sdk.adnet.b.d;
import com.bytedance.sdk.adnet.core.DefaultHttpStack;
import com.bytedance.sdk.adnet.core.DefaultRetryPolicy;
import com.bytedance.sdk.adnet.core.RequestQueue;
import com.bytedance.sdk.adnet.core.e;
import com.bytedance.sdk.adnet.face.IHttpStack;
import com.bytedance.sdk.openadsdk.core.SdkManager;

/**
 * The SDK's network objects: one HTTP stack and request queue, and the image loader (memory and disk cache) and
 * file download manager over it.
 */
public class NetworkManager {
    private static volatile NetworkManager instance;
    /**
     * The stack is static and created at class load, so the queue and every getHttpStack caller
     * share one stack.
     */
    private static final IHttpStack httpStack = new DefaultHttpStack();
    private final RequestQueue requestQueue;
    private d imageLoader;
    private b downloadManager;

    /** Makes retry policies with a timeout. */
    public static class RetryPolicyFactory {
        public e create(int timeoutMs) {
            return new DefaultRetryPolicy().setTimeout(timeoutMs).setRetryCount(0);
        }
    }

    private NetworkManager() {
        // SdkManager's context must be ready by the first getInstance call.
        requestQueue = AdNetSdk.createRequestQueue(SdkManager.getContext(), httpStack, 4);
    }

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    public static IHttpStack getHttpStack() {
        return httpStack;
    }

    public static RetryPolicyFactory getRetryPolicyFactory() {
        // Returns a fresh factory on each call; the factory holds no state.
        return new RetryPolicyFactory();
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public static d getImageLoader() {
        NetworkManager manager = getInstance();
        // Both getters lock the same manager monitor, so each lazy object is built once even when
        // first calls run concurrently, and later calls return that same object.
        synchronized (manager) {
            if (manager.imageLoader == null) {
                manager.imageLoader = new d(manager.requestQueue, BitmapDiskCache.create());
            }
            return manager.imageLoader;
        }
    }

    public static b getDownloadManager() {
        NetworkManager manager = getInstance();
        synchronized (manager) {
            if (manager.downloadManager == null) {
                manager.downloadManager = new b(SdkManager.getContext(), manager.requestQueue);
            }
            return manager.downloadManager;
        }
    }
}
