/*
 * Exposes a set of named operations of the manager w as synchronous JSON handlers on the host q.
 * The static a creates one handler per operation, each with its own apiName, and registers it
 * under its own host key, all sharing one manager. When the host invokes a handler, the handler
 * wraps the incoming JSON and its apiName into a w.a request and passes it to the manager together
 * with the constant 3. The manager's JSON reply is returned directly as the handler's result and
 * is logged when g_2.b().s() is true.
 */
package com.bytedance.sdk.openadsdk.g.b;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.g_2;
import com.bytedance.sdk.openadsdk.core.w;
import com.bytedance.sdk.openadsdk.g.a.e;
import com.bytedance.sdk.openadsdk.g.a.f;
import com.bytedance.sdk.openadsdk.g.a.q;

import org.json.JSONObject;

public class b extends e<JSONObject, JSONObject> {

    /**
     * Selects which manager operation a request targets; it is fixed at construction and copied
     * into field c of every request.
     */
    private String apiName;
    /**
     * Held as a strong reference, so each handler keeps the manager reachable for as long as the
     * handler itself is reachable.
     */
    private w adManager;
    public b(String apiName, w adManager) {
        this.adManager = adManager;
        this.apiName = apiName;
    }

    /**
     * Registers thirty-one handlers in sequence. Each pair of lines creates a fresh handler with
     * its own apiName and registers it under its own key, so adding an operation means adding one
     * more pair here.
     */
    public static void a(q host, w adManager) {
        b handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);

        handler = new b(StringResolver.resolve(""), adManager);
        host.a(StringResolver.resolve(""), handler);
    }

    @Nullable
    @Override
    public JSONObject a(@NonNull JSONObject params, @NonNull f callback) throws Exception {
        // Field a carries a fixed resolved value, c carries the operation name, and d carries the
        // caller's JSON unchanged.
        w.a requestParams = new w.a();
        requestParams.a = StringResolver.resolve("");
        requestParams.c = this.apiName;
        requestParams.d = params;

        // The manager's return value becomes this handler's result as is, with no checking or
        // reshaping in between.
        JSONObject res = adManager.a(requestParams, 3);
        // The reply is turned into a string only when g_2.b().s() is true, so logging costs
        // nothing otherwise.
        if (g_2.b().s()) {
            String logInfo = StringResolver.resolve("") + res.toString();
            Log.d(StringResolver.resolve(""), logInfo);
        }
        return res;
    }
}
