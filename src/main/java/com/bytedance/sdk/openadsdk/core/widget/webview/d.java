package com.bytedance.sdk.openadsdk.core.widget.webview;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The web preload manager as the ad model calls it (its full form is {@code webview.a.d}, which the
 * web cache part joins): a new ad resource clears the flag that the cache's size was checked.
 */
public class d {
    private static final d INSTANCE = new d();
    private final AtomicBoolean sizeChecked = new AtomicBoolean(false);

    public static d a() {
        return INSTANCE;
    }

    public void b() {
        sizeChecked.set(false);
    }
}
