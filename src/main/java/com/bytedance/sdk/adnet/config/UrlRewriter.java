package com.bytedance.sdk.adnet.config;

/** Rewrites a request's URL before it is sent. */
public interface UrlRewriter {
    String rewriteUrl(String url);
}
