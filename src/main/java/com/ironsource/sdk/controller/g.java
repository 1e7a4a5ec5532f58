package com.ironsource.sdk.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.app.resources.StringResolver;
import com.ironsource.sdk.g.d;
import com.ironsource.sdk.j.a.a;
import com.ironsource.sdk.j.a.b;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad controller: it runs the SDK's calls on the main thread, sends them to the web controller
 * {@link w} and hands the page's answers to the listener of each product type.
 */
public final class g {

    public w a_4;
    private final Handler h = new Handler(Looper.getMainLooper());
    private final Context i;
    private final c k;
    private final com.ironsource.sdk.service.d l;
    private final j m;
    private final Map<d.e, a> n = new EnumMap<>(d.e.class);

    public g(Context context, c activityHolder, com.ironsource.sdk.service.d session, j units) {
        this.i = context.getApplicationContext();
        this.k = activityHolder;
        this.l = session;
        this.m = units;
        String server = i.getString(glare.flashlight.best.flashlight.R.string.ad_server_url);
        this.a_4 = new w(context, this, server + "/ironsource/controller.html");
    }

    public final void a(Runnable task) {
        h.post(task);
    }

    private void a(String command, JSONObject params) {
        if (a_4 != null) {
            a_4.b(w.b(command, params.toString()));
        }
    }

    private void a(String command, d.e type, com.ironsource.sdk.g.c unit, Map<String, String> params, a listener) {
        n.put(type, listener);
        JSONObject message = new JSONObject(unit.a());
        try {
            message.put(StringResolver.resolve(""), type.name());
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    message.put(param.getKey(), param.getValue());
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        a(command, message);
    }

    // Init of an ad unit.
    public final void a(String appKey, String userId, com.ironsource.sdk.g.c unit, b listener) {
        a(appKey, userId, d.e.a, unit, listener);
    }

    public final void a(String appKey, String userId, com.ironsource.sdk.g.c unit, com.ironsource.sdk.j.a.c listener) {
        a(appKey, userId, d.e.c, unit, listener);
    }

    public final void a(String appKey, String userId, com.ironsource.sdk.g.c unit, com.ironsource.sdk.j.a.d listener) {
        a(appKey, userId, d.e.e, unit, listener);
    }

    private void a(String appKey, String userId, d.e type, com.ironsource.sdk.g.c unit, a listener) {
        l.b(appKey);
        l.a(userId);
        unit.a(1);
        a(StringResolver.resolve(""), type, unit, null, listener);
    }

    // Load of an ad unit.
    public final void a(com.ironsource.sdk.g.c unit, Map<String, String> params, com.ironsource.sdk.j.a.c listener) {
        a(StringResolver.resolve(""), d.e.c, unit, params, listener);
    }

    public final void a(com.ironsource.sdk.g.c unit, Map<String, String> params, b listener) {
        a(StringResolver.resolve(""), d.e.a, unit, params, listener);
    }

    // Show of an interstitial.
    public final void b(com.ironsource.sdk.g.c unit, Map<String, String> params, com.ironsource.sdk.j.a.c listener) {
        a(StringResolver.resolve(""), d.e.c, unit, params, listener);
    }

    public final void a(JSONObject params, com.ironsource.sdk.j.a.d listener) {
        n.put(d.e.e, listener);
        a(StringResolver.resolve(""), params);
    }

    public final void a(JSONObject params, com.ironsource.sdk.j.a.c listener) {
        n.put(d.e.c, listener);
        a(StringResolver.resolve(""), params);
    }

    public final void a(String productType, a listener) {
        a(StringResolver.resolve(""), new JSONObject(Map.of(StringResolver.resolve(""), productType)));
    }

    // Offerwall.
    public final void a(Map<String, String> params, com.ironsource.sdk.j.e listener) {
        a(StringResolver.resolve(""), new JSONObject(params));
    }

    public final void a(String appKey, String userId, com.ironsource.sdk.j.e listener) {
        Map<String, String> params = new HashMap<>();
        params.put(StringResolver.resolve(""), appKey);
        params.put(StringResolver.resolve(""), userId);
        a(StringResolver.resolve(""), new JSONObject(params));
    }

    public final void a(String appKey, String userId, Map<String, String> params, com.ironsource.sdk.j.e listener) {
        l.b(appKey);
        l.a(userId);
        a(StringResolver.resolve(""), new JSONObject(params));
    }

    public final void a(JSONObject config) {
        a(StringResolver.resolve(""), config);
    }

    public final boolean c(String productType) {
        a listener = n.get(com.ironsource.sdk.utils.SDKUtils.getProductType(productType));
        return listener != null;
    }

    public final void d() {
        a(StringResolver.resolve(""), new JSONObject());
    }

    // The app comes to the foreground, then the controller page resumes.
    public final void e() {
        a(StringResolver.resolve(""), new JSONObject());
    }

    public final void a(Activity activity) {
        k.a(activity);
        if (a_4 != null) a_4.a.onResume();
    }

    public final void f() {
        a(StringResolver.resolve(""), new JSONObject());
    }

    public final void b(Activity activity) {
        if (a_4 != null) a_4.a.onPause();
    }

    public final void destroy() {
        if (a_4 != null) {
            a_4.a.destroy();
            a_4 = null;
        }
    }

    // An answer of the controller page: its command, product type, demand source name, reason and data.
    public final void b(String message) {
        final JSONObject answer;
        try {
            answer = new JSONObject(message);
        } catch (JSONException ex) {
            ex.printStackTrace();
            return;
        }
        a(new Runnable() {
            @Override
            public void run() {
                c(answer);
            }
        });
    }

    private void c(JSONObject answer) {
        d.e type = com.ironsource.sdk.utils.SDKUtils.getProductType(answer.optString(StringResolver.resolve("")));
        a listener = type == null ? null : n.get(type);
        if (listener == null) return;
        String name = answer.optString(StringResolver.resolve(""));
        String reason = answer.optString(StringResolver.resolve(""));
        JSONObject data = answer.optJSONObject(StringResolver.resolve(""));
        com.ironsource.sdk.g.c unit = m.a(type, name);
        String command = answer.optString(StringResolver.resolve(""));
        if (command.equals(StringResolver.resolve(""))) {
            listener.a(type, name, new com.ironsource.sdk.g.a(data == null ? "{}" : data.toString()));
        } else if (command.equals(StringResolver.resolve(""))) {
            listener.a(type, name, reason);
        } else if (command.equals(StringResolver.resolve(""))) {
            if (unit != null) unit.f = true;
            if (listener instanceof com.ironsource.sdk.j.a.c) ((com.ironsource.sdk.j.a.c) listener).c(name);
            else if (listener instanceof b) ((b) listener).a(name, new com.ironsource.sdk.c.a(i, new WebView(i)));
        } else if (command.equals(StringResolver.resolve(""))) {
            if (type == d.e.c) ((com.ironsource.sdk.j.a.c) listener).b(name, reason);
            else if (type == d.e.a) ((b) listener).d(name, reason);
        } else if (command.equals(StringResolver.resolve(""))) {
            if (unit != null) unit.f = false;
            if (type == d.e.c) ((com.ironsource.sdk.j.a.c) listener).d(name);
        } else if (command.equals(StringResolver.resolve(""))) {
            if (type == d.e.c) ((com.ironsource.sdk.j.a.c) listener).c(name, reason);
            else if (type == d.e.e) ((com.ironsource.sdk.j.a.d) listener).a(name, reason);
        } else if (command.equals(StringResolver.resolve(""))) {
            listener.c(type, name);
        } else if (command.equals(StringResolver.resolve(""))) {
            listener.a(type, name);
        } else if (command.equals(StringResolver.resolve(""))) {
            listener.b(type, name);
        } else if (command.equals(StringResolver.resolve(""))) {
            listener.a(type, name, answer.optString(StringResolver.resolve("")), data == null ? new JSONObject() : data);
        }
    }
}
