package com.bytedance.sdk.a.b;

import okhttp3.Request;

/** An HTTP request: a thin type over OkHttp's request. */
public class y {
    final Request request;

    y(Request request) {
        this.request = request;
    }

    /** Builds a request: URL, headers, GET or POST with a body. */
    public static class a {
        private final Request.Builder builder = new Request.Builder();

        public a a(String url) {
            builder.url(url);
            return this;
        }

        public a a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public a a(z body) {
            builder.post(body.body);
            return this;
        }

        public a a() {
            builder.get();
            return this;
        }

        public y d() {
            return new y(builder.build());
        }
    }
}
