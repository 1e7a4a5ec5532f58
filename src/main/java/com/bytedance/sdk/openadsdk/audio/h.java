package com.bytedance.sdk.openadsdk.audio;

/** Told by the ad page to pause its WebView ({@code a}) or its timers ({@code b}). */
public interface h {
    void a();

    void b();
}
