/*
 * A process-wide singleton holding the session's app key, user id, application context and the
 * settings merged in from the controller. b() starts a session by stamping the start time and
 * replacing the settings with an empty object. a(JSONObject) then copies each key in, overwriting
 * any key already present.
 */
package com.ironsource.sdk.service;

import android.content.Context;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** The session's data: app key, user id, the app context and the settings the controller hands on. */
public final class d {

    private static d e;

    public Context a;
    public String b;
    public String c;
    public JSONObject d = new JSONObject();
    public long f;

    private d() {
    }

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized d a() {
        if (e == null) {
            e = new d();
        }
        return e;
    }

    // Starts a new session.
    public final void b() {
        f = System.currentTimeMillis();
        d = new JSONObject();
    }

    public final void a(Context context, String appKey, String userId) {
        // Keeps the application context instead of the context passed in, so an activity given
        // here is not retained.
        a = context.getApplicationContext();
        b = appKey;
        c = userId;
    }

    public final void b(String appKey) {
        b = appKey;
    }

    public final void a(String userId) {
        c = userId;
    }

    public final void a(JSONObject settings) {
        Iterator<String> keys = settings.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                // A JSONException stops the loop, and keys copied before it stay in place.
                d.put(key, settings.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
