package com.bytedance.sdk.openadsdk.core.video.b;

import com.bytedance.sdk.openadsdk.core.video.cache.VideoCacheManager;

/** The video pre-download cache under its short name: see {@link VideoCacheManager}. */
public class a {
    public static VideoCacheManager a() {
        return VideoCacheManager.getInstance();
    }
}
