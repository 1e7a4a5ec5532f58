/*
 * Holds the bridge methods registered by name, synchronous ones in c and factories for
 * asynchronous ones in d. a(p, f) looks up the name, obtains a permission Decision from the
 * UrlFilter (or ALLOW when builder.o was set), and runs the method; its result's flag tells the
 * bridge whether the data string is sent now. Asynchronous instances stay in f until their
 * callback sends the reply through bridge j. Messages whose rule check throws RuleException are
 * kept in e.
 */
package com.bytedance.sdk.openadsdk.g.a;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.jsbridge.Decision;
import com.bytedance.sdk.openadsdk.jsbridge.LogFormatter;
import com.bytedance.sdk.openadsdk.jsbridge.RuleManager;
import com.bytedance.sdk.openadsdk.jsbridge.RuleRepository;
import com.bytedance.sdk.openadsdk.jsbridge.UrlFilter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class g implements RuleManager.Listener {


    /**
     * Synchronous methods by name; a(p, f) runs entries that are e or c instances.
     */
    private final Map<String, b> c;

    /**
     * Factories by name; each call gets a fresh instance from its factory.
     */
    private final Map<String, d.b> d;

    /**
     * Messages whose permission check threw RuleException; only appended to here.
     */
    private final List<p> e;

    /**
     * In-flight asynchronous instances, referenced until their callback fires.
     */
    private final Set<d> f;

    private final UrlFilter b;

    private final m g_3;

    private final h a;

    private final com.bytedance.sdk.openadsdk.g.a.a j;

    /**
     * From builder.o, which j.a() sets; when true every call is allowed without the filter.
     */
    private final boolean i_3;

    private final boolean h;

    {
        c = new HashMap<>();
        d = new HashMap<>();
        e = new ArrayList<>();
        f = new HashSet<>();
    }

    /**
     * Registers this as a listener on the new filter and hands it the builder's checker.
     */
    public g(@NonNull j builder, @NonNull com.bytedance.sdk.openadsdk.g.a.a bridge,
             @Nullable RuleRepository rules) {
        this.j = bridge;
        this.a = builder.d;
        this.b = new UrlFilter(rules, builder.l, builder.m);
        this.b.addListener(this);
        this.b.setChecker(builder.p);
        this.g_3 = builder.i;
        this.h = builder.h_3;
        this.i_3 = builder.o;
    }

    public static com.bytedance.sdk.openadsdk.g.a.a a(g dispatcher) {
        return dispatcher.j;
    }

    public static h b(g dispatcher) {
        return dispatcher.a;
    }

    public static Set c(g dispatcher) {
        return dispatcher.f;
    }


    public static final class a {
        /**
         * 为 true 时结果立即返回给网页
         */
        public boolean a;

        /**
         * 相关的数据
         */
        public String b;

        private a(boolean success, @NonNull String data) {
            this.a = success;
            this.b = data;
        }
    }

    @Nullable
    @MainThread
    public a a(@NonNull final p message, @NonNull f context) throws Exception {
        // The synchronous map is searched first; a name found there as an e or c never reaches the
        // factory map.
        b method = c.get(message.d);
        try {
            if (method != null) {
                Decision decision = b(context.b, method);
                context.d = decision;
                // A null decision means denied: monitor code 1, then r(-1) is thrown for the
                // bridge to turn into an error reply.
                if (decision == null) {
                    if (g_3 != null) {
                        g_3.a(context.b, message.d, 1);
                    }
                    i.a(StringResolver.resolve("") + message);
                    throw new r(-1);
                }
                if (method instanceof e) {
                    i.a(StringResolver.resolve("") + message);
                    return a(message, (e) method, context);
                }
                if (method instanceof c) {
                    i.a(StringResolver.resolve("") + message);
                    return a(message, (c) method, decision);
                }
            }
            d.b factory = d.get(message.d);
            if (factory != null) {
                d asyncMethod = factory.a();
                asyncMethod.a(message.d);
                Decision decision = b(context.b, asyncMethod);
                context.d = decision;
                if (decision == null) {
                    i.a(StringResolver.resolve("") + message);
                    // The instance is finished before throwing, so it cannot complete later.
                    asyncMethod.d();
                    throw new r(-1);

                }
                i.a(StringResolver.resolve("") + message);
                return a(message, asyncMethod, context);
            }
        } catch (RuleRepository.RuleException ex) {
            i.a(StringResolver.resolve("") + message, ex);
            e.add(message);
            return new a(false, LogFormatter.emptyString());
        }
        // Neither map matched: monitor code 2 and null, which the bridge answers with code -2.
        if (g_3 != null) {
            g_3.a(context.b, message.d, 2);
        }
        i.b(StringResolver.resolve("") + message + StringResolver.resolve(""));
        return null;
    }

    @MainThread
    @NonNull
    private a a(@NonNull final p message, @NonNull final d method, @NonNull f context) throws Exception {
        // Added before invoking so that a later completion still has a live instance; each
        // callback removes it after replying.
        f.add(method);
        method.a(a(message.e, method), context, new d.a() {

            @SuppressWarnings("unchecked")
            public void a(@Nullable Object data) {
                if (j == null) {
                    return;
                }
                // The result passes through the h adapter and then LogFormatter.format before
                // being sent to the message's callback id.
                j.b(LogFormatter.format(g.this.a.a(data)), message);
                g.this.f.remove(method);
            }

            @SuppressWarnings("unchecked")
            public void a(@Nullable Throwable error) {
                if (j == null) {
                    return;
                }
                j.b(LogFormatter.describeError(error), message);
                g.this.f.remove(method);
            }
        });
        return new a(false, LogFormatter.emptyString());
    }

    @MainThread
    @NonNull
    private a a(@NonNull p message, @NonNull e method,
                @NonNull f params) throws Exception {
        Object data = method.a(a(message.e, (b) method), params);
        // Flag true: the bridge sends this string at once.
        return new a(true, LogFormatter.format(a.a(data)));
    }

    @MainThread
    @NonNull
    private a a(p message, c method, Decision decision) throws Exception {
        method.a(message, new s(message.d, decision, new s.a() {
        }));
        return new a(false, LogFormatter.emptyString());
    }

    @SuppressWarnings("unchecked")
    private Object a(String json, b method) throws JSONException {
        final Type type = a(method)[0];
        return a.a(json, type);
    }

    @NonNull
    private static Type[] a(Object object) {
        Type superClass = object.getClass().getGenericSuperclass();
        if (superClass == null) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }
        return ((ParameterizedType) superClass).getActualTypeArguments();
    }

    /**
     * Domain is the bridge name stored in the context by a.a(p).
     */
    private Decision b(String domain, b method) {
        if (i_3) {
            return Decision.ALLOW;
        }
        return b.evaluate(h, domain, method);
    }

    /**
     * 注册新的异步函数
     *
     * @param method 函数
     */
    public void a(String name, @NonNull d.b method) {
        // The name is set on each new instance in a(p, f); registering the same name again
        // replaces the factory.
        d.put(name, method);
        i.a(StringResolver.resolve("") + name);
    }

    /**
     * 注册新的同步函数
     *
     * @param method 函数
     */
    public void a(String name, @NonNull e<?, ?> method) {
        // The name is set on the method first, so the permission evaluation sees it.
        method.a(name);
        c.put(name, method);
        i.a(StringResolver.resolve("") + name);
    }
}
