package com.bytedance.sdk.openadsdk.video.b;

/** A video to play through a PlayerDataSource: its url, cache key and the bytes to fetch ahead. */
public class a {

    private final String url;
    private final String key;
    private final int preloadSize;

    public a(String url, String key, int preloadSize) {
        this.url = url;
        this.key = key;
        this.preloadSize = preloadSize;
    }

    public String a() {
        return url;
    }

    public String b() {
        return key;
    }

    public int c() {
        return preloadSize;
    }
}
