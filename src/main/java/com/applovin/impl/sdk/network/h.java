/*
 * Builds GET postbacks: the nested builder takes an address and a web-view flag, and its build
 * call wraps them in a text-reply request with result reporting turned off.
 */
package com.applovin.impl.sdk.network;

/**
 * A tracking postback (a GET of the tracker's address), built by {@link #o()}.
 */
public class h extends i {
    private h(c.a<Object> request, boolean fireInWebView) {
        super(request, false, "postback", fireInWebView);
    }

    public static a o() {
        return new a();
    }

    public static class a {
        private String a;
        private boolean b;

        public a c(String url) {
            this.a = url;
            return this;
        }

        public a a(boolean fireInWebView) {
            this.b = fireInWebView;
            return this;
        }

        public h a() {
            // The empty String as the empty reply makes the sender read the reply as text.
            c.a<Object> request = new c.a<Object>(null).a(a).b("GET").a((Object) "");
            return new h(request, b);
        }
    }
}
