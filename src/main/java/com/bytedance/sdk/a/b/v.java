package com.bytedance.sdk.a.b;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The HTTP client: a thin type over OkHttp's client. */
public class v {
    final OkHttpClient client;

    public v() {
        this(new OkHttpClient());
    }

    v(OkHttpClient client) {
        this.client = client;
    }

    /** A call of a request. */
    public b a(y request) {
        return new b(client.newCall(request.request));
    }

    /** One call; {@link #a()} runs it. */
    public static class b {
        private final okhttp3.Call call;

        b(okhttp3.Call call) {
            this.call = call;
        }

        public aa a() throws IOException {
            return new aa(call.execute());
        }
    }

    /** Builds a client with its connect, read and write timeouts. */
    public static class a {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public a a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public a b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public a c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public v a() {
            return new v(builder.build());
        }
    }
}
