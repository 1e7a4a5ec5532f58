/*
 * Tracks the current top activity and forwards each lifecycle callback it receives to the
 * registered listeners. The constructor registers with the Application, the create and resume
 * callbacks update a weak reference that a() reads, and listeners may be added or removed while
 * events are being delivered.
 */
package com.applovin.impl.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities: it knows the one on top and hands each lifecycle event to its listeners.
 */
public class a_2 extends ActivityLifecycleManager {
    /**
     * Copy-on-write list: each loop iterates a snapshot. A listener that adds or removes listeners
     * during a callback causes no ConcurrentModificationException, and its change applies from the
     * next event.
     */
    private final List<com.applovin.impl.sdk.utils.a> a = new CopyOnWriteArrayList<>();
    /**
     * Weak, so tracking never keeps an activity alive. a() returns null before any create or
     * resume event, or once the activity has been collected.
     */
    private WeakReference<Activity> b = new WeakReference<>(null);

    public a_2(Context context) {
        // Only an Application context registers the callbacks. With any other context this
        // instance receives no events and a() stays null.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    public void a(com.applovin.impl.sdk.utils.a listener) {
        a.add(listener);
    }

    public void b(com.applovin.impl.sdk.utils.a listener) {
        a.remove(listener);
    }

    public Activity a() {
        return b.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        b = new WeakReference<>(activity);
        for (com.applovin.impl.sdk.utils.a listener : a) listener.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        b = new WeakReference<>(activity);
        for (com.applovin.impl.sdk.utils.a listener : a) listener.onActivityResumed(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (com.applovin.impl.sdk.utils.a listener : a) listener.onActivityStarted(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (com.applovin.impl.sdk.utils.a listener : a) listener.onActivityPaused(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The destroyed activity is not cleared from b here, so a() can still return it until it
        // is collected or another activity is created or resumed.
        for (com.applovin.impl.sdk.utils.a listener : a) listener.onActivityDestroyed(activity);
    }
}
