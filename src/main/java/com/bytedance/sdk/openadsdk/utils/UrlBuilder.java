package com.bytedance.sdk.openadsdk.utils;

/** Builds the URL a tracking request is sent to. */
public class UrlBuilder {
    public static String buildUrl(String url) {
        return url == null ? null : url.trim();
    }
}
