/*
 * Runs as a named SDK task that builds one GET request for the mediation debugger's data. It
 * passes the request and the callback given at construction to the SDK's network layer for the
 * JSON reply.
 */
package com.applovin.impl.mediation.debugger.b;

import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.network.b;
import com.applovin.impl.sdk.network.c;
import com.applovin.impl.sdk.utils.h;

import org.json.JSONObject;

/**
 * Fetches the mediation debugger's data (networks and ad units) from the server.
 */
public class a extends com.applovin.impl.sdk.e.a {
    private final b.c<JSONObject> a;

    public a(b.c<JSONObject> callback, l sdk) {
        super("TaskFetchMediationDebuggerInfo", sdk);
        this.a = callback;
    }

    @Override
    public void run() {
        // The endpoint's address is built from the debug-info path with the SDK's help.
        c<JSONObject> request = c.<JSONObject>a(b_3)
                .a(h.a("mediation/debug_info", b_3))
                .b("GET")
                .a((Object) new JSONObject())
                .a();
        b_3.Q().a(request, new b.a(), a);
    }
}
