/*
 * Bridges a JSON request to an asynchronous call on the manager w and sends the built reply
 * through the inherited one-argument a method. The static a registers a factory with the host q,
 * so each dispatch gets a fresh handler, while every handler holds the manager only weakly.
 * Handling logs the input when g_2.b().s() is true and gives up through c() if the manager is
 * gone. Otherwise it waits for the manager's callback and wraps the returned ad list into a JSON
 * object.
 */
package com.bytedance.sdk.openadsdk.g.b;

import android.util.Log;

import androidx.annotation.NonNull;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.core.g_2;
import com.bytedance.sdk.openadsdk.core.w;
import com.bytedance.sdk.openadsdk.g.a.d;
import com.bytedance.sdk.openadsdk.g.a.f;
import com.bytedance.sdk.openadsdk.g.a.q;
import com.bytedance.sdk.openadsdk.audio.c;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class a extends d<JSONObject, JSONObject>{
    /**
     * Weak, so a handler does not keep the manager alive; it must be checked for null before each
     * use.
     */
    private WeakReference<w> adManagerRef;

    public a(w adManager) {
        this.adManagerRef = new WeakReference<>(adManager);
    }

    public static void a(q host, w adManager) {
        // The factory builds a new handler on each call, and all of them share the manager passed
        // here.
        d.b factory = new d.b() {
            @Override
            public d a() {
                return new com.bytedance.sdk.openadsdk.g.b.a(adManager);
            }
        };

        // register
        host.a(StringResolver.resolve(""), factory);
    }

    /**
     * Casts data to JSONObject, so a non-JSON value throws ClassCastException, which the callers'
     * try block catches.
     */
    public static void a(com.bytedance.sdk.openadsdk.g.b.a handler, Object data) {
        handler.a((JSONObject) data);
    }

    public static void b(com.bytedance.sdk.openadsdk.g.b.a handler, Object data) {
        handler.a((JSONObject) data);
    }

    @Override
    public void a(@NonNull JSONObject params, @NonNull final f callback) throws Exception {
        if (g_2.b().s()) {
            Log.d(
                StringResolver.resolve(""),
                StringResolver.resolve("") + (params != null ? params.toString() : "")
            );
        }

        w adManager = adManagerRef.get();
        // A cleared reference means the manager was garbage-collected, so c() is called and no
        // request is sent.
        if (adManager == null) {
            Log.e(StringResolver.resolve(""), StringResolver.resolve(""));
            this.c();
            return;
        }

        adManager.a(params, new c() {
            @Override
            public void a(boolean success, List<i> adInfos) {
                try {
                    JSONObject result = new JSONObject();
                    if (success) {
                        // Only the success path converts the ad list; on failure an empty JSON
                        // object is forwarded instead.
                        JSONArray data = w.a(adInfos);
                        result.put(StringResolver.resolve(""), data);
                        com.bytedance.sdk.openadsdk.g.b.a.a(com.bytedance.sdk.openadsdk.g.b.a.this, result);
                    } else {
                        com.bytedance.sdk.openadsdk.g.b.a.b(com.bytedance.sdk.openadsdk.g.b.a.this, result);
                    }

                    if (g_2.b().s()) {
                        Log.d(
                                StringResolver.resolve(""),
                                StringResolver.resolve("") + result.toString()
                        );
                    }
                } catch (Throwable e) {
                    // Failures while building or forwarding the reply are logged and swallowed, so
                    // they do not propagate out of the manager's callback.
                    Log.e(
                            StringResolver.resolve(""),
                            StringResolver.resolve(""),
                            e
                    );
                }
            }
        });
    }
}
