package com.applovin.impl.sdk.e;

import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.utils.StringUtils;

import java.util.concurrent.TimeUnit;

public abstract class u<T> extends a implements com.applovin.impl.sdk.network.b.c<T> {

    private final com.applovin.impl.sdk.network.c<T> a_5;
    public com.applovin.impl.sdk.network.b.a d;
    private final com.applovin.impl.sdk.network.b.c<T> c_4;

    public u(com.applovin.impl.sdk.network.c<T> request, com.applovin.impl.sdk.l sdk) {
        this(request, sdk, false);
    }

    public u(com.applovin.impl.sdk.network.c<T> request, com.applovin.impl.sdk.l sdk, boolean shouldCancel) {

        super(StringResolver.resolve(""), sdk, shouldCancel);
        if (request == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        this.a_5 = request;

        d = new com.applovin.impl.sdk.network.b.a();

        c_4 = new com.applovin.impl.sdk.network.b.c<T>() {
            @Override
            public void a(int statusCode, String statusText, T data) {
                // If the request failed:
                // 1. Check if we are out of attempts
                // 2. If so, check if we have a back up url, and try with that
                boolean hasAttemptsLeft = (statusCode != -1009);
                if (hasAttemptsLeft
                        && ((statusCode < 200 || statusCode >= 500) || statusCode == 429 || request.m())) {
                    final String usedUri = request.f();
                    if (request.h() > 0) {
                        u.this.c(StringResolver.resolve("") + statusCode
                                + StringResolver.resolve("") + request.h()
                                + StringResolver.resolve("")
                                + TimeUnit.MILLISECONDS.toSeconds(request.k())
                                + StringResolver.resolve(""));

                        int attemptsLeft = request.h() - 1;
                        request.a(attemptsLeft);


                        // Try with fallback next time
                        boolean retryWithFallback = false;
                        if (attemptsLeft == 0) {

                            u.this.c(f);

                            // If we have a backup to use, try with that
                            if (StringUtils.isValidString(usedUri) && usedUri.length() >= 4) {
                                retryWithFallback = true;

                                u.this.b(StringResolver.resolve("") + usedUri);
                                request.a(usedUri);
                            }
                        }

                        // Retry without delay for the backup url when the setting allows it.
                        long delayMillis = sdk.a(com.applovin.impl.sdk.c.b.dg).booleanValue() && retryWithFallback ? 0 :
                                (request.l() ? TimeUnit.SECONDS.toMillis((long) Math.pow(2, request.i())) : request.k());
                        // Re-schedule this task to retry after a timeout
                        sdk.R().a(u.this, e, delayMillis);
                        return;
                    } else {
                        // Out of attempts: switch to a fallback setting.
                        if (usedUri != null && usedUri.equals(request.a())) {
                            u.this.c(g_3);
                        } else {
                            u.this.c(f);
                        }
                    }
                }
                // This was our last retry, consider this a true failure.
                u.this.a(statusCode, statusText, data);
            }

            @Override
            public void a(T data, int statusCode) {
                request.a(0);
                u.this.a(data, statusCode);
            }
        };
    }

    private o.a e = o.a.c;

    private com.applovin.impl.sdk.c.b<String> f = null;
    private com.applovin.impl.sdk.c.b<String> g_3 = null;

    @Override
    abstract public void a(int statusCode, String statusText, T data);

    public void a(o.a priority) {
        this.e = priority;
    }

    @Override
    abstract public void a(T data, int statusCode);


    public void a(com.applovin.impl.sdk.c.b<String> primaryFallback) {
        this.f = primaryFallback;
    }

    public void b(com.applovin.impl.sdk.c.b<String> secondaryFallback) {
        this.g_3 = secondaryFallback;
    }

    @Override
    public void run() {
        final com.applovin.impl.sdk.network.b networkManager = d().Q();

        final int errorCode;
        if ((d().c() || d().d())) {
            if (StringUtils.isValidString(a_5.a()) && a_5.a().length() >= 4) {

                if (TextUtils.isEmpty(a_5.b())) {
                    final String fallback = StringResolver.resolve(a_5.e() != null ? "" : "");
                    a_5.b(fallback);
                }
                networkManager.a(a_5, d, this.c_4);
                return;
            } else {
                d(StringResolver.resolve(""));
                errorCode = -900;
            }
        } else {
            errorCode = -22;
            com.applovin.impl.sdk.t.i(StringResolver.resolve(""), StringResolver.resolve(""));
        }
        a(errorCode, null, null);
    }

    /**
     * Passes the given fallback setting with its own value to the sdk; null is ignored.
     *
     * @param fallback the setting to apply
     * @param <ST> the setting's value type
     */
    private <ST> void c(com.applovin.impl.sdk.c.b<ST> fallback) {
        if (fallback != null) {
            d().J().a(fallback, fallback.b());
        }
    }
}
