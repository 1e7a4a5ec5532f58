/*
 * Keeps placement configurations in an in-memory map keyed by app id plus placement id, backed by
 * a string copy in shared preferences. loadConfig reads memory first, then preferences. saveConfig
 * writes both stores. requestConfig fetches a fresh configuration on the main thread through
 * SlotRequest and reports it through LoadCallback. When an older config exists, a countdown of its
 * ttl can hand that old config back first, and the network answer then arrives as a late success.
 * PlacementUpdateTracker marks carry across calls and force the next request past the cached
 * answer.
 */
package com.anythink.core.cache;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.PlacementUpdateTracker;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.entity.NetworkConfig;
import com.anythink.core.common.request.RequestCallback;
import com.anythink.core.common.request.SlotRequest;
import com.anythink.core.common.util.Logger2;
import com.anythink.core.common.util.PrefUtil;
import com.app.resources.StringResolver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton; every caller shares one map, so a config saved by one request is what
 * later loadConfig and getCachedConfig calls see.
 */
public class ConfigCache {
    public static final String TAG = "";
    private static ConfigCache instance;
    private Context context;
    /**
     * Keys are the plain concatenation appId + placementId, so every method that reads or writes
     * must build the key the same way.
     */
    private ConcurrentHashMap<String,PlacementConfig> configs = new ConcurrentHashMap<>();

    private ConfigCache(Context context) {
        this.context = context;
    }

    /**
     * Static accessor the anonymous callbacks below use to reach the stored context instead of
     * capturing a separate one.
     */
    public static Context getContext(ConfigCache cache) {
        return cache.context;
    }

    /**
     * Only the context passed on the first call is kept; contexts passed on later calls are
     * ignored.
     */
    public static synchronized ConfigCache getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigCache.class) {
                if (instance == null) {
                    instance = new ConfigCache(context);
                }
            }
        }
        return instance;
    }

    private void clearConfigs() {
        configs.clear();
    }

    /**
     * Resolves a config from memory, falling back to the persisted string; returns null when
     * neither store has one or the stored text fails to parse.
     */
    public PlacementConfig loadConfig(String placementId) {
        String appId = SdkInitManager.getInstance().getAppId();
        // A null app id is normalized before concatenation, otherwise the key would begin with the
        // text "null" and never match saved entries.
        if (appId == null) {
            appId = "";
        }

        if (configs.containsKey(appId+placementId)) {
            return configs.get(appId+placementId);
        }
        // The preferences key is the same appId + placementId prefix followed by a resolved
        // suffix, matching what saveConfig writes.
        String configStr = PrefUtil.getString(context, StringResolver.resolve(""),appId+placementId+StringResolver.resolve(""),"");
        if (!TextUtils.isEmpty(configStr)) {
            PlacementConfig config = PlacementConfig.parseConfig(configStr);
            // A parse failure is not cached, so the next call parses the stored string again.
            if (config != null) {
                configs.put(appId+placementId,config);
            }
            return config;
        }
        Logger2.info(TAG, StringResolver.resolve("")+appId+placementId+StringResolver.resolve(""));
        return null;
    }

    /**
     * Wipes the whole resolved preferences file; the in-memory map is left as is, and any
     * exception or error from the preferences call is swallowed.
     */
    public void clearPreferences() {
        Context context = this.context;
        String sharedIdKey = StringResolver.resolve("");

        if (context != null) {
            try {
                context.getSharedPreferences(sharedIdKey, Context.MODE_PRIVATE)
                        .edit().clear().apply();
            } catch (Exception | Error ignored) {
            }
        }
    }

    /**
     * Always replaces the in-memory entry, even when the persisted string is empty. An empty
     * stored string makes loadConfig's isEmpty check treat the placement as absent once memory is
     * cleared.
     */
    public void saveConfig(Context context,String placementId,PlacementConfig config,String configStr) {
        String appId = SdkInitManager.getInstance().getAppId();
        if (appId == null) {
            appId = "";
        }
        synchronized (this) {
            this.configs.put(appId+placementId,config);
        }
        if (TextUtils.isEmpty(configStr)) {
            configStr = "";
        }
        PrefUtil.putString(context, StringResolver.resolve(""),appId+placementId+StringResolver.resolve(""),configStr);
    }

    /**
     * Posts all work to the main thread through runOnMain, then takes one of two paths: with an
     * old config it can fall back to that config, and without one every failure becomes onError.
     */
    public void requestConfig(final PlacementConfig oldConfig, final String appId, final String appKey, final String placementId, final LoadCallback callback) {
        SdkInitManager.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                String oldExtraData = null;
                if (oldConfig != null) {
                    oldExtraData = oldConfig.getExtraData();
                }
                Map<String,Object> deviceParams = SdkInitManager.getInstance().getPlacementParams(placementId);
                SlotRequest request;
                RequestCallback requestCallback;

                if (oldConfig != null) {
                    // The cached config is returned without any network call only when all three
                    // hold: the device parameters equal those stored in the old config, the config
                    // is not ready-to-show, and the tracker has no mark for this placement.
                    if (deviceParams.equals(oldConfig.getExtraParams()) && !oldConfig.isReadyToShow()) {
                        // Parameters unchanged and no forced update: answer with the cached config
                        if (!PlacementUpdateTracker.getInstance().isMarked(getContext(ConfigCache.this), placementId)) {
                            if (callback != null) {
                                callback.onSuccess(oldConfig);
                            }
                            return;
                        }
                    }
                    Logger2.info(TAG, StringResolver.resolve(""));

                    // A one-element array acts as a mutable flag the anonymous timer and callback
                    // can share. It turns true once the old config has been delivered as a
                    // fallback, and from then on a fresh result may only arrive through
                    // onLateSuccess.
                    final boolean[] list = new boolean[1];

                    // The ttl serves as both the duration and the interval, and onTick does
                    // nothing, so only onFinish matters. For example, with a ttl of 3000 and no
                    // reply within 3000 ms, onFinish delivers the old config and sets the flag.
                    long countdown = oldConfig.getTtl();
                    final CountDownTimer timer = new CountDownTimer(countdown, countdown) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            Logger2.debug(TAG, StringResolver.resolve(""));
                            list[0] = true;
                            if (callback != null) {
                                callback.onSuccess(oldConfig);
                            }
                        }
                    };
                    // A ttl of zero skips the timer and delivers the old config at once, so any
                    // later network config reaches the caller only through onLateSuccess.
                    if (countdown == 0) {
                        list[0] = true;
                        if (callback != null) {
                            callback.onSuccess(oldConfig);
                        }
                    } else {
                        Logger2.debug(TAG, StringResolver.resolve(""));
                        timer.start();
                    }
                    // The old config's extra data goes into the request; in the other branch this
                    // value stays null.
                    request = new SlotRequest(getContext(ConfigCache.this), appId, appKey, placementId, oldExtraData, deviceParams);
                    requestCallback = new RequestCallback() {
                        @Override
                        public void onLoadStart(int requestType) {

                        }

                        @Override
                        public void onLoadFinish(int requestType, Object result) {
                            String configStr;
                            // A fetch timestamp is added to the JSON before it is stored. If the
                            // result is not valid JSON, the raw string is passed on unchanged and
                            // parseConfig decides whether it is usable.
                            try {
                                JSONObject json = new JSONObject((String) result);
                                json.put(StringResolver.resolve(""), System.currentTimeMillis());
                                configStr = json.toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                configStr = (String) result;
                            }

                            final PlacementConfig config = PlacementConfig.parseConfig(configStr);
                            if (config != null) {
                                // The full string is persisted only when the load type is 1;
                                // otherwise an empty string is stored and the config lives in
                                // memory only.
                                saveConfig(getContext(ConfigCache.this), placementId, config, config.getLoadType() == 1 ? configStr : "");
                                // A cache count of 1 marks the placement, so the next
                                // requestConfig skips the cached answer and fetches again.
                                if (config.getCacheCount() == 1) {
                                    PlacementUpdateTracker.getInstance().mark(getContext(ConfigCache.this), placementId);
                                }
                            }

                            // The timer is cancelled on the main thread so its fallback cannot
                            // fire after this result has been handled.
                            SdkInitManager.getInstance().runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    Logger2.debug(TAG, StringResolver.resolve(""));
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                }
                            });

                            // When the fallback was already delivered, only a successfully parsed
                            // config is reported, as a late success. Otherwise the new config goes
                            // to onSuccess, or an error is built when parsing failed.
                            if (list[0]) {
                                if (callback != null && config != null) {
                                    callback.onLateSuccess(config);
                                }
                            } else {
                                if (config != null) {
                                    if (callback != null) {
                                        callback.onSuccess(config);
                                    }
                                } else if (callback != null) {
                                    callback.onError(ErrorCode.getErrorCode(StringResolver.resolve(""),"", StringResolver.resolve("")));
                                }
                            }
                        }

                        @Override
                        public void onLoadError(int requestType, String message, AdError error) {
                            Logger2.error(TAG, StringResolver.resolve("") + message);
                            // For one resolved error code combined with any of three platform
                            // codes, the current time is stored in preferences under appId +
                            // placementId + appKey.
                            if (StringResolver.resolve("").equals(error.getCode())) {
                                if (StringResolver.resolve("").equals(error.getPlatformCode()) || StringResolver.resolve("").equals(error.getPlatformCode()) || StringResolver.resolve("").equals(error.getPlatformCode())) {
                                    String key = appId + placementId + appKey;
                                    Logger2.error(TAG, StringResolver.resolve("") + error.getPlatformCode() + StringResolver.resolve("") + error.getPlatformMSG() + StringResolver.resolve("") + key);
                                    PrefUtil.putLong(getContext(ConfigCache.this), StringResolver.resolve(""), key, System.currentTimeMillis());
                                }
                            }

                            SdkInitManager.getInstance().runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    Logger2.debug(TAG, StringResolver.resolve(""));
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                }
                            });

                            // After a network error, the caller still gets the old config as a
                            // success, unless the timer already delivered it.
                            if (list[0]) {
                                return;
                            }
                            if (callback != null) {
                                callback.onSuccess(oldConfig);
                            }
                        }

                        @Override
                        public void onLoadCanceled(int requestType) {
                            // A cancelled request falls back to the old config the same way,
                            // delivering it only if it was not sent already.
                            if (!list[0]) {
                                if (callback != null) {
                                    callback.onSuccess(oldConfig);
                                }
                            }
                        }
                    };

                } else {
                    // With no old config there is no fallback timer: the request carries null
                    // extra data, and each outcome maps directly to onSuccess or onError.
                    request = new SlotRequest(getContext(ConfigCache.this), appId, appKey, placementId, oldExtraData, deviceParams);
                    requestCallback = new RequestCallback() {
                        @Override
                        public void onLoadStart(int requestType) {

                        }

                        @Override
                        public void onLoadFinish(int requestType, Object result) {
                            String configStr;
                            try {
                                JSONObject json = new JSONObject((String) result);
                                json.put(StringResolver.resolve(""), System.currentTimeMillis());
                                configStr = json.toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                configStr = (String) result;
                            }
                            // The saving and marking rules match the old-config branch; the only
                            // difference is that a parse failure reports an error, since there is
                            // nothing to fall back to.
                            PlacementConfig variable = PlacementConfig.parseConfig(configStr);

                            if (variable != null) {
                                saveConfig(getContext(ConfigCache.this), placementId, variable, variable.getLoadType() == 1 ? configStr : "");
                                if (variable.getCacheCount() == 1) {
                                    PlacementUpdateTracker.getInstance().mark(getContext(ConfigCache.this), placementId);
                                }
                                if (callback != null) {
                                    callback.onSuccess(variable);
                                }
                            } else if (callback != null) {
                                callback.onError(ErrorCode.getErrorCode(StringResolver.resolve(""),"", StringResolver.resolve("")));
                            }
                        }

                        @Override
                        public void onLoadError(int requestType, String message, AdError error) {
                            Logger2.error(TAG, StringResolver.resolve("") + message);
                            if (StringResolver.resolve("").equals(error.getCode())) {
                                if (StringResolver.resolve("").equals(error.getPlatformCode()) || StringResolver.resolve("").equals(error.getPlatformCode()) || StringResolver.resolve("").equals(error.getPlatformCode())) {
                                    String key = appId + placementId + appKey;
                                    Logger2.error(TAG, StringResolver.resolve("") + error.getPlatformCode() + StringResolver.resolve("") + error.getPlatformMSG() + StringResolver.resolve("") + key);
                                    PrefUtil.putLong(getContext(ConfigCache.this), StringResolver.resolve(""), key, System.currentTimeMillis());
                                    // In debug mode the same error is also written to Logcat along
                                    // with the app id, app key and placement id.
                                    if (SdkInitManager.getInstance().isDebugMode()) {
                                        Log.e(StringResolver.resolve(""), StringResolver.resolve("") + appId + StringResolver.resolve("") + appKey + StringResolver.resolve("") + placementId + StringResolver.resolve(""));
                                    }
                                }
                            }

                            if (callback != null) {
                                callback.onError(error);
                            }
                        }

                        @Override
                        public void onLoadCanceled(int requestType) {
                            // Cancellation is reported as a generated error, because this branch
                            // has no previous config to return.
                            if (callback != null) {
                                callback.onError(ErrorCode.getErrorCode(StringResolver.resolve(""),"", StringResolver.resolve("")));
                            }
                        }
                    };
                }
                // Loads the request built by whichever branch ran; the callback chosen above
                // decides how each outcome reaches LoadCallback.
                request.load(0, requestCallback);
            }
        });
    }

    /**
     * onSuccess can carry either a fresh or an old config. onLateSuccess is called only from the
     * old-config branch, after the fallback has already been delivered.
     */
    public interface LoadCallback {
        void onError(AdError error);

        void onSuccess(PlacementConfig config);

        void onLateSuccess(PlacementConfig config);
    }

    /**
     * Looks in memory only and never reads preferences, so it returns null for a placement that
     * was persisted but not yet loaded.
     */
    public PlacementConfig getCachedConfig(String placementId) {
        String appId = SdkInitManager.getInstance().getAppId();
        return configs.get(appId+placementId);
    }

    /**
     * Goes through a snapshot of all cached configs and picks those whose getLoadRetry value, as a
     * string, equals the argument; for example, a value of 5 matches "5". The network configs of
     * each match are joined into one list, which is empty when nothing matches.
     */
    public List<NetworkConfig> getPlacementItems(String placementId) {
        if (configs == null) {
            return null;
        }
        List<PlacementConfig> configList = new ArrayList<>();
        configList.addAll(configs.values());

        List<NetworkConfig> result = new ArrayList<>();
        for (PlacementConfig config : configList) {
            if(TextUtils.equals(String.valueOf(config.getLoadRetry()), placementId)) {
                List<NetworkConfig> configList1 = config.getNetworkConfigs();
                if (configList1 != null) {
                    result.addAll(configList1);
                }
            }
        }
        return result;
    }
}
