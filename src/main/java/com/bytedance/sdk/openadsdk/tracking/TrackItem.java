package com.bytedance.sdk.openadsdk.tracking;

/** A tracking URL to ping, with its id and the tries left. */
public class TrackItem {
    private final String id;
    private final String url;
    private int retryCount;

    public TrackItem(String id, String url, int retryCount) {
        this.id = id;
        this.url = url;
        this.retryCount = retryCount;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
