/*
 * Carries the raw result of HttpStack.performRequest, with the body left as an unread stream for
 * the caller to consume.
 */
package com.anythink.expressad.foundation.network.delivery;

import com.anythink.expressad.foundation.net.model.HeaderPair;

import java.io.InputStream;
import java.util.List;

/** What the HTTP stack got back: status, headers and the body stream (null without a body). */
public class HttpEntity {
    private final int statusCode;
    private final List<HeaderPair> headers;
    private final InputStream content;

    public HttpEntity(int statusCode, List<HeaderPair> headers, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.content = content;
    }

    /**
     * For responses without a body: getContent then returns null, so callers must check for null
     * before reading.
     */
    public HttpEntity(int statusCode, List<HeaderPair> headers) {
        this(statusCode, headers, null);
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final List<HeaderPair> getHeaders() {
        return headers;
    }

    public final InputStream getContent() {
        return content;
    }
}
