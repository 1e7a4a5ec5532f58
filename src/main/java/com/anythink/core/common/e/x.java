/*
 * Builds an x config from a JSON string. c parses the text, copies integer, long and string values
 * into setters inherited from j and into its own m and n, and returns the object. Four values are
 * remapped from 1-based to 0-based before storage. Seven int keys and one string key are applied
 * only when present, so absent keys keep whatever default the object starts with. H() and I()
 * expose n and m afterwards.
 */
package com.anythink.core.common.e;

import android.text.TextUtils;

import com.app.resources.StringResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class x extends j {
    /**
     * Stored 0-based after c maps 1 to 0 and 2 to 1; read through I().
     */
    private int m;
    /**
     * Copied from JSON without remapping; read through H().
     */
    private int n;

    private void C(int value) {
        this.n = value;
    }

    private void D(int value) {
        this.m = value;
    }

    public static x c(String str) {
        // Null or empty input returns null instead of an empty config.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        x config = new x();
        if (!TextUtils.isEmpty(str)) {
            // optInt and optLong return 0 for absent or non-numeric keys, so only the JSONObject
            // constructor can raise JSONException here.
            try {
                JSONObject jSONObject = new JSONObject(str);
                config.m(jSONObject.optInt(StringResolver.resolve("")));
                // server values are 1-based, stored 0-based
                int normalizedN = jSONObject.optInt(StringResolver.resolve(""));
                int i = 0;
                // Only 1 and 2 are remapped; 0 stays 0 and 3 stays 3, so a raw 0 and a raw 1 both
                // end up as 0.
                if (normalizedN != 1) {
                    if (normalizedN == 2) {
                        normalizedN = 1;
                    }
                } else {
                    normalizedN = 0;
                }
                config.n(normalizedN);
                config.o(jSONObject.optInt(StringResolver.resolve("")));
                int normalizedP = jSONObject.optInt(StringResolver.resolve(""));
                // p maps 1, 2 and 3 to 0, 1 and 2; any other value, such as 4, is stored
                // unchanged.
                if (normalizedP != 1) {
                    if (normalizedP != 2) {
                        if (normalizedP == 3) {
                            normalizedP = 2;
                        }
                    } else {
                        normalizedP = 1;
                    }
                } else {
                    normalizedP = 0;
                }
                config.p(normalizedP);
                int normalizedI = jSONObject.optInt(StringResolver.resolve(""));
                if (normalizedI != 1) {
                    if (normalizedI == 2) {
                        normalizedI = 1;
                    }
                } else {
                    normalizedI = 0;
                }
                config.i(normalizedI);
                config.h(jSONObject.optInt(StringResolver.resolve("")));
                int normalizedM = jSONObject.optInt(StringResolver.resolve(""));
                // i is always 0 here, so a raw 1 becomes 0, a raw 2 becomes 1, and anything else
                // passes through.
                config.m = normalizedM != 1 ? normalizedM != 2 ? normalizedM : 1 : i;
                config.a(jSONObject.optInt(StringResolver.resolve("")));
                config.b(jSONObject.optInt(StringResolver.resolve("")));
                config.g(jSONObject.optInt(StringResolver.resolve("")));
                config.n = jSONObject.optInt(StringResolver.resolve(""));
                config.f(jSONObject.optInt(StringResolver.resolve("")));
                config.s(jSONObject.optInt(StringResolver.resolve("")));
                config.t(jSONObject.optInt(StringResolver.resolve("")));
                config.u(jSONObject.optInt(StringResolver.resolve("")));
                // Read with optLong, so values beyond int range are kept.
                config.a(jSONObject.optLong(StringResolver.resolve("")));
                config.c(jSONObject.optInt(StringResolver.resolve("")));
                config.d(jSONObject.optInt(StringResolver.resolve("")));
                config.e(jSONObject.optInt(StringResolver.resolve("")));
                // These setters run only when the key is present, so a missing key leaves the
                // field untouched rather than forcing 0.
                if (jSONObject.has(StringResolver.resolve(""))) {
                    config.v(jSONObject.optInt(StringResolver.resolve("")));
                }
                if (jSONObject.has(StringResolver.resolve(""))) {
                    config.w(jSONObject.optInt(StringResolver.resolve("")));
                }
                if (jSONObject.has(StringResolver.resolve(""))) {
                    config.x(jSONObject.optInt(StringResolver.resolve("")));
                }
                if (jSONObject.has(StringResolver.resolve(""))) {
                    config.y(jSONObject.optInt(StringResolver.resolve("")));
                }
                if (jSONObject.has(StringResolver.resolve(""))) {
                    config.z(jSONObject.optInt(StringResolver.resolve("")));
                }
                if (jSONObject.has(StringResolver.resolve(""))) {
                    config.A(jSONObject.optInt(StringResolver.resolve("")));
                }
                if (jSONObject.has(StringResolver.resolve(""))) {
                    config.B(jSONObject.optInt(StringResolver.resolve("")));
                }
                if (jSONObject.has(StringResolver.resolve(""))) {
                    config.b(jSONObject.optString(StringResolver.resolve("")));
                }
            } catch (JSONException e) {
                // On malformed text the stack trace is printed and the config is still returned,
                // with none of the JSON values applied.
                e.printStackTrace();
            }
        }
        return config;
    }

    public final int H() {
        return this.n;
    }

    public final int I() {
        return this.m;
    }
}
