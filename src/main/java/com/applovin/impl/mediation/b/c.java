/*
 * Sends the ad request for one ad unit and format, then passes a successful response to an e
 * waterfall loader. run records stats, builds the body in h() from collected device signals,
 * request info, the given bidding data, adapter lists, custom post data and extra parameters, adds
 * headers, and queues a u network task. On HTTP 200 the response gets two long values added and
 * goes to a(JSONObject), which applies settings from it and queues e. An error or any other status
 * code goes to a(int, String), which turns it into a MaxErrorImpl for the listener.
 */
package com.applovin.impl.mediation.b;

import android.content.Context;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.e.u;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.network.j;
import com.applovin.impl.sdk.t;
import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.h;
import com.applovin.mediation.MaxAdFormat;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c extends com.applovin.impl.sdk.e.a {
    private final String a_5;
    private final MaxAdFormat c_4;
    private final Map<String, Object> d;
    private final j e;
    private final JSONArray f_3;
    private final Context g;
    /**
     * Listener that receives request errors and is also handed to the waterfall loader.
     */
    private final com.applovin.impl.mediation.ads.a.a_2 h_3;

    public c(String adUnitId, MaxAdFormat adFormat, Map<String, Object> customParams,
             j parameters, JSONArray extraBiddingData, Context context, l sdk,
             com.applovin.impl.mediation.ads.a.a_2 listener) {
        super(StringResolver.resolve("") + adUnitId, sdk);

        this.a_5 = adUnitId;
        this.c_4 = adFormat;
        this.d = customParams;
        e = parameters;
        this.f_3 = extraBiddingData;
        this.g = context;
        this.h_3 = listener;
    }

    private String a() {
        return com.applovin.impl.mediation.c.b.a(b_3);
    }

    /**
     * Maps a failure to an error for the listener: -1009 and -1001 keep their code and message,
     * any other code becomes -1000 when the message is a valid string, else -1 with no message.
     * The non-200 path passes a null message, so a status of 500 ends up as -1. Code -800 also
     * records paramKey15 in the stats tracker.
     */
    private void a(int code, String message) {
        d(StringResolver.resolve("") + a_5 + StringResolver.resolve("") + code);

        if (code == -800) {
            com.applovin.impl.sdk.d.g statsTracker = b_3.S();
            com.applovin.impl.sdk.adtracking.ParamKey key = com.applovin.impl.sdk.adtracking.ParamKey.paramKey15;
            statsTracker.a(key);
        }

        MaxErrorImpl maxError;
        if (code == -1009) {
            maxError = new MaxErrorImpl(-1009, message);
        } else if (code == -1001) {
            maxError = new MaxErrorImpl(-1001, message);
        } else {
            maxError = StringUtils.isValidString(message) ? new MaxErrorImpl(-1000, message) : new MaxErrorImpl(-1);
        }

        com.applovin.impl.sdk.utils.j.a(h_3, a_5, maxError);
    }

    /**
     * Static bridges so the anonymous u subclass in run can reach the private handlers.
     */
    public static void a(c signalRequest, int code, String message) {
        signalRequest.a(code, message);
    }

    public static void a(c signalRequest, JSONObject json) {
        signalRequest.a(json);
    }

    /**
     * Rolling window: when more than dm minutes have passed since the start stored under
     * paramKey3, the start moves to now and c is called on paramKey4. With dm at 60 and a start 70
     * minutes ago the window restarts; at 50 minutes nothing changes.
     */
    private void a(com.applovin.impl.sdk.d.g statsTracker) {
        com.applovin.impl.sdk.adtracking.ParamKey key = com.applovin.impl.sdk.adtracking.ParamKey.paramKey3;

        long windowStart = statsTracker.b(key);
        long currentTime = System.currentTimeMillis();

        if (currentTime - windowStart > TimeUnit.MINUTES.toMillis(b_3.a(com.applovin.impl.sdk.c.b.dm).intValue())) {
            statsTracker.b(key, currentTime);
            statsTracker.c(com.applovin.impl.sdk.adtracking.ParamKey.paramKey4);
        }
    }

    /**
     * The response is applied to several settings holders before the format check, and a format
     * mismatch only logs a warning; loading still proceeds. Any throwable is logged and rethrown
     * as RuntimeException, so the loader is not queued.
     */
    private void a(JSONObject response) {
        try {
            h.d(response, b_3);
            h.c(response, b_3);
            h.e(response, b_3);
            h.f(response, b_3);
            com.applovin.impl.mediation.c.b.a(response, b_3);
            com.applovin.impl.mediation.c.b.b(response, b_3);

            MaxAdFormat responseAdFormat = MaxAdFormat.formatFromString(
                    JsonUtils.getString(
                            response,
                            StringResolver.resolve(""),
                            null
                    ));

            if (c_4 != responseAdFormat) {
                t.i(e(), StringResolver.resolve(""));
            }

            e waterfallLoader = b(response);
            b_3.R().a(waterfallLoader);
        } catch (Throwable th) {
            a(StringResolver.resolve(""), th);
            throw new RuntimeException(StringResolver.resolve("") + th);
        }
    }

    private e b(JSONObject jSONObject) {
        return new e(a_5, c_4, d, jSONObject, g, b_3, h_3);
    }

    private String b() {
        return com.applovin.impl.mediation.c.b.b(b_3);
    }

    private Map<String, String> c() {
        Map<String, String> params = new HashMap<>(2);
        params.put(StringResolver.resolve(""), a_5);
        params.put(StringResolver.resolve(""), c_4.getLabel());
        return params;
    }

    /**
     * Nests six adapter lists into one object; any failure is logged and rethrown, which aborts
     * building the body.
     */
    private void c(JSONObject jSONObject) {
        try {
            JSONObject signalParams = new JSONObject();

            signalParams.put(StringResolver.resolve(""),
                    new JSONArray(b_3.B().c()));

            signalParams.put(StringResolver.resolve(""),
                    com.applovin.impl.mediation.c.c.a(b_3));

            signalParams.put(StringResolver.resolve(""),
                    b_3.C().d());

            signalParams.put(StringResolver.resolve(""),
                    new JSONArray(b_3.C().c()));

            signalParams.put(StringResolver.resolve(""),
                    new JSONArray(b_3.B().a()));

            signalParams.put(StringResolver.resolve(""),
                    new JSONArray(b_3.B().b()));

            jSONObject.put(StringResolver.resolve(""), signalParams);
        } catch (Exception e) {
            a(StringResolver.resolve(""), e);
            throw new RuntimeException(StringResolver.resolve("") + e);
        }
    }

    /**
     * The bidding data key is added only when data was supplied, so a null array leaves the key
     * out.
     */
    private void d(JSONObject jSONObject) throws JSONException {
        if (f_3 != null) {
            jSONObject.put(StringResolver.resolve(""), f_3);
        }
    }

    /**
     * Request info holds the ad unit, the format label, the request's extra params as a string map
     * plus the stored post body for this ad unit when it is a valid string, and the spec string
     * when it is valid.
     */
    private void e(JSONObject jSONObject) throws JSONException {
        JSONObject requestInfo = new JSONObject();

        requestInfo.put(StringResolver.resolve(""), a_5);
        requestInfo.put(StringResolver.resolve(""), c_4.getLabel());

        Map<String, String> localExtraParams = BundleUtils.toStringMap(e.a());

        String lastPostBody = b_3.E().a(a_5);
        if (StringUtils.isValidString(lastPostBody)) {
            localExtraParams.put(
                    StringResolver.resolve(""),
                    lastPostBody
            );
        }

        requestInfo.put(
                StringResolver.resolve(""),
                CollectionUtils.toJson(localExtraParams)
        );

        String requestSpec = e.b();
        if (StringUtils.isValidString(requestSpec)) {
            requestInfo.put(StringResolver.resolve(""), requestSpec);
        }

        jSONObject.put(StringResolver.resolve(""), requestInfo);
    }

    /**
     * The custom post body data is fetched on every request but merged only when the demo-app
     * check on K() passes.
     */
    private void f(JSONObject jSONObject) {
        JSONObject dspPostBody = b_3.D().getAndResetCustomPostBodyData();

        if (dspPostBody != null && Utils.isDspDemoApp(b_3.K())) {
            JsonUtils.putAll(jSONObject, dspPostBody);
        }
    }

    private void g(JSONObject jSONObject) {
        JSONObject extraParams = new JSONObject(b_3.p().getExtraParameters());
        JsonUtils.putObject(
                jSONObject,
                StringResolver.resolve(""),
                extraParams
        );
    }

    /**
     * The body starts from the signal map returned by U().a(null, false, true); the five steps
     * then add request info, bidding data, adapter lists, custom data and extra parameters in that
     * order.
     */
    private JSONObject h() throws JSONException {
        Map<String, Object> collectedSignals = b_3.U()
                .a(null, false, true);
        JSONObject body = new JSONObject(collectedSignals);

        e(body);
        d(body);
        c(body);
        f(body);
        g(body);
        return body;
    }

    @Override
    public void run() {
        a(StringResolver.resolve("") +
                a_5 + StringResolver
                .resolve("") + c_4);

        // A VPN connection is only logged; the request still goes ahead.
        if (b_3.a(com.applovin.impl.sdk.c.b.dG).booleanValue() && Utils.isVPNConnected()) {
            a(StringResolver.resolve(""));
        }

        com.applovin.impl.sdk.d.g statsTracker = b_3.S();
        statsTracker.a(com.applovin.impl.sdk.adtracking.ParamKey.paramKey14);

        // Starts the paramKey3 window on first use, so a(statsTracker) below never measures from
        // zero.
        com.applovin.impl.sdk.adtracking.ParamKey key = com.applovin.impl.sdk.adtracking.ParamKey.paramKey3;
        if (statsTracker.b(key) == 0) {
            statsTracker.b(key, System.currentTimeMillis());
        }

        try {
            JSONObject requestBody = h();

            Map<String, String> headers = new HashMap<>();
            // A new random UUID is made for each request, so this header differs every time.
            String deviceId = UUID.randomUUID().toString();

            headers.put(StringResolver.resolve(""), deviceId);

            // The z() header is sent unless setting er is enabled.
            if (!b_3.a(com.applovin.impl.sdk.c.b.er).booleanValue()) {
                headers.put(StringResolver.resolve(""),
                        b_3.z());
            }

            if (b_3.I().a()) {
                headers.put(StringResolver.resolve(""),
                        StringResolver.resolve(""));
            }

            // The value from I().c() is added only when it is a valid string; two more headers
            // then depend on I().a() being false and I().b() being true.
            String externalId = b_3.I().c();
            if (StringUtils.isValidString(externalId)) {
                headers.put(StringResolver.resolve(""), externalId);

                if (!b_3.I().a()) {
                    headers.put(StringResolver.resolve(""),
                            StringResolver.resolve(""));
                }

                if (b_3.I().b()) {
                    headers.put(StringResolver.resolve(""), externalId);
                }
            }

            Map<String, String> requestParams = new HashMap<>();
            requestParams.putAll(c());

            a(statsTracker);

            // The request is built from the query params, two endpoint strings, headers and body,
            // with an empty JSONObject as the default response and three integers read from
            // settings.
            com.applovin.impl.sdk.network.c networkRequest = ((com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a(b_3)
                    .b(StringResolver.resolve(""))
                    .a(requestParams)
                    .a(a())
                    .c(b())
                    .b(headers)
                    .a(requestBody)
                    .d(b_3.a(com.applovin.impl.sdk.c.a.W).booleanValue()))
                    .a((Object) new JSONObject())
                    .b(b_3.a(com.applovin.impl.sdk.c.a.f).intValue())
                    .a(b_3.a(com.applovin.impl.sdk.c.b.cV).intValue())
                    .c(b_3.a(com.applovin.impl.sdk.c.a.e).intValue())
                    .a();

            u<JSONObject> requestTask = new u<JSONObject>(networkRequest, b_3) {
                @Override
                public void a(int code, String error, JSONObject response) {
                    c.a(c.this, code, error);
                }

                @Override
                public void a(JSONObject response, int code) {
                    // Only status 200 counts as success; any other code reaches the error mapping
                    // with a null message.
                    if (code == 200) {
                        // Adds two long values from d to the response before it is applied.
                        JsonUtils.putLong(response, StringResolver.resolve(""), d.a());
                        JsonUtils.putLong(response, StringResolver.resolve(""), d.b());

                        c.a(c.this, response);
                    } else {
                        c.a(c.this, code, null);
                    }
                }
            };

            requestTask.a(com.applovin.impl.sdk.c.a.c);
            requestTask.b(com.applovin.impl.sdk.c.a.d);

            b_3.R().a(requestTask);
        } catch (Throwable th) {
            // Failures while building or queueing are logged and rethrown; this path does not
            // notify the listener.
            a(StringResolver.resolve("") + a_5, th);
            throw new RuntimeException(StringResolver.resolve("") + th);
        }
    }
}
