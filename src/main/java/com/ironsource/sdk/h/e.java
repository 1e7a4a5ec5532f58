/*
 * Holds a JSON object, putting an empty one in place of null, and reads one decoded boolean flag
 * from it, which is false when absent.
 */
package com.ironsource.sdk.h;

import com.app.resources.strings.StringDecoder;

import org.json.JSONObject;

public final class e
{

    public JSONObject a;

    public e(JSONObject json)
    {
        this.a = json == null ? new JSONObject() : json;
    }

    public final boolean a()
    {
        return a.optBoolean(StringDecoder.resolve(""), false);
    }
}
