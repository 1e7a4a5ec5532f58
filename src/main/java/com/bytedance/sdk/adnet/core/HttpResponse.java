/*
 * Carries a stack's answer as it came: status code, header list, declared length and the unread
 * body stream.
 */
package com.bytedance.sdk.adnet.core;

import java.io.InputStream;
import java.util.List;

/** What an HTTP stack answers: status, headers and the body stream. */
public class HttpResponse {
    private final int statusCode;
    private final List<Header> headers;
    private final long contentLength;
    private final InputStream content;

    public HttpResponse(int statusCode, List<Header> headers, long contentLength, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    /**
     * Minus one when the server gave no length.
     */
    public long getContentLength() {
        return contentLength;
    }

    /**
     * May be null, as for an error with no body; Request.a then yields an empty array, and it
     * closes any stream it reads.
     */
    public InputStream getContent() {
        return content;
    }
}
