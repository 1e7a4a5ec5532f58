/*
 * Sends one adnet request over HttpURLConnection and turns the answer into an HttpResponse. It
 * resolves the host and records its address on the request, applies the retry policy's current
 * timeout, merges headers, maps the numeric method to a verb and writes any body. It then collects
 * every response header value and hands back the unread body stream, which the caller must read
 * and close.
 */
package com.bytedance.sdk.adnet.core;

import com.bytedance.sdk.adnet.err.a;
import com.bytedance.sdk.adnet.face.IHttpStack;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The HTTP stack over {@link HttpURLConnection}.
 */
public class DefaultHttpStack implements IHttpStack {

    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, a {
        URL url = new URL(request.getUrl());
        // The lookup runs before connecting, so an unknown host fails here with an
        // UnknownHostException, which is an IOException.
        request.setIpAddrStr(InetAddress.getByName(url.getHost()).getHostAddress());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The timeout is read on each attempt, so a timeout grown by a retry applies to the next
        // call.
        int timeout = request.getRetryPolicy().getTimeout();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        // Copies the request's headers, which may be an immutable empty map, so the extra headers
        // can override them by name.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        if (additionalHeaders != null) {
            headers.putAll(additionalHeaders);
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey() != null && !header.getKey().isEmpty()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        int method = request.getMethod();
        // An index outside 0 to 7 falls back to GET; for example 1 gives POST.
        connection.setRequestMethod(method >= 0 && method < METHODS.length ? METHODS[method] : "GET");
        byte[] body = request.getBody();
        // Method 0 is GET, so a body is never written for it.
        if (body != null && method != 0) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", request.getBodyContentType());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int code = connection.getResponseCode();
        // HttpURLConnection answers -1 when the reply is not valid HTTP.
        if (code == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        List<Header> responseHeaders = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            // The null key holds the status line, so it is skipped.
            if (entry.getKey() != null) {
                for (String value : entry.getValue()) {
                    responseHeaders.add(new Header(entry.getKey(), value));
                }
            }
        }
        // From status 400 on, the body comes from the error stream, which may be null.
        InputStream content = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new HttpResponse(code, responseHeaders, connection.getContentLengthLong(), content);
    }
}
