package com.bytedance.sdk.openadsdk.preload.geckox.http;

import java.util.Map;

/**
 * A server answer with its headers and status message.
 */
public class HttpResponse2 extends HttpResponse {
    public Map<String, String> headers;
    public String message;

    public HttpResponse2(Map<String, String> headers, String body, int code, String message) {
        super(code, body);
        this.headers = headers;
        this.message = message;
    }
}
