/*
 * Writes to Android's log under one fixed tag and puts the caller's tag in brackets in front of
 * each message, so tag "FileManager" with message "x" becomes "[FileManager] x". The two-argument
 * instance methods a and b log only when verbose output is on. The others, statics included,
 * always log, and the statics need no SDK instance.
 */
package com.applovin.impl.sdk;

import android.util.Log;

/**
 * The SDK's logger: debug output only when verbose logging is on, warnings and errors always.
 */
public class t {
    private static final String TAG = "AppLovinSdk";

    private final l a;

    public t(l sdk) {
        this.a = sdk;
    }

    /**
     * Whether verbose output is on.
     */
    public boolean a() {
        // Verbose output counts as off whenever J() returns null.
        return a.J() != null && a.J().d();
    }

    public void a(String tag, String message) {
        if (a()) {
            Log.d(TAG, "[" + tag + "] " + message);
        }
    }

    public void b(String tag, String message) {
        if (a()) {
            Log.i(TAG, "[" + tag + "] " + message);
        }
    }

    /**
     * Unlike the two-argument a, this overload always logs, at error level.
     */
    public void a(String tag, String message, Throwable th) {
        b(tag, message, th);
    }

    public void b(String tag, String message, Throwable th) {
        Log.e(TAG, "[" + tag + "] " + message, th);
    }

    public void c(String tag, String message) {
        Log.i(TAG, "[" + tag + "] " + message);
    }

    public void d(String tag, String message) {
        Log.w(TAG, "[" + tag + "] " + message);
    }

    public void e(String tag, String message) {
        Log.e(TAG, "[" + tag + "] " + message);
    }

    public static void c(String tag, String message, Throwable th) {
        Log.e(TAG, "[" + tag + "] " + message, th);
    }

    public static void f(String tag, String message) {
        Log.d(TAG, "[" + tag + "] " + message);
    }

    public static void h(String tag, String message) {
        Log.w(TAG, "[" + tag + "] " + message);
    }

    public static void i(String tag, String message) {
        Log.e(TAG, "[" + tag + "] " + message);
    }
}
