/*
 * Forwards activity resume to the handler's e and pause to its d, passing the activity along;
 * every other lifecycle callback does nothing.
 */
package com.ironsource.sdk.d;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Hands the app's activity pauses and resumes to the SDK. */
public final class a implements Application.ActivityLifecycleCallbacks {

    private final c a;

    public a(c sdk) {
        this.a = sdk;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        a.e(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        a.d(activity);
    }

    /**
     * Created, started, stopped, save-state and destroyed events are ignored, so only pause and
     * resume reach the SDK.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
