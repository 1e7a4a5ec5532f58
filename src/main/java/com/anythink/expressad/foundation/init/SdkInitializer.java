/*
 * Singleton that starts the SDK. init keeps the application Context and shares it with AppContext,
 * sets up the request layer and schedules a short delayed main-thread call. When a parameter map
 * is given, it also builds the config, restores two stored keys into CommonConfig, starts
 * ReportTask on a new thread and prepares storage. ReportTask reports back by posting Messages to
 * the main-thread handler, whose what codes match the MSG_ constants.
 */
package com.anythink.expressad.foundation.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.anythink.expressad.foundation.request.queue.RequestManager;
import com.anythink.expressad.foundation.settings.CommonConfig;
import com.anythink.expressad.foundation.util.DeviceUtils;
import com.anythink.expressad.foundation.util.FileUtils;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.foundation.util.StorageUtil;
import com.app.resources.text.StringDecoder;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class SdkInitializer {
    private static final String LOG_TAG = StringDecoder.resolve("");
    private Context appContext;
    private String appKey;
    private int mode;
    private boolean initDone;
    private String sdkName = "";
    private String versionName = "";
    private static SdkInitializer instance = null;
    public final int MSG_START = 1;
    public final int MSG_LIST = 2;
    public final int MSG_FILE = 3;
    public final int MSG_CACHE = 4;
    public final int MSG_SUMMARY = 5;
    public final int MSG_EXTRA = 6;
    /**
     * Bound to the main Looper, so messages posted from ReportTask's worker thread are handled on
     * the UI thread; exceptions inside are logged rather than thrown.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            try {
                switch (message.what) {
                    case 2:
                        if (message.obj instanceof List) {

                        }
                        break;
                    case 3:
                        // Code 3 carries a File; its contents are read and split only when the
                        // text is not empty.
                        File file = (File) message.obj;
                        if (file != null) {
                            String fileToString = FileUtils.readFileToString(file);
                            if (!TextUtils.isEmpty(fileToString)) {
                                fileToString.split(StringDecoder.resolve(""));
                            }
                        }
                        break;
                    case 4:
                        String str = (String) message.obj;
                        if (!TextUtils.isEmpty(str)) {
                            return;
                        }
                        break;
                    case 6:
                        Object obj = message.obj;
                        break;
                }
            } catch (Exception e) {
                Logger2.log(StringDecoder.resolve(""), e.getMessage());
            }
        }
    };

    private SdkInitializer() {
    }

    /**
     * Static accessor that lets ReportTask read the Context; it returns null before init has set
     * it.
     */
    public static Context getContext(SdkInitializer sdkInitializer) {
        return sdkInitializer.appContext;
    }

    public static synchronized SdkInitializer getInstance() {
        SdkInitializer sdkInitializer;
        synchronized (SdkInitializer.class) {
            if (instance == null) {
                instance = new SdkInitializer();
            }
            sdkInitializer = instance;
        }
        return sdkInitializer;
    }

    // Copies the two stored values into CommonConfig unless both are already set
    private static void restoreAppKeys(Context context) {
        try {
            // Both values default to empty, and empty is what gets copied when the preferences
            // hold nothing.
            String str = "";
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.resolve(""), 0);
            String str2 = "";
            if (sharedPreferences != null) {
                str2 = sharedPreferences.getString(StringDecoder.resolve(""), "");
                str = sharedPreferences.getString(StringDecoder.resolve(""), "");
            }
            // Both CommonConfig values are overwritten together, and only when both are empty. For
            // example, if PRIMARY_VALUE is set and SECONDARY_VALUE is empty, nothing is copied, so
            // values already set in code take precedence over stored ones.
            if (TextUtils.isEmpty(CommonConfig.PRIMARY_VALUE) && TextUtils.isEmpty(CommonConfig.SECONDARY_VALUE)) {
                CommonConfig.PRIMARY_VALUE = str2;
                CommonConfig.SECONDARY_VALUE = str;
            }
        } catch (Throwable th) {
            // Throwable is caught, so even errors here do not stop initialization.
            Logger2.logError(LOG_TAG, th.getMessage(), th);
        }
    }

    private static String getSdkVersion() {
        return com.anythink.expressad.out.SdkInfo.VERSION;
    }

    /**
     * Runs the same startup sequence as the second half of init and then sets initDone.
     */
    private void startSdkTasks() {
        AppContext.getInstance();
        AppContext.getInstance();
        AppContext.getInstance();
        AppContext.getInstance().initConfig();
        restoreAppKeys(this.appContext.getApplicationContext());
        new Thread(new ReportTask(this)).start();
        StorageUtil.init(this.appContext);
        this.initDone = true;
    }

    private void startBackgroundTask() {
        new Thread(new ReportTask(this)).start();
    }

    private static void initConfig() {
        AppContext.getInstance();
        AppContext.getInstance();
        AppContext.getInstance();
        AppContext.getInstance().initConfig();
    }

    public final void init(Map map, Context context) {
        // A null context makes init do nothing at all.
        if (context != null) {
            // Keeping the application Context rather than the one passed in avoids holding on to a
            // short-lived component such as an Activity.
            this.appContext = context.getApplicationContext();
            AppContext.getInstance().setContext(this.appContext);
            RequestManager.init(this.appContext);
            // Runs 300 ms later on the main thread and receives the caller's original context, not
            // the application one.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    DeviceUtils.runOnMainThread(context);
                }
            }, 300L);
            // A null map stops after the Context and request setup: config, stored keys, reporting
            // and storage are skipped, and initDone stays false.
            if (map == null) {
                return;
            }
            AppContext.getInstance();
            AppContext.getInstance();
            AppContext.getInstance();
            AppContext.getInstance().initConfig();
            restoreAppKeys(this.appContext.getApplicationContext());
            // The report task reads appContext through getContext, so it is started only after
            // appContext has been set above.
            new Thread(new ReportTask(this)).start();
            StorageUtil.init(this.appContext);
            this.initDone = true;
        }
    }

    public final void cancelMessages() {
        Handler handler = this.handler;
        if (handler != null) {
            // Passing null removes every pending message and callback on this handler, including
            // reports still queued by ReportTask. The 300 ms runnable from init was posted on a
            // separate Handler and is not removed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
