/*
 * Serves as the abstract base task for requesting ads described by the spec a. run() builds query
 * parameters, an optional JSON body, headers and network options from SDK settings, then queues a
 * u request task on b_3.R(). A 200 response is stamped with d.a() and d.b(), passed to the
 * settings helpers, and turned into a follow-up task by the subclass's a(JSONObject), which is
 * queued as well. Any other status, a failure callback or a thrown error goes to a(int).
 * Subclasses provide the strings b() and c() given to the request builder. b_3.S() records each
 * run and keeps a time window that a(stats) resets.
 */
package com.applovin.impl.sdk.e;

import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class h extends a {

    public final com.applovin.impl.sdk.ad.d a;
    private final com.applovin.impl.sdk.network.j c_4;

    public h(com.applovin.impl.sdk.ad.d spec, @Nullable com.applovin.impl.sdk.network.j config, String tag, com.applovin.impl.sdk.l sdk) {
        super(tag, sdk);
        this.a = spec;
        this.c_4 = config;
    }

    // Resets the stored time and counter once the configured number of minutes has passed
    private void a(com.applovin.impl.sdk.d.g stats) {
        long stored = stats.b(com.applovin.impl.sdk.adtracking.ParamKey.paramKey3);
        long now = System.currentTimeMillis();

        // Example: with dm set to 30, a stored time 31 minutes old is replaced by now and
        // paramKey4 is reset with c(); at 29 minutes nothing changes.
        if (now - stored > TimeUnit.MINUTES.toMillis(b_3.a(com.applovin.impl.sdk.c.b.dm).intValue())) {
            stats.b(com.applovin.impl.sdk.adtracking.ParamKey.paramKey3, now);
            stats.c(com.applovin.impl.sdk.adtracking.ParamKey.paramKey4);
        }
    }

    /**
     * Header values use the same spec keys as a(), but without the optional config map.
     */
    private Map<String, String> i() {
        Map<String, String> params = new HashMap<>(3);
        params.put(StringResolver.resolve(""), a.a());

        if (a.c() != null) {
            params.put(StringResolver.resolve(""), a.c().getLabel());
        }
        if (a.d() != null) {
            params.put(StringResolver.resolve(""), a.d().getLabel());
        }

        return params;
    }

    public abstract a a(JSONObject response);

    public Map<String, String> a() {
        Map<String, String> params = new HashMap<>(4);

        params.put(StringResolver.resolve(""), a.a());
        if (a.c() != null) {
            params.put(StringResolver.resolve(""), a.c().getLabel());
        }
        if (a.d() != null) {
            params.put(StringResolver.resolve(""), a.d().getLabel());
        }
        // Config values are added only when a config was supplied, because the constructor allows
        // null.
        if (c_4 != null) {
            params.putAll(BundleUtils.toStringMap(c_4.a()));
        }

        return params;
    }

    public void a(int code) {
        d(StringResolver.resolve("") + a + StringResolver.resolve("") + code);

        // Code -800 is also recorded under paramKey8 through the stats object.
        if (code == -800) {
            b_3.S().a(com.applovin.impl.sdk.adtracking.ParamKey.paramKey8);
        }
    }

    public abstract String b();

    /**
     * Settings helpers run on the response before the subclass builds its task from it; that task
     * is then queued.
     */
    public void b(JSONObject response) {
        com.applovin.impl.sdk.utils.h.d(response, b_3);
        com.applovin.impl.sdk.utils.h.c(response, b_3);
        com.applovin.impl.sdk.utils.h.e(response, b_3);
        com.applovin.impl.sdk.ad.d.a(response);

        b_3.R().a(a(response));
    }

    public abstract String c();

    public com.applovin.impl.sdk.ad.b h() {
        return a.e() ? com.applovin.impl.sdk.ad.b.b : com.applovin.impl.sdk.ad.b.c;
    }

    @Override
    public void run() {
        a(StringResolver.resolve("") + a);

        // A connected VPN only adds a log line, and only when setting dG is on.
        if (b_3.a(com.applovin.impl.sdk.c.b.dG).booleanValue() && Utils.isVPNConnected()) {
            a(StringResolver.resolve(""));
        }

        com.applovin.impl.sdk.d.g stats = b_3.S();
        stats.a(com.applovin.impl.sdk.adtracking.ParamKey.paramKey1);

        // The window start is seeded on the first run. With a stored value of 0, now - 0 would
        // exceed any window, and a(stats) would reset paramKey4 immediately.
        if (stats.b(com.applovin.impl.sdk.adtracking.ParamKey.paramKey3) == 0L) {
            stats.b(com.applovin.impl.sdk.adtracking.ParamKey.paramKey3, System.currentTimeMillis());
        }

        try {
            JSONObject payload = b_3.u().getAndResetCustomPostBody();

            String method;
            Map<String, String> params;

            // With dh on, the SDK parameters go into a JSON body merged with any custom post body,
            // and the query holds only a random UUID and, unless er is on, b_3.z(). Otherwise the
            // parameters become string query values.
            if (b_3.a(com.applovin.impl.sdk.c.b.dh).booleanValue()) {
                method = StringResolver.resolve("");

                Map<String, Object> raw = b_3.U().a(a(), false, true);
                JSONObject json = new JSONObject(raw);

                params = new HashMap<>();
                params.put(StringResolver.resolve(""), UUID.randomUUID().toString());

                if (!b_3.a(com.applovin.impl.sdk.c.b.er).booleanValue()) {
                    params.put(StringResolver.resolve(""), b_3.z());
                }

                if (payload != null) {
                    JsonUtils.putAll(json, payload);
                }

                payload = json;
            } else {
                method = StringResolver.resolve("");

                Map<String, Object> raw = b_3.U().a(a(), false, false);
                params = Utils.stringifyObjectMap(raw);

                // In the query-only branch, a custom post body switches the method and is sent as
                // the body.
                if (payload != null) {
                    method = StringResolver.resolve("");
                } else {
                    payload = null;
                }
            }

            // Custom query parameters are added only when Utils.isDspDemoApp(f()) is true.
            if (Utils.isDspDemoApp(f())) {
                params.putAll(b_3.u().getAndResetCustomQueryParams());
            }

            Map<String, String> headers = new HashMap<>();
            headers.putAll(i());

            a(stats);

            // The cast is needed because the first part of the chain returns the base builder
            // type; settings cV, cW, cX and cU supply the numeric and boolean network options.
            com.applovin.impl.sdk.network.c.a builder = ((com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a(b_3)
                    .a(b())
                    .c(c())
                    .a(params)
                    .b(method)
                    .b(headers))
                    .a((Object) new JSONObject())
                    .a(b_3.a(com.applovin.impl.sdk.c.b.cV).intValue())
                    .a(b_3.a(com.applovin.impl.sdk.c.b.cW).booleanValue())
                    .b(b_3.a(com.applovin.impl.sdk.c.b.cX).booleanValue())
                    .b(b_3.a(com.applovin.impl.sdk.c.b.cU).intValue());

            // The body and the ez flag are set only when a body exists.
            if (payload != null) {
                builder.a(payload);
                builder.d(b_3.a(com.applovin.impl.sdk.c.b.ez).booleanValue());
            }

            u<JSONObject> requestTask = new u<JSONObject>(builder.a(), b_3) {
                @Override
                public void a(int statusCode, String errorMessage, JSONObject response) {
                    h.this.a(statusCode);
                }

                @Override
                public void a(JSONObject response, int statusCode) {
                    // A success callback with a status other than 200 is still handled as an error
                    // through a(int).
                    if (statusCode == 200) {
                        JsonUtils.putLong(response, StringResolver.resolve(""), d.a());
                        JsonUtils.putLong(response, StringResolver.resolve(""), d.b());
                        h.this.b(response);
                    } else {
                        h.this.a(statusCode);
                    }
                }
            };

            requestTask.a(com.applovin.impl.sdk.c.b.aU);
            requestTask.b(com.applovin.impl.sdk.c.b.aV);

            b_3.R().a(requestTask);

        } catch (Throwable t) {
            // Any throwable while building or queuing the request is logged and reported as code
            // 0.
            a(StringResolver.resolve("") + a, t);
            a(0);
        }
    }
}
