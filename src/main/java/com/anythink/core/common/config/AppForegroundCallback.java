/*
 * Counts started activities and turns a background-to-foreground change into one settings check
 * through SdkInitManager; only onActivityStarted and onActivityStopped do any work.
 */
package com.anythink.core.common.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows whether the app is in the foreground; when it comes back there, the app settings are fetched again
 * if they are due.
 */
public final class AppForegroundCallback implements Application.ActivityLifecycleCallbacks {

    private int startedActivities;
    private boolean foreground;

    /**
     * Passing true means the first activity start triggers no settings check.
     */
    public AppForegroundCallback(boolean foreground) {
        this.foreground = foreground;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // Only the first start after the app was in the background asks for settings; with two
        // activities opening, the second start finds foreground already true and skips it.
        if (!foreground) {
            foreground = true;
            SdkInitManager sdk = SdkInitManager.getInstance();
            sdk.updateSettingIfExists(activity.getApplicationContext(), sdk.getAppId(), sdk.getAppKey());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // Clamped at zero so a stop with no counted start can't leave the count negative and delay
        // the next foreground change.
        if (startedActivities <= 0) {
            startedActivities = 0;
            foreground = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
