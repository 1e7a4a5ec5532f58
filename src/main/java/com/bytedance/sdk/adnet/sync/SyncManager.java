package com.bytedance.sdk.adnet.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.adnet.AdNetSdk;
import com.bytedance.sdk.adnet.config.NetworkGuard;
import com.bytedance.sdk.adnet.config.UrlRewriter;
import com.bytedance.sdk.adnet.core.DefaultRetryPolicy;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.adnet.request.JsonObjectRequest;
import com.bytedance.sdk.adnet.utils.Logger;
import com.bytedance.sdk.adnet.utils.NetworkUtils;
import com.bytedance.sdk.adnet.utils.ProcessUtils;
import com.bytedance.sdk.adnet.utils.UrlBuilder;
import com.bytedance.sdk.adnet.utils.WeakHandler;
import com.bytedance.sdk.openadsdk.executor.PriorityRunnable;
import com.bytedance.sdk.openadsdk.executor.ThreadPoolManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SyncManager implements UrlRewriter, WeakHandler.Callback {

    private static SyncManager instance;
    private final Context context;
    private final boolean isMainProcess;
    private volatile boolean testMode = false;

    private boolean firstRun = true;
    private boolean requestPending = false;
    private long lastSyncTime = 0L;
    private long lastAttemptTime = 0L;
    private AtomicBoolean running = new AtomicBoolean(false);

    private volatile boolean initialized = false;

    public final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);


    private SyncManager(Context context, boolean isMainProcess) {
        this.context = context;
        this.isMainProcess = isMainProcess;
    }

    public static SyncManager getInstance(Context context) {
        synchronized (SyncManager.class) {
            if (instance == null) {
                boolean z = ProcessUtils.isMainProcess(context);
                instance = new SyncManager(context.getApplicationContext(), z);
                AdNetSdk.setListener(instance);
            }
            return instance;
        }
    }

    public static void refresh(Context context) {
        SyncManager current = instance;
        if (current != null) {
            if (ProcessUtils.isMainProcess(context)) {
                current.sync(true);
            } else {
                current.sync();
            }
        }
    }

    private boolean syncFirstUrl() {
        final String[] urls = getUrls();
        if (urls != null && urls.length != 0) {
            requestAt(0);
        }
        return false;
    }

    private void requestAt(final int index) {
        String[] urls = getUrls();
        if (urls == null || urls.length <= index) {
            sendResult(102);
            return;
        }
        final String url = urls[index];
        if (TextUtils.isEmpty(url)) {
            sendResult(102);
            return;
        }
        try {
            String urlWithParams = buildUrl(url);
            if (TextUtils.isEmpty(urlWithParams)) {
                sendResult(102);
                return;
            }
            new JsonObjectRequest(
                    0,
                    urlWithParams, new JSONObject(),
                    new m.a<JSONObject>() {
                        @Override
                        public void a(m<JSONObject> response) {
                            JSONObject job = response.a;
                            String message = null;
                            if (job != null) {
                                try {
                                    message = job.getString(StringResolver.resolve(""));
                                } catch (Exception unused) {
                                }
                            }
                            if (StringResolver.resolve("").equals(message)) {
                                try {
                                    if (parseResponse(job)) {
                                        sendResult(101);
                                    } else {
                                        requestAt(index + 1);
                                    }
                                    return;
                                } catch (Exception unused2) {
                                    requestAt(index + 1);
                                    return;
                                }
                            }
                            requestAt(index + 1);
                        }

                        @Override
                        public void b(m<JSONObject> response) {
                            requestAt(index + 1);
                        }
                    }).setRetryPolicy(new DefaultRetryPolicy().setTimeout(10000).setRetryCount(0)).build(AdNetSdk.createRequestQueue(context));
        } catch (Throwable th) {
            String error = StringResolver.resolve("") + th;
            Logger.debug(StringResolver.resolve(""), error);
            sendResult(102);
        }
    }

    private boolean parseResponse(Object object) throws Exception {
        JSONObject jSONObject = null;
        if (object instanceof String) {
            String result = (String) object;
            if (TextUtils.isEmpty(result)) {
                return false;
            }
            JSONObject jSONObject2 = new JSONObject(result);
            String string = jSONObject2.getString(StringResolver.resolve(""));
            if (!StringResolver.resolve("").equals(string)) {
                return false;
            }
            jSONObject = jSONObject2;
        } else if (object instanceof JSONObject) {
            jSONObject = (JSONObject) object;
        }
        if (jSONObject == null) {
            return false;
        }
        JSONObject data = jSONObject.getJSONObject(StringResolver.resolve(""));
        synchronized (this) {
            SharedPreferences.Editor edit = context.getSharedPreferences(StringResolver.resolve(""), Context.MODE_PRIVATE).edit();
            long currentTimeMillis = System.currentTimeMillis();
            edit.putLong(StringResolver.resolve(""), currentTimeMillis);
            edit.apply();
        }
        // Hand the received config data to the config handler
        if (NetworkGuard.getInstance().getConfigManager() != null) {
            NetworkGuard.getInstance().getConfigManager().saveConfig(data);
        }
        return true;
    }

    private String buildUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String prefix = StringResolver.resolve("");
        String suffix = StringResolver.resolve("");
        Address locationByGeo = AdNetSdk.getEnvironment().getLocation(context);

        UrlBuilder uriBuilder = new UrlBuilder(prefix + url + suffix);
        if (locationByGeo != null && locationByGeo.hasLatitude() && locationByGeo.hasLongitude()) {
            double latitude = locationByGeo.getLatitude();
            uriBuilder.addParam(StringResolver.resolve(""), latitude);
            double longitude = locationByGeo.getLongitude();
            uriBuilder.addParam(StringResolver.resolve(""), longitude);

            String cityName = locationByGeo.getLocality();
            if (!TextUtils.isEmpty(cityName)) {
                String encodedCity = Uri.encode(cityName);
                uriBuilder.addParam(StringResolver.resolve(""), encodedCity);
            }
        }

        if(testMode){
            uriBuilder.addParam(StringResolver.resolve(""), 1);
        }

        try {
            String abi = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? Build.CPU_ABI : Build.SUPPORTED_ABIS[0];
            uriBuilder.addParam(StringResolver.resolve(""), abi);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        int appId = AdNetSdk.getEnvironment().getAppId();
        uriBuilder.addParam(StringResolver.resolve(""), appId);

        String appTeam = AdNetSdk.getEnvironment().getAppTeam();
        uriBuilder.addParam(StringResolver.resolve(""), appTeam);

        String appName = AdNetSdk.getEnvironment().getAppName();
        uriBuilder.addParam(StringResolver.resolve(""), appName);

        int appVersion = AdNetSdk.getEnvironment().getAppVersion();
        uriBuilder.addParam(StringResolver.resolve(""), appVersion);

        String version = AdNetSdk.getEnvironment().getVersion();
        uriBuilder.addParam(StringResolver.resolve(""), version);
        return uriBuilder.toString();
    }

    private void sendResult(int i) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessage(i);
        }
    }

    @Override
    public String rewriteUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                url = NetworkGuard.getInstance().rewriteUrl(url);
            } catch (Throwable ignored) {
            }
            return url;
        }
        try {
            if (isMainProcess) {
                loadLastSync();
            } else {
                refreshConfig();
            }
            url = NetworkGuard.getInstance().rewriteUrl(url);
        } catch (Throwable ignored) {
        }
        return url;
    }

    @Override
    public void handleMessage(Message message) {
        String tag;
        String msg;
        switch (message.what) {
            case 102:
                this.requestPending = false;
                if (this.firstRun) {
                    sync();
                    tag = StringResolver.resolve("");
                    msg = StringResolver.resolve("");
                    Logger.debug(tag, msg);
                    break;
                } else {
                    tag = StringResolver.resolve("");
                    msg = StringResolver.resolve("");
                    Logger.debug(tag, msg);
                    break;
                }
            case 101:
                this.requestPending = false;
                this.lastSyncTime = System.currentTimeMillis();
                tag = StringResolver.resolve("");
                msg = StringResolver.resolve("");
                Logger.debug(tag, msg);
                if (this.firstRun) {
                    sync();
                    break;
                }
                break;
            default:
                return;
        }
        this.running.set(false);
    }

    private void scheduleSync(boolean forceSync) {
        if (requestPending) {
            return;
        }
        if (firstRun) {
            firstRun = false;
            lastSyncTime = 0L;
            lastAttemptTime = 0L;
        }
        // 3 hours when forced, 12 hours otherwise
        long minInterval = forceSync
                ? 10800000L
                : 43200000L;
        long now = System.currentTimeMillis();
        // not retry within 2 minutes
        if (now - lastSyncTime > minInterval
                && now - lastAttemptTime > 120000) {
            boolean hasConnection = NetworkUtils.isNetworkAvailable(context);
            if(!initialized || hasConnection) {
                requestSync(hasConnection);
            }
        }
    }

    public void sync() {
        sync(false);
    }

    public synchronized void sync(boolean forceSync) {
        if(isMainProcess) {
            scheduleSync(forceSync);
        } else if(lastSyncTime <= 0L) {
            try {
                ThreadPoolManager.executeBase(new PriorityRunnable(StringResolver.resolve("")) {
                    @Override
                    public void run() {
                        SyncManager.this.refreshConfig();
                    }
                });
            } catch (Throwable ex) {
            }
        }
    }

    public synchronized void refreshConfig() {
        if (System.currentTimeMillis() - lastSyncTime > 3600000) {
            lastSyncTime = System.currentTimeMillis();
            try {
                if (NetworkGuard.getInstance().getConfigManager() != null) {
                    NetworkGuard.getInstance().getConfigManager().restoreConfig();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public boolean requestSync(final boolean forceSync) {
        String str = StringResolver.resolve("") + running.get();
        Logger.debug(StringResolver.resolve(""), str);
        if (running.compareAndSet(false, true)) {
            if(forceSync) {
                lastAttemptTime = System.currentTimeMillis();
            }
            ThreadPoolManager.executeBase(new PriorityRunnable(StringResolver.resolve("")) {
                @Override
                public void run() {
                    doSync(forceSync);
                }
            });
            return true;
        }
        Logger.debug(StringResolver.resolve(""), StringResolver.resolve(""));
        return false;
    }

    public synchronized void loadLastSync() {
        if(initialized) {
            return;
        }
        initialized = true;
        Context applicationContext = context;
        long lastSyncTime = applicationContext.getSharedPreferences(StringResolver.resolve(""), Context.MODE_PRIVATE).getLong(StringResolver.resolve(""), 0L);
        long now = System.currentTimeMillis();
        if (lastSyncTime > now) {
            lastSyncTime = now;
        }
        this.lastSyncTime = lastSyncTime;
        if (NetworkGuard.getInstance().getConfigManager() != null) {
            NetworkGuard.getInstance().getConfigManager().loadFromCache();
        }
    }

    public void doSync(boolean forceSync) {
        Logger.debug(StringResolver.resolve(""), StringResolver.resolve(""));
        loadLastSync();
        requestPending = true;
        if (!forceSync) {
            handler.sendEmptyMessage(102);
        } else {
            try {
                syncFirstUrl();
            } catch (Exception e) {
                running.set(false);
            }
        }
    }

    public String[] getUrls() {
        String[] remoteUrls = AdNetSdk.getEnvironment().getUrls();
        if (remoteUrls == null || remoteUrls.length <= 0) {
            return new String[0];
        }
        return remoteUrls;
    }

}
