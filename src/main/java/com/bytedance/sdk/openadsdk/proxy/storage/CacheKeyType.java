package com.bytedance.sdk.openadsdk.proxy.storage;

/** Cache type of a proxy file: 1 for the video cache, 0 for the main cache. */
public class CacheKeyType {

    public static int typeOf(boolean video) {
        return video ? 1 : 0;
    }
}
