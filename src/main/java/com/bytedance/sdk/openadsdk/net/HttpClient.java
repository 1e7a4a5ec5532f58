package com.bytedance.sdk.openadsdk.net;

import com.bytedance.sdk.adnet.err.VAdError;

import java.io.IOException;

/** Runs an HTTP request and answers its response with the body as a stream. */
public interface HttpClient {
    NetResponse execute(HttpRequest request) throws IOException, VAdError;
}
