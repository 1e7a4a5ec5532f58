/*
 * Reads an ad source configuration out of a JSON string. parseFromJson creates an empty
 * AdSourceConfig, parses the text with org.json, and passes each value it reads to a method
 * inherited from j. The exception is sourceType, which this class stores itself. The result is
 * never null: null or empty text returns the unfilled instance, and text that fails to parse
 * prints a stack trace and returns that same unfilled instance.
 */
package com.anythink.core.common.model;

import android.text.TextUtils;

import com.app.resources.StringResolver;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSourceConfig extends j {

    /**
     * Set only by parseFromJson through the private setter. It is 0 when the key is absent or
     * holds no number, since optInt defaults to 0.
     */
    public int sourceType;

    private void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public final int getSourceType() {
        return sourceType;
    }

    public static AdSourceConfig parseFromJson(String headTemplate) {
        AdSourceConfig config = new AdSourceConfig();
        if (!TextUtils.isEmpty(headTemplate)) {
            try {
                JSONObject jsonObject = new JSONObject(headTemplate);

                // These reads run unconditionally. optInt and optLong give 0, and optString gives
                // an empty string, for a missing or unconvertible key, so each call passes a
                // default rather than being skipped.
                config.m(jsonObject.optInt(StringResolver.resolve("")));
                config.n(jsonObject.optInt(StringResolver.resolve("")));
                config.o(jsonObject.optInt(StringResolver.resolve("")));
                config.p(jsonObject.optInt(StringResolver.resolve("")));
                config.q(jsonObject.optInt(StringResolver.resolve("")));
                config.r(jsonObject.optInt(StringResolver.resolve("")));
                config.h(jsonObject.optInt(StringResolver.resolve("")));
                // a, b and c are overloaded, and the return type of the opt call (int, long or
                // String) picks the overload. Switching optInt to optLong on one of these lines
                // changes which method receives the value.
                config.c(jsonObject.optLong(StringResolver.resolve("")));
                config.i(jsonObject.optInt(StringResolver.resolve("")));
                config.b(jsonObject.optLong(StringResolver.resolve("")));
                config.j(jsonObject.optInt(StringResolver.resolve("")));
                config.k(jsonObject.optInt(StringResolver.resolve("")));
                config.a(jsonObject.optString(StringResolver.resolve("")));
                config.l(jsonObject.optInt(StringResolver.resolve("")));

                config.s(jsonObject.optInt(StringResolver.resolve("")));
                config.t(jsonObject.optInt(StringResolver.resolve("")));
                config.u(jsonObject.optInt(StringResolver.resolve("")));
                config.b(jsonObject.optString(StringResolver.resolve("")));

                config.setSourceType(jsonObject.optInt(StringResolver.resolve("")));
                config.a(jsonObject.optLong(StringResolver.resolve("")));
                config.c(jsonObject.optInt(StringResolver.resolve("")));

                config.d(jsonObject.optInt(StringResolver.resolve("")));
                config.e(jsonObject.optInt(StringResolver.resolve("")));
                // From here a value is passed only when its key exists, so an absent key leaves
                // the field as the new instance had it instead of forcing 0.
                if (jsonObject.has(StringResolver.resolve(""))) {
                    config.v(jsonObject.optInt(StringResolver.resolve("")));
                }
                if (jsonObject.has(StringResolver.resolve(""))) {
                    config.w(jsonObject.optInt(StringResolver.resolve("")));
                }
                if (jsonObject.has(StringResolver.resolve(""))) {
                    config.x(jsonObject.optInt(StringResolver.resolve("")));
                }
                if (jsonObject.has(StringResolver.resolve(""))) {
                    config.y(jsonObject.optInt(StringResolver.resolve("")));
                }
                if (jsonObject.has(StringResolver.resolve(""))) {
                    config.z(jsonObject.optInt(StringResolver.resolve("")));
                }
                if (jsonObject.has(StringResolver.resolve(""))) {
                    config.a(jsonObject.optInt(StringResolver.resolve("")));
                }
                if (jsonObject.has(StringResolver.resolve(""))) {
                    config.b(jsonObject.optInt(StringResolver.resolve("")));
                }
                if (jsonObject.has(StringResolver.resolve(""))) {
                    config.A(jsonObject.optInt(StringResolver.resolve("")));
                }
                if (jsonObject.has(StringResolver.resolve(""))) {
                    config.B(jsonObject.optInt(StringResolver.resolve("")));
                }

            } catch (JSONException e) {
                // Printing the trace is the only handling; the caller still gets the instance.
                e.printStackTrace();
            }
        }

        return config;
    }
}
