package com.bytedance.sdk.openadsdk.cache;

/** Told of a landing page's load by WebViewMonitor. */
public interface EventCollector {

    void onPageStarted();

    void onPageFinished();

    void onReceivedError();
}
