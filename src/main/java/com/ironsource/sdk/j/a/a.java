/*
 * Declares the callbacks the controller uses for every ad unit, each keyed by product type and
 * unit id. The overloads add settings, a failure reason, or a named event with JSON data.
 */
package com.ironsource.sdk.j.a;

import org.json.JSONObject;

/** What the controller reports for any ad unit. */
public interface a {
    void a(com.ironsource.sdk.g.d.e type, String unitId);

    void a(com.ironsource.sdk.g.d.e type, String unitId, com.ironsource.sdk.g.a settings);

    void a(com.ironsource.sdk.g.d.e type, String unitId, String reason);

    void a(com.ironsource.sdk.g.d.e type, String unitId, String event, JSONObject data);

    void b(com.ironsource.sdk.g.d.e type, String unitId);

    void c(com.ironsource.sdk.g.d.e type, String unitId);
}
