/*
 * Receives JSON invocation strings from a web page, turns each into a p message on the main
 * thread, routes it to a g dispatcher chosen by namespace, and sends a reply string back through
 * the abstract a(String) sink. Subclasses supply the context, the bridge name and the output. a(j,
 * RuleRepository) must run before any call arrives, because it creates the default dispatcher g
 * and copies the adapter, monitor and namespace from the builder. Once f is true, parsing,
 * dispatch and replies return without acting. Failures at each stage become error strings from
 * LogFormatter and are still sent to the message's callback id, and the m monitor, when set, is
 * given a code for the kind of failure.
 */
package com.bytedance.sdk.openadsdk.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.jsbridge.LogFormatter;
import com.bytedance.sdk.openadsdk.jsbridge.RuleRepository;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class a {

    public Context a_4;

    public h c;

    public String e;

    public a() {
    }

    public Handler d = new Handler(Looper.getMainLooper());

    /**
     * Volatile because invokeMethod reads it on the caller's thread and again inside the posted
     * Runnable on the main thread.
     */
    public volatile boolean f = false;

    /**
     * Extra dispatchers keyed by namespace; b(String) looks here only when the namespace is
     * non-empty and differs from the default e.
     */
    private final Map<String, g> h;

    {
        h = new HashMap<>();
    }

    /**
     * The dispatcher is built after b has been copied, and it needs this bridge passed in; the
     * subclass hook b(builder) runs last, so it sees every field already assigned.
     */
    public final void a(j builder, RuleRepository rules) {
        a_4 = a(builder);
        c = builder.d;
        b = builder.i;
        g = new g(builder, this, rules);
        e = builder.k;
        b(builder);
    }

    @NonNull
    public abstract Context a(j builder);

    public abstract void b(j builder);

    public m b;

    public g g;


    public static p a(a bridge, JSONObject json) {
        return bridge.a(json);
    }

    @MainThread
    public final void a(p message) {
        if (f) {
            return;
        }
        String bridgeName = a();
        if (bridgeName == null) {
            return;
        }
        g dispatcher = b(message.g);
        // No dispatcher for the namespace: the monitor gets code 2 and the page gets an error with
        // code -4.
        if (dispatcher == null) {
            i.b(StringResolver.resolve("") + message);
            if (b != null) {
                b.a(a(), message.d, 2);
            }
            String result = LogFormatter.describeError(new r(-4,
                                      StringResolver.resolve("") + message.g + StringResolver.resolve("")));
            b(result, message);
            return;
        }
        f param = new f();
        param.b = bridgeName;
        param.a = this.a_4;
        param.c = dispatcher;

        try {
            g.a dispatchResult = dispatcher.a(message, param);
            // A null result means no registered method matched the name d, so the reply carries
            // code -2.
            if (dispatchResult == null) {
                i.b(StringResolver.resolve("") + message);
                if (b != null) {
                    b.a(a(), message.d, 2);
                }
                String result = LogFormatter.describeError(new r(-2,
                                          StringResolver.resolve("") + message.d + StringResolver.resolve("")));
                b(result, message);
                return;
            }
            // A true flag means a synchronous result is ready now; false means the reply comes
            // later from a callback, or not at all.
            if (dispatchResult.a) {
                b(dispatchResult.b, message);
            }
            // The two-argument monitor call reports success even when the reply is deferred.
            if (b != null) {
                b.a(a(), message.d);
            }
        } catch (Exception e) {
            i.a(StringResolver.resolve("") + message, e);
            String result = LogFormatter.describeError(e);
            b(result, message);
        }
    }

    @Nullable
    public abstract String a();

    /**
     * Returns null when closed or when the bridge has no name (monitor code 3); a missing required
     * key gives p.a(callbackId, -1), which invokeMethod answers with error code -1.
     */
    private p a(JSONObject json) {
        if (f) {
            return null;
        }
        String callbackId = json.optString(StringResolver.resolve(""));
        String method = json.optString(StringResolver.resolve(""));
        String bridgeName = a();
        if (bridgeName == null) {
            if (b != null) {
                b.a(null, null, 3);
            }
            return null;
        }
        try {
            // Only the three getString keys are required; method, callback id and the last two use
            // optString, so an absent one becomes an empty string, and p.a(p) then rejects an
            // empty method name.
            return p.a().b(json.getString(StringResolver.resolve("")))
                           .d(json.getString(StringResolver.resolve("")))
                           .a(json.getString(StringResolver.resolve("")))
                           .c(method)
                           .e(callbackId)
                           .f(json.optString(StringResolver.resolve("")))
                           .g(json.optString(StringResolver.resolve("")))
                           .a();
        } catch (JSONException e) {
            i.b(StringResolver.resolve(""), e);
            if (b != null) {
                b.a(bridgeName, method, 1);
            }
            return p.a(callbackId, -1);
        }
    }

    @Nullable
    private g b(String namespace) {
        // A null or empty namespace, or one equal to the configured e, selects the default
        // dispatcher; any other goes to h and gives null if absent.
        if (TextUtils.equals(namespace, e) || TextUtils.isEmpty(namespace)) {
            return g;
        }
        return h.get(namespace);
    }

    @AnyThread
    public abstract void a(String code);

    /**
     * Overridable hook that also receives the message; by default the message is ignored.
     */
    public void a(String result, @Nullable p message) {
        a(result);
    }

    public final void b(String data, p message) {
        if (f) {
            return;
        }
        // Without a callback id there is nowhere to send the result, so it is only logged.
        if (TextUtils.isEmpty(message.f)) {
            i.a(StringResolver.resolve("") + data);
            return;
        }
        // The shape check throws only when i's debug flag is on; otherwise the reply is still
        // sent.
        if (!data.startsWith(StringResolver.resolve("")) || !data.endsWith(StringResolver.resolve(""))) {
            i.a(new IllegalArgumentException(StringResolver.resolve("") + data));
        }
        i.a(StringResolver.resolve("") + message.f);
        a(StringResolver.resolve("") + message.f + StringResolver.resolve("") + data +
                  StringResolver.resolve(""), message);
    }

    /**
     * Callable from any thread; the first f check avoids posting, and the second inside run()
     * catches a close between post and run.
     */
    public void invokeMethod(final String json) {
        if (f) {
            return;
        }
        i.a(StringResolver.resolve("") + json);
        d.post(new Runnable() {

            public void run() {
                if (a.this.f) {
                    return;
                }
                p message = null;
                try {
                    // Malformed JSON leaves message null; p.a(null) is then true and the method
                    // returns with no reply, since no callback id is known.
                    message = a.a(a.this, new JSONObject(json));
                } catch (JSONException e) {
                    i.b(StringResolver.resolve(""), e);
                }
                if (p.a(message)) {
                    i.a(StringResolver.resolve("") + message);
                    if (message != null) {
                        // The error code is the message's own status, e.g. -1 when a required
                        // field was missing.
                        String result = LogFormatter.describeError(new r(message.a_4, StringResolver.resolve("")));
                        b(result, message);
                    }
                    return;
                }
                a(message);
            }
        });
    }

}
