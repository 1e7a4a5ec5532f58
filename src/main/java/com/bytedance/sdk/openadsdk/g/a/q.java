/*
 * Public front end: construction from j picks the bridge implementation (JsBridge2 when a WebView
 * is set, otherwise builder.b), initialises it, and sets the process-wide debug and formatter
 * flags. Registration methods forward each method to the bridge's default dispatcher g.
 */
package com.bytedance.sdk.openadsdk.g.a;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.jsbridge.JsBridge2;
import com.bytedance.sdk.openadsdk.jsbridge.LogFormatter;
import com.bytedance.sdk.openadsdk.jsbridge.RuleManager;
import com.bytedance.sdk.openadsdk.jsbridge.RuleRepository;

import java.util.ArrayList;
import java.util.List;

public class q {

    private o f;

    private final List<n> e;

    private volatile boolean g;

    @NonNull
    private final j d;

    @Nullable
    private final WebView c;

    @NonNull
    private final a b;
    {
        e = new ArrayList<>();
    }

    public q(j builder) {
        this.d = builder;
        RuleRepository repository = null;
        // The repository is fetched only when h_3 is set and the static RuleManager a has been
        // assigned; otherwise null is passed.
        if (builder.h_3 && a != null) {
            repository = a.get(builder.k);
        }
        this.b = builder.a != null ? new JsBridge2() : builder.b;
        this.b.a(builder, repository);
        this.c = builder.a;
        
        // Added even when builder.j is null.
        e.add(builder.j);
        
        // Both flags are global, so the last q constructed decides them.
        i.a(builder.f);
        
        LogFormatter.setEnabled(builder.g);
    }
    
    public static RuleManager a;
    
    public static j a(@NonNull WebView webView) {
        return new j(webView);
    }

    /**
     * When g is true this raises IllegalStateException in debug mode only; registration still
     * proceeds.
     */
    private void a() {
        if (g) {
            i.a(new IllegalStateException(StringResolver.resolve("")));
        }
    }

    public q a(String name, @NonNull d.b method) {
        return a(name, null, method);
    }

    public q a(String name, @NonNull e<?, ?> method) {
        return a(name, null, method);
    }

    @NonNull
    @UiThread
    public q a(@NonNull String name, @Nullable String namespace, @NonNull d.b method) {
        a();
        b.g.a(name, method);
        if (f != null) {
            f.a(name);
        }

        return this;
    }

    @NonNull
    @UiThread
    public q a(@NonNull String name, @Nullable String namespace, @NonNull e<?, ?> method) {
        a();
        b.g.a(name, method);
        if (f != null) {
            f.a(name);
        }
        return this;
    }
}
