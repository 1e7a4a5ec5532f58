/*
 * Holds the current activity by weak reference, so it never keeps an activity alive; a() gives
 * null once cleared or collected.
 */
package com.ironsource.sdk.controller;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The activity the SDK currently shows in. */
public final class c {

    private WeakReference<Activity> a = new WeakReference<>(null);

    public final void a(Activity activity) {
        a = new WeakReference<>(activity);
    }

    public final Activity a() {
        return a.get();
    }

    public final void b() {
        a.clear();
    }
}
