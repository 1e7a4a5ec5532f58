package com.bytedance.sdk.openadsdk.preload.geckox.http;

import com.bytedance.sdk.openadsdk.preload.geckox.buffer.sink.ByteSink;

/**
 * The network of the gecko updater: JSON posts and package downloads.
 */
public interface Downloader {
    HttpResponse2 post(String url, String body) throws Exception;

    default HttpResponse2 doPost(String url, String body) throws Exception {
        return post(url, body);
    }

    void download(String url, long length, ByteSink sink) throws Exception;
}
