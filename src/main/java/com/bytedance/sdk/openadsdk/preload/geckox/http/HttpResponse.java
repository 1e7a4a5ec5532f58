package com.bytedance.sdk.openadsdk.preload.geckox.http;

/**
 * A server answer: status code and body.
 */
public class HttpResponse {
    public int code;
    public String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
