/*
 * Process-wide holder of one Gson-backed Json helper, whose Gson reads and writes both Boolean and
 * boolean through BooleanTypeAdapter. getGson, getSerializer and getFormatter all return that same
 * helper, so JSON conversion and log-line formatting share one object.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * The gecko JSON binder (Gson, booleans read by {@link BooleanTypeAdapter}) and log formatter.
 */
public class GeckoInstance {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final GeckoInstance instance = new GeckoInstance();
    private final Json json = new Json();

    public static GeckoInstance getInstance() {
        return instance;
    }

    public Json getGson() {
        return json;
    }

    public Json getSerializer() {
        return json;
    }

    public Json getFormatter() {
        return json;
    }

    public static class Json {
        /**
         * Registered for the boxed and the primitive type alike, since Gson treats them as
         * separate types.
         */
        private final Gson gson = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .create();

        /**
         * Same as toJson and serialize; the other a overload parses JSON into the given type.
         */
        public String a(Object value) {
            return gson.toJson(value);
        }

        public Object a(String json, Type type) {
            return gson.fromJson(json, type);
        }

        public String toJson(Object value) {
            return gson.toJson(value);
        }

        public String serialize(Object value) {
            return gson.toJson(value);
        }

        /**
         * Joins the params with single spaces, writing a Throwable as its full stack trace and
         * anything else by String.valueOf. For example, {"id", 7, null} gives "id 7 null", and an
         * empty array gives "".
         */
        public String format(Object[] params) {
            StringBuilder sb = new StringBuilder();
            for (Object param : params) {
                sb.append(param instanceof Throwable ? android.util.Log.getStackTraceString((Throwable) param) : String.valueOf(param)).append(' ');
            }
            // trim drops the space appended after the last param.
            return sb.toString().trim();
        }
    }
}
