/*
 * Builder for a bridge: public fields filled by chained setters, then b() checks them and
 * constructs q.
 */
package com.bytedance.sdk.openadsdk.g.a;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.app.resources.StringResolver;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 框架创建时的配置属性
 */
public class j {

    /**
     * 网页，可以为空
     */
    public WebView a;

    public Context e;

    public h d;

    /**
     * 框架实现，没有网页时使用
     */
    public a b;

    /**
     * 是否开启调试
     */
    public boolean f;

    public com.bytedance.sdk.openadsdk.jsbridge.RuleCallbacks.BlockChecker p;

    /**
     * Makes q fetch a RuleRepository and is passed into each permission evaluation.
     */
    public boolean h_3;

    public String c = StringResolver.resolve("");

    /**
     * 监控回调
     */
    public m i;

    /**
     * Key for the repository lookup in q and the bridge's default namespace.
     */
    public String k = StringResolver.resolve("");

    /**
     * Both sets go to the UrlFilter constructor; LinkedHashSet keeps insertion order.
     */
    public final Set<String> l = new LinkedHashSet<>();

    public final Set<String> m = new LinkedHashSet<>();

    public boolean n;

    public boolean o;

    public boolean g;

    public n j;

    public j() {
    }

    public j(@NonNull WebView webView) {
        this.a = webView;
    }

    /**
     * Requires a WebView, n or an implementation b; a WebView also needs a non-empty namespace c;
     * adapter d is always required. Otherwise IllegalArgumentException.
     */
    private void c() {
        if ((a == null && !n && b == null)
            || (TextUtils.isEmpty(c) && a != null)

            || d == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
    }

    /**
     * @return this
     */
    public j a() {
        // Sets o so that g allows every call without the filter.
        o = true;
        return this;
    }

    public j a(@NonNull l adapter) {
        // The adapter is wrapped in h, which d holds.
        this.d = h.a(adapter);
        return this;
    }

    /**
     * @param namespace 名称
     * @return this
     */
    public j a(@NonNull String namespace) {
        this.c = namespace;
        return this;
    }

    /**
     * 是否支持调试模式
     *
     * @param debug 是/否
     * @return this
     */
    public j a(boolean debug) {
        this.f = debug;
        return this;
    }

    /**
     * @param strict 是/否
     * @return this
     */
    public j b(boolean strict) {
        this.g = strict;
        return this;
    }

    /**
     * 按照配置创建框架对象
     *
     * @return 新的框架
     */
    public q b() {
        // Validation runs first, so an invalid configuration never reaches q.
        c();
        return new q(this);
    }
}
