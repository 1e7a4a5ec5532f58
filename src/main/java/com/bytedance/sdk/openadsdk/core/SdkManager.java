package com.bytedance.sdk.openadsdk.core;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.adnet.AdNetSdk;
import com.bytedance.sdk.openadsdk.core.report.ReportCallback;
import com.bytedance.sdk.openadsdk.core.report.SettingsManager;
import com.bytedance.sdk.openadsdk.eventcache.EventTracker;
import com.bytedance.sdk.openadsdk.eventcache.EventTrackerApi;
import com.bytedance.sdk.openadsdk.executor.EventMonitorCallback;
import com.bytedance.sdk.openadsdk.executor.ThreadPoolManager;
import com.bytedance.sdk.openadsdk.multipro.storage.CrossProcessDataClient;
import com.bytedance.sdk.openadsdk.report.EventUploader;
import com.bytedance.sdk.openadsdk.resource.NetworkInfoProvider;
import com.bytedance.sdk.openadsdk.tracking.TrackingManager;
import com.bytedance.sdk.openadsdk.tracking.TrackingService;

import glare.flashlight.best.flashlight.R;

/**
 * The SDK's facade: its start, its context, settings, event logger and reporters.
 */
public class SdkManager {
    private static volatile Context context;
    private static volatile ReportCallback settings;
    private static final EventUploader eventReporter = new EventUploader(false);
    private static final EventUploader syncEventReporter = new EventUploader(true);
    private static final o<com.bytedance.sdk.openadsdk.d.a> adEventUploader = new o<>();
    private static com.bytedance.sdk.openadsdk.d.c<com.bytedance.sdk.openadsdk.d.a> adEventQueue;

    /** Starts the SDK: storage, settings, network stack and config sync, thread pool monitor, events, tracking and the web cache. */
    public static void init(Application application) {
        context = application.getApplicationContext();
        CrossProcessDataClient.init(context);
        settings = new SettingsManager();
        settings.loadSettings();
        AdNetSdk.setEnvironment(new NetworkInfoProvider(context));
        AdNetSdk.init(context, application, false);
        ThreadPoolManager.monitorCallback = new EventMonitorCallback();
        EventTracker.getDefault().loadEvents();
        TrackingManager.getInstance().reloadPending();
        com.bytedance.sdk.openadsdk.core.widget.webview.cache.WebResourceCache.clearCache();
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context a() {
        return context;
    }

    /** Gives the SDK its context where it runs without the app's start (an ad screen in another process). */
    public static void a(Context component) {
        if (context == null && component != null) {
            context = component.getApplicationContext();
        }
    }

    /** The ad event queue: events are stored, then sent in batches by {@link com.bytedance.sdk.openadsdk.d.p}. */
    public static synchronized com.bytedance.sdk.openadsdk.d.c<com.bytedance.sdk.openadsdk.d.a> c() {
        if (adEventQueue == null) {
            com.bytedance.sdk.openadsdk.d.g store = new com.bytedance.sdk.openadsdk.d.g(context);
            com.bytedance.sdk.openadsdk.d.h.b config = com.bytedance.sdk.openadsdk.d.h.b.a();
            com.bytedance.sdk.openadsdk.d.h.a online = () -> com.bytedance.sdk.openadsdk.utils.t.a(context);
            adEventQueue = new com.bytedance.sdk.openadsdk.d.c<>(store, adEventUploader, config, online,
                    new com.bytedance.sdk.openadsdk.d.p("tt_ad_events", "AdEvents", store, adEventUploader, config, online));
        }
        return adEventQueue;
    }

    /** The ad event uploader. */
    public static o<com.bytedance.sdk.openadsdk.d.a> f() {
        return adEventUploader;
    }

    /** The tracking-URL service. */
    public static TrackingService g() {
        return TrackingManager.getInstance();
    }

    /** The address of the ad server (the app setting {@code ad_server_url}). */
    public static String getServerUrl() {
        return context.getString(R.string.ad_server_url);
    }

    /** The ad server's API of the web offline resources. */
    public static NetApi getNetApi() {
        return NetApi.INSTANCE;
    }

    public static ReportCallback getSettings() {
        return settings;
    }

    /** The settings under their short name. */
    public static ReportCallback h() {
        return settings;
    }

    public static EventTrackerApi getEventLogger() {
        return EventTracker.getDefault();
    }

    public static EventUploader getEventReporter() {
        return eventReporter;
    }

    public static EventUploader getSyncEventReporter() {
        return syncEventReporter;
    }
}
