package com.bytedance.sdk.openadsdk.h;

/** Gives the ad page the size of its WebView: height ({@code a}) and width ({@code b}). */
public interface a {
    int a();

    int b();
}
