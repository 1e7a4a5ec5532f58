package com.applovin.impl.sdk.utils;

import com.app.resources.StringResolver;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.applovin.impl.sdk.l;

/**
 * Runs while a full-screen ad shows; when the user swipes the app away it broadcasts the "app killed" action to the
 * SDK's receivers. The host activity starts it, the ad's presenter stops it when the ad closes.
 */
public class AppKilledService extends Service {
    public static final String ACTION_APP_KILLED = StringResolver.resolve("");

    private static l sdk;

    public static void start(Context context, l sdkInstance) {
        sdk = sdkInstance;
        context.startService(new Intent(context, AppKilledService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (sdk != null) {
            sdk.ah().sendBroadcast(new Intent(ACTION_APP_KILLED), null);
        }
        stopSelf();
    }
}
