/*
 * Static entry point for the networking layer. It holds the global environment, URL rewriter,
 * enabled flag and cache directory, creates request queues, and starts configuration sync. init
 * needs a non-null context: it initializes the network guard, then runs a sync in the sync
 * process, or in any non-main process when its flag is true. In the main process it creates the
 * SyncManager singleton, which registers itself as the URL rewriter. getEnvironment throws until
 * setEnvironment has been called, so the environment must be set before anything builds sync URLs.
 */
package com.bytedance.sdk.adnet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.adnet.config.NetworkGuard;
import com.bytedance.sdk.adnet.config.NetworkInfoApi;
import com.bytedance.sdk.adnet.config.UrlRewriter;
import com.bytedance.sdk.adnet.core.NetClient;
import com.bytedance.sdk.adnet.core.NetLog;
import com.bytedance.sdk.adnet.core.RequestQueue;
import com.bytedance.sdk.adnet.core.RequestQueueFactory;
import com.bytedance.sdk.adnet.face.IHttpStack;
import com.bytedance.sdk.adnet.sync.SyncManager;
import com.bytedance.sdk.adnet.utils.Logger;
import com.bytedance.sdk.adnet.utils.ProcessUtils;
import com.bytedance.sdk.openadsdk.executor.PriorityRunnable;
import com.bytedance.sdk.openadsdk.executor.ThreadPoolManager;

import java.io.File;

public class AdNetSdk {

    public static NetClient requestQueue;

    /**
     * Defaults to true; this class only stores it and reports it through isEnabled.
     */
    private static boolean enabled = true;

    private static String cacheDir;

    private static NetworkInfoApi environment;

    private static UrlRewriter listener;

    /**
     * Throws instead of returning null, so callers such as the sync URL builder fail at once when
     * setEnvironment was never called.
     */
    public static NetworkInfoApi getEnvironment() {
        if (environment == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        return environment;
    }

    public static RequestQueue createRequestQueue(Context context, IHttpStack iHttpStack, int i2) {
        return RequestQueueFactory.newRequestQueue(context, iHttpStack, i2);
    }

    public static RequestQueue createRequestQueue(Context context) {
        return RequestQueueFactory.newRequestQueue(context);
    }


    /**
     * When z is true, non-main processes also load the stored sync time and sync; the dedicated
     * sync process always does.
     */
    public static void init(final Context context, Application application, boolean z) {
        if (context == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        NetworkGuard.getInstance().init(context, ProcessUtils.isMainProcess(context));

        if (ProcessUtils.isSyncProcess(context) || (!ProcessUtils.isMainProcess(context) && z)) {
            SyncManager.getInstance(context).loadLastSync();
            SyncManager.getInstance(context).sync();
        }

        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }
        // In the main process this only creates the singleton, which registers itself via
        // setListener; fetching waits for later sync calls.
        SyncManager.getInstance(context);
    }

    /**
     * Despite the name, this schedules a background load of the stored sync time followed by
     * SyncManager.refresh, which forces a sync in the main process (3-hour minimum gap) and runs a
     * plain sync elsewhere. The application context is captured so the task does not keep the
     * activity.
     */
    public static void trimCaches(Activity activity) {
        if (activity == null) {
            return;
        }
        final Context applicationContext = activity.getApplicationContext();
        ThreadPoolManager.executeBase(new PriorityRunnable(StringResolver.resolve("")) {
            @Override
            public void run() {
                SyncManager.getInstance(applicationContext).loadLastSync();
                SyncManager.getInstance(applicationContext);
                SyncManager.refresh(applicationContext);
            }
        });
    }

    public static void setListener(UrlRewriter listener) {
        AdNetSdk.listener = listener;
    }

    public static void setEnvironment(NetworkInfoApi environment) {
        AdNetSdk.environment = environment;
    }

    public static void setEnabled(boolean enabled) {
        AdNetSdk.enabled = enabled;
    }

    /**
     * Resolved lazily: the first call creates a subdirectory under the app cache and remembers its
     * absolute path. If that throws, the error is logged and the current value, possibly null, is
     * returned.
     */
    public static String getCachePath(Context context) {
        try {
            if (TextUtils.isEmpty(cacheDir)) {
                File file = new File(context.getCacheDir(), StringResolver.resolve(""));
                file.mkdirs();
                cacheDir = file.getAbsolutePath();
            }
        } catch (Throwable th) {
            NetLog.error(th, StringResolver.resolve(""), new Object[0]);
        }
        return cacheDir;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Only resets the logger level to DEFAULT.
     */
    public static void flushLogs() {
        Logger.setLevel(Logger.Level.DEFAULT);
    }

    public static UrlRewriter getListener() {
        return listener;
    }
}
