/*
 * Holds one event as an id plus a JSON payload, and builds new events that get a random UUID id
 * and the current time in the payload. Both builders fill the payload step by step, and if any put
 * fails they return what was filled so far under the same id. a() writes the event as one JSON
 * string and a(String) reads that form back. Each of the two needs a non-empty id and a non-null
 * payload, or it yields null.
 */
package com.bytedance.sdk.openadsdk.d;

import android.content.Context;
import android.text.TextUtils;

import com.app.resources.strings.StringDecoder;
import com.bytedance.sdk.openadsdk.utils.t;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public class a implements j {
    /**
     * Event id, returned by b(); the store in g writes it as the row id and deletes rows by it.
     */
    public final String a;
    /**
     * Payload, which the store in g saves in its toString() form.
     */
    public final JSONObject b;

    public a(String id, JSONObject data) {
        this.a = id;
        this.b = data;
    }

    /**
     * Builds an event from two strings, a number given as text, and optional extra fields; the
     * result of t.c(context) also goes into the payload.
     */
    public static a a(Context context, String first, String second,
                      String numberText, JSONObject extra) {
        // A new random id on each call, so two events built from the same input still get
        // different ids.
        String uuid = UUID.randomUUID().toString();
        JSONObject json = new JSONObject();
        String timestampKey = StringDecoder.resolve("");
        try {
            json.put(timestampKey, System.currentTimeMillis());
            json.putOpt(StringDecoder.resolve(""), first);
            json.putOpt(StringDecoder.resolve(""), second);
            json.putOpt(StringDecoder.resolve(""), StringDecoder.resolve(""));
        } catch (Exception e) {
            // The early return keeps the fields put so far, and the caller cannot tell a partial
            // payload from a full one.
            return new a(uuid, json);
        }

        // A value that is not a number is stored as 0
        try {
            // For example "42" is stored as 42L, while "abc" or null makes parseLong throw
            // NumberFormatException, and 0L is stored in its place.
            json.putOpt(StringDecoder.resolve(""),
                    Long.parseLong(numberText));
        } catch (NumberFormatException e) {
            try {
                json.putOpt(StringDecoder.resolve(""), 0L);
            } catch (Exception ex) {
                return new a(uuid, json);
            }
        } catch (Exception e) {
            return new a(uuid, json);
        }

        try {
            json.putOpt(StringDecoder.resolve(""), StringDecoder.resolve(""));
        } catch (Exception e) {
            return new a(uuid, json);
        }

        try {
            json.putOpt(StringDecoder.resolve(""),
                    t.c(context));
        } catch (Exception e) {
            return new a(uuid, json);
        }

        // A null extra is allowed and adds nothing.
        if (extra != null) {
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // Extra keys are copied last, so an extra key with the same name replaces the
                    // earlier value, and putOpt skips a null value.
                    json.putOpt(key, extra.opt(key));
                } catch (Exception e) {
                    return new a(uuid, json);
                }
            }
        }

        return new a(uuid, json);
    }
    /**
     * Reads the text written by a(). It returns null for null or empty input, text that is not a
     * JSON object, a missing or empty id, or a payload that is not a JSON object, and any
     * throwable is swallowed.
     */
    public static a a(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(s);
            String id = json.optString(StringDecoder.resolve(""), null);
            JSONObject data = json.optJSONObject(StringDecoder.resolve(""));
            if (!TextUtils.isEmpty(id) && data != null) {
                return new a(id, data);
            }
        } catch (Throwable e) {
        }
        return null;
    }
    /**
     * Same steps as the Context builder, but the third string and two numbers are stored as given,
     * so no parsing or 0 fallback is needed.
     */
    public static a a(String third, String first, String second, long firstNumber, long secondNumber, JSONObject extra) {
        String uuid = UUID.randomUUID().toString();
        JSONObject json = new JSONObject();
        String timestampKey = StringDecoder.resolve("");
        try {
            json.put(timestampKey, System.currentTimeMillis());
            json.putOpt(StringDecoder.resolve(""), first);
            json.putOpt(StringDecoder.resolve(""), second);
            json.putOpt(StringDecoder.resolve(""), third);
        } catch (Exception e) {
            return new a(uuid, json);
        }

        try {
            json.putOpt(StringDecoder.resolve(""), firstNumber);
            json.putOpt(StringDecoder.resolve(""), StringDecoder.resolve(""));
        } catch (Exception e) {
            return new a(uuid, json);
        }

        try {
            json.putOpt(StringDecoder.resolve(""), secondNumber);
        } catch (Exception e) {
            return new a(uuid, json);
        }

        if (extra != null) {
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    json.putOpt(key, extra.opt(key));
                } catch (Exception e) {
                    return new a(uuid, json);
                }
            }
        }
        return new a(uuid, json);
    }
    @Override
    public String b() {
        return this.a;
    }

    /**
     * Wraps the id and the payload under two keys of a new object, the shape that a(String) reads
     * back; it returns null when the id is empty or the payload is null.
     */
    public String a() {
        if (TextUtils.isEmpty(this.a) || this.b == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        String idKey = StringDecoder.resolve("");
        try {
            json.put(idKey, this.a);
        } catch (Throwable e) {
            // If the id cannot be put, this returns "{}" rather than null.
            return json.toString();
        }
        try {
            // A failure here is ignored, so the text may hold only the id, and a(String) then
            // returns null for it.
            json.put(StringDecoder.resolve(""), this.b);
        } catch (Throwable e) {
        }
        return json.toString();
    }
}
