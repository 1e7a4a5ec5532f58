/*
 * Sends each tracking event from a background task on TaskExecutor, wrapped as a one-event list.
 * It reads the app's cached settings to pick the channel: fill strategy 1 sends over TCP, and any
 * other value or no settings at all goes over HTTP.
 */
package com.anythink.core.common.report;

import android.content.Context;

import com.anythink.core.cache.CacheManager;
import com.anythink.core.cache.SettingsConfig;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdInfo;
import com.anythink.core.common.model.AdInfoEnvelope;
import com.anythink.core.common.report.upload.EventRequest;
import com.anythink.core.common.request.AdErrorRequest;
import com.anythink.core.common.request.RequestCallback;
import com.anythink.core.common.util.thread.TaskExecutor;

import java.util.Collections;
import java.util.List;

/**
 * Uploads an ad's tracking events: over HTTP ({@link AdErrorRequest}), or over TCP ({@link EventRequest}) when the
 * settings ask for it.
 */
public final class EventTracker {

    private static EventTracker instance;
    private final Context context;

    private EventTracker(Context context) {
        // The application context is kept so the singleton does not hold a caller's activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the same instance and ignore their
     * argument.
     */
    public static synchronized EventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EventTracker(context);
        }
        return instance;
    }

    public void track(final int type, final AdInfo adInfo) {
        // The settings lookup and the send run on the executor, not on the caller's thread.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<AdInfoEnvelope> events = Collections.singletonList(new AdInfoEnvelope(type, adInfo));
                SettingsConfig settings = CacheManager.getInstance(context).loadEntry(SdkInitManager.getInstance().getAppId());
                // Settings that are missing for the app id also fall through to HTTP.
                if (settings != null && settings.getFillStrategy() == 1) {
                    new EventRequest(events).sendAsync(null);
                } else {
                    // No callback is passed, so the result of the upload is not observed here.
                    new AdErrorRequest(context, type, events).load(0, (RequestCallback) null);
                }
            }
        });
    }
}
