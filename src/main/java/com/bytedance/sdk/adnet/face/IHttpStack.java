/*
 * Contract for the transport that carries out one request, given extra headers, and returns its
 * HttpResponse.
 */
package com.bytedance.sdk.adnet.face;

import com.bytedance.sdk.adnet.core.HttpResponse;
import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.err.a;

import java.io.IOException;
import java.util.Map;

/** Performs one HTTP exchange for a request. */
public interface IHttpStack {
    /**
     * May fail with an I/O error or with err.a when headers or body cannot be made.
     */
    HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, a;
}
