package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.l;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A request to a server: address and backup address, method, query, headers, body, the empty reply whose
 * type the reply is read as, and how often and how long to try.
 */
public class c<T> {
    private String a;
    private final String b;
    private String c;
    private final Map<String, String> d;
    private final Map<String, String> e;
    private final JSONObject f;
    private final boolean g;
    private final T h;
    private final int i;
    private int j;
    private final int k;
    private final int m;
    private final boolean n;
    private final boolean o;

    public c(a<T> builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.h;
        this.i = builder.i;
        this.j = builder.i;
        this.k = builder.j;
        this.m = builder.k;
        this.n = builder.m;
        this.o = builder.n;
    }

    public static <T> a<T> a(l sdk) {
        return new a<>(sdk);
    }

    /**
     * The address.
     */
    public String a() {
        return a;
    }

    public void a(String url) {
        this.a = url;
    }

    /**
     * The method, or empty when the caller left it to the body: POST with a body, GET without.
     */
    public String b() {
        return c;
    }

    public void b(String method) {
        this.c = method;
    }

    public Map<String, String> c() {
        return d;
    }

    public Map<String, String> d() {
        return e;
    }

    /**
     * The body, or null.
     */
    public JSONObject e() {
        return f;
    }

    /**
     * The backup address.
     */
    public String f() {
        return b;
    }

    /**
     * Whether the body is sent gzipped.
     */
    public boolean g() {
        return g;
    }

    /**
     * The attempts left.
     */
    public int h() {
        return j;
    }

    public void a(int attemptsLeft) {
        this.j = attemptsLeft;
    }

    /**
     * The attempts made so far.
     */
    public int i() {
        return i - j;
    }

    /**
     * The empty reply: its type is the type the reply is read as.
     */
    public T j() {
        return h;
    }

    /**
     * The delay before a retry, in milliseconds.
     */
    public long k() {
        return m;
    }

    /**
     * Whether retries wait twice as long each time.
     */
    public boolean l() {
        return n;
    }

    /**
     * Whether every failed reply is retried, not only server errors.
     */
    public boolean m() {
        return o;
    }

    /**
     * The connect and read timeout, in milliseconds.
     */
    public int n() {
        return k;
    }

    public static class a<T> {
        private String a;
        private String b;
        private String c = "";
        private Map<String, String> d = Collections.emptyMap();
        private Map<String, String> e = Collections.emptyMap();
        private JSONObject f;
        private boolean g;
        private T h;
        private int i = 1;
        private int j;
        private int k;
        private boolean m;
        private boolean n;

        public a(l sdk) {
            this.j = (int) java.util.concurrent.TimeUnit.SECONDS.toMillis(30);
            this.k = (int) java.util.concurrent.TimeUnit.SECONDS.toMillis(1);
        }

        public a<T> a(String url) {
            this.a = url;
            return this;
        }

        public a<T> c(String backupUrl) {
            this.b = backupUrl;
            return this;
        }

        public a<T> b(String method) {
            this.c = method != null ? method : "";
            return this;
        }

        public a<T> a(Map<String, String> query) {
            this.d = query != null ? new HashMap<>(query) : Collections.<String, String>emptyMap();
            return this;
        }

        public a<T> b(Map<String, String> headers) {
            this.e = headers != null ? new HashMap<>(headers) : Collections.<String, String>emptyMap();
            return this;
        }

        public a<T> a(JSONObject body) {
            this.f = body;
            return this;
        }

        public a<T> d(boolean gzipBody) {
            this.g = gzipBody;
            return this;
        }

        @SuppressWarnings("unchecked")
        public a<T> a(Object emptyResponse) {
            this.h = (T) emptyResponse;
            return this;
        }

        public a<T> a(int attempts) {
            this.i = attempts;
            return this;
        }

        public a<T> b(int timeoutMillis) {
            this.j = timeoutMillis;
            return this;
        }

        public a<T> c(int retryDelayMillis) {
            this.k = retryDelayMillis;
            return this;
        }

        public a<T> a(boolean exponentialRetries) {
            this.m = exponentialRetries;
            return this;
        }

        public a<T> b(boolean retryOnAllErrors) {
            this.n = retryOnAllErrors;
            return this;
        }

        public c<T> a() {
            return new c<>(this);
        }
    }
}
