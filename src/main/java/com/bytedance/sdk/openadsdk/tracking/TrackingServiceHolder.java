/*
 * Lazily builds one TrackingManager over a TrackStoreDb, both given the SDK context.
 * Double-checked locking on a volatile field makes concurrent first calls share a single instance.
 */
package com.bytedance.sdk.openadsdk.tracking;

import com.bytedance.sdk.openadsdk.core.SdkManager;

/** Holds the one tracking service, over the provider's store. */
public class TrackingServiceHolder {
    private static volatile TrackingService instance;

    public static TrackingService getInstance() {
        if (instance == null) {
            synchronized (TrackingServiceHolder.class) {
                if (instance == null) {
                    instance = new TrackingManager(SdkManager.getContext(), new TrackStoreDb(SdkManager.getContext()));
                }
            }
        }
        return instance;
    }
}
