/*
 * Gives each SDK task a tag, the core object, the core's logger and application context, and a
 * flag set at construction. The logging helpers send every message under the tag, and the task
 * manager logs a throwing task under it too.
 */
package com.applovin.impl.sdk.e;

import android.content.Context;

import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.t;

/**
 * The base of the SDK's tasks: a named runnable with its SDK, its context and logging under its tag.
 */
public abstract class a implements Runnable {
    private final String a;
    public final l b_3;
    private final t c;
    private final Context d;
    private final boolean e;

    public a(String tag, l sdk) {
        this(tag, sdk, false);
    }

    public a(String tag, l sdk, boolean skipOnShutdown) {
        this.a = tag;
        this.b_3 = sdk;
        // The logger and context are taken from the core once, so the core must have built them
        // before any task is made.
        this.c = sdk.A();
        this.d = sdk.K();
        this.e = skipOnShutdown;
    }

    public void a(String message) {
        c.a(a, message);
    }

    public void a(String message, Throwable th) {
        c.b(a, message, th);
    }

    public void b(String message) {
        c.b(a, message);
    }

    public void c(String message) {
        c.d(a, message);
    }

    public void d(String message) {
        c.e(a, message);
    }

    public l d() {
        return b_3;
    }

    public String e() {
        return a;
    }

    public Context f() {
        return d;
    }

    public boolean g() {
        return e;
    }
}
