package com.bytedance.sdk.adnet.core;

import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.adnet.err.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/**
 * A request of the adnet stack: the queue {@link l} performs it and hands the parsed result back.
 */
public abstract class Request<T> {

    /** Priority of a request in the queue. */
    public enum b {
        a, b, c, d
    }

    private final int method;
    private String url;
    private final m.a<T> listener;
    private e retryPolicy = new e(2500, 1, 1.0f);
    private boolean shouldCache = true;
    private Object tag;
    private volatile boolean canceled;
    private String ipAddrStr;
    private boolean responseOnMain = true;

    public Request(String url, m.a<T> listener) {
        this(0, url, listener);
    }

    public Request(int method, String url, m.a<T> listener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIpAddrStr() {
        return ipAddrStr;
    }

    public void setIpAddrStr(String ipAddrStr) {
        this.ipAddrStr = ipAddrStr;
    }

    public Request<T> setRetryPolicy(e retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public e getRetryPolicy() {
        return retryPolicy;
    }

    public Request<T> setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
        return this;
    }

    public Request<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
    }

    /** Hands the request to the queue that performs it. */
    public Request<T> build(l queue) {
        queue.a(this);
        return this;
    }

    public Request<T> setResponseOnMain(boolean responseOnMain) {
        this.responseOnMain = responseOnMain;
        return this;
    }

    public boolean isResponseOnMain() {
        return responseOnMain;
    }

    public Map<String, String> getHeaders() throws a {
        return Collections.emptyMap();
    }

    public b getPriority() {
        return b.b;
    }

    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Deprecated
    public byte[] getPostBody() {
        return getBody();
    }

    /** Reads the body of the response; a download request writes it to its file instead. */
    public byte[] a(HttpResponse response) throws IOException, VAdError {
        InputStream in = response.getContent();
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Parses the raw response on the worker thread. */
    public abstract m<T> parseNetworkResponse(i response);

    /** Delivers a successful result on the delivery thread. */
    public void deliverResponse(m<T> response) {
        if (listener != null) {
            listener.a(response);
        }
    }

    /** Delivers a failed result on the delivery thread. */
    public void deliverError(m<T> response) {
        if (listener != null) {
            listener.b(response);
        }
    }

    /** Progress of a download, in bytes. */
    public void a(long current, long total) {
    }
}
