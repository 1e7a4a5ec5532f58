/*
 * Sends the postback request held in a and reports the result to an optional
 * AppLovinPostbackListener. run() rejects an invalid URL with code -900. When a.r() is true it
 * first tries com.applovin.impl.adview.d.a and falls back to the direct request only on failure.
 * The direct request a() wraps the request in a u task, applies the options in d_4 and queues it
 * on d().R(). When a.p() is true, both outcomes are also passed to b_3.ae().
 */
package com.applovin.impl.sdk.e;

import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinPostbackListener;

import org.json.JSONException;
import org.json.JSONObject;

public class g extends a {

    private final com.applovin.impl.sdk.network.i a;
    private final AppLovinPostbackListener c;
    private final o.a d_4;

    public g(com.applovin.impl.sdk.network.i network, o.a postback, com.applovin.impl.sdk.l sdk, AppLovinPostbackListener listener) {
        super(StringResolver.resolve(""), sdk);

        // A null request is rejected at construction, while the listener may be null and is
        // checked before each use.
        if (network == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        this.a = network;
        this.c = listener;
        this.d_4 = postback;
    }

    private void a() {
        u<Object> requestTask = new u<Object>(a, d()) {

            // This field shadows the outer a: inside the callbacks, a is the URL string captured
            // when the task was created, and the request itself is reached as g.this.a.
            public final String a = g.this.a.a();

            @Override
            public void a(int statusCode, String errorMessage, Object response) {
                d(StringResolver.resolve("") + statusCode + StringResolver.resolve("") + a);

                if (g.this.c != null) {
                    g.this.c.onPostbackFailure(a, statusCode);
                }
                if (g.this.a.p()) {
                    b_3.ae().a(g.this.a.q(), a, statusCode, response, errorMessage, false);
                }
            }

            @Override
            public void a(Object response, int statusCode) {
                if (response instanceof String) {
                    // Responses from URLs with a configured prefix may carry settings
                    for (String prefix : b_3.b(com.applovin.impl.sdk.c.b.aR)) {
                        if (a.startsWith(prefix)) {
                            String str = (String) response;
                            if (!TextUtils.isEmpty(str)) {
                                try {
                                    JSONObject json = new JSONObject(str);
                                    com.applovin.impl.sdk.utils.h.d(json, b_3);
                                    com.applovin.impl.sdk.utils.h.c(json, b_3);
                                    com.applovin.impl.sdk.utils.h.e(json, b_3);
                                    break;
                                } catch (JSONException ignored) {
                                }
                            }
                        }
                    }
                }

                // Success is reported whether or not any settings were applied.
                if (g.this.c != null) {
                    g.this.c.onPostbackSuccess(a);
                }

                if (g.this.a.p()) {
                    b_3.ae().a(g.this.a.q(), a, statusCode, response, null, true);
                }
            }
        };

        requestTask.a(d_4);
        d().R().a(requestTask);
    }

    @Override
    public void run() {
        if (!StringUtils.isValidString(a.a())) {
            b(StringResolver.resolve(""));

            if (c != null) {
                // The failure callback receives the URL that failed validation, which may be null
                // or empty.
                c.onPostbackFailure(a.a(), -900);
            }
        } else if (a.r()) {
            com.applovin.impl.adview.d.a(a, d(), new AppLovinPostbackListener() {
                @Override
                public void onPostbackFailure(String url, int errorCode) {
                    // Any failure on the first path falls back to the direct request, which can
                    // report success or failure again.
                    g.this.a();
                }

                @Override
                public void onPostbackSuccess(String url) {
                    if (c != null) {
                        // Success here is reported with the URL from a.a(), not the url argument.
                        c.onPostbackSuccess(a.a());
                    }
                }
            });
        } else {
            a();
        }
    }
}
