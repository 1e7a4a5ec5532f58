/*
 * Keeps process-wide SDK state in one lazily created instance: app id and key, the session key,
 * per-placement tokens, custom and per-placement parameters, the area code and debug flags, most
 * of them mirrored into preferences through PrefUtil and reloaded by getters when the field is
 * empty. init must run first; it stores the ids, counts days since first open, registers a
 * broadcast receiver and activity lifecycle callbacks, and queues session, timer, status and
 * settings work on TaskExecutor. Session keys and placement tokens are lower-hex digests of a seed
 * plus an id and the current time; updateSession reuses the stored key while it is still within
 * the configured validity window. Static check methods inspect the app's manifest, and
 * scanNetworkAdapters runs them for each adapter class it finds in the dex file, logging whether
 * it is fully integrated.
 */
package com.anythink.core.common.config;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AreaCode;
import com.anythink.core.api.DeviceInfoCallback;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.api.IExHandler;
import com.anythink.core.cache.CacheManager;
import com.anythink.core.cache.ConfigCache;
import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.cache.SettingsConfig;
import com.anythink.core.capping.FrequencyCapper;
import com.anythink.core.common.AdCacheStore;
import com.anythink.core.common.BaseAdLoader;
import com.anythink.core.common.ExtraInfoManager;
import com.anythink.core.common.StatusManager;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdCandidate2;
import com.anythink.core.common.model.AdInfo;
import com.anythink.core.common.report.EventTracker;
import com.anythink.core.common.report.ReportHelper;
import com.anythink.core.common.report.ReportManager;
import com.anythink.core.common.request.RequestCallback;
import com.anythink.core.common.request.SlotRequest;
import com.anythink.core.common.stats.Reporter;
import com.anythink.core.common.network.LoadReporter;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.DigestUtil;
import com.anythink.core.common.util.Logger2;
import com.anythink.core.common.util.PrefUtil;
import com.anythink.core.common.util.TrackingInfoHelper;
import com.anythink.core.common.util.concurrent.TaskExecutor;
import com.app.resources.StringResolver;

import dalvik.system.DexFile;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the SDK initialization state, settings and session tokens.
 */
public final class SdkInitManager {

    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;
    /**
     * Single shared instance, created on first call to the synchronized getInstance.
     */
    private static SdkInitManager instance;
    /**
     * Class name that createExHandler loads by reflection; if loading fails, extHandler stays
     * null.
     */
    private final String exHandlerClassName = StringResolver.resolve("");
    /**
     * Set to the current time by updateSession when it starts a new type-0 session. init resets it
     * to 0 just before the background task that calls updateSession and then initLaunchTimer, so a
     * zero there means no new session was started in this run.
     */
    public long startTime = 0;
    /**
     * Set after the first createExHandler attempt whether or not it succeeded, so the reflective
     * load is tried at most once per process.
     */
    private boolean handlerLoaded = false;
    /**
     * In-memory copy of a preference value; getCachedSettings reloads it from preferences whenever
     * it is empty, and it also seeds session keys and tokens.
     */
    private String cachedSettings;
    private String cachedConfig;
    /**
     * Time of the first init ever, read from preferences and written only when no value was stored
     * yet.
     */
    private long firstInstallTime = 0;
    /**
     * Calendar-day count since firstInstallTime, computed in init; 1 on the first day and 0 before
     * init runs.
     */
    private long daysSinceFirstOpen = 0;
    /**
     * Compared with the device's Android id in isDeviceMatch; empty means no device matches.
     */
    private String expectedDeviceId;
    private String userId;
    private String userKey;
    /**
     * Holds one of two StringResolver values chosen by setDebugStatus; empty until that is called.
     */
    private String debugStatus = "";
    /**
     * Set to true by the first init that gets a context and non-empty ids, and never reset here,
     * so every later init returns immediately.
     */
    private boolean initialized;
    private boolean debugEnabled;
    private IExHandler extHandler;
    private String cachedUserData;
    /**
     * JSON object mapping placement id to token. updateSession replaces it with an empty object on
     * each new session, or restores it from preferences while the stored session is still valid.
     */
    private JSONObject tokenMap;
    /**
     * Zero means not loaded yet; getAreaCode and isAreaCodeMatch then read the stored value from
     * preferences.
     */
    private int areaCode = 0;
    private String appId;
    private String appKey;
    private String sessionKey;
    private Location location;
    /**
     * Only ever 1 or 2; setApiMode maps every other value to 1.
     */
    private int apiMode = 1;
    /**
     * Bound to the main looper; runOnMain, postDelayed and cancelDelayed all post through it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used as a set of permission names: values are always true and only key presence is checked.
     * Null means none were set.
     */
    private Map<String, Boolean> requiredPermissions;
    /**
     * Per-placement parameter maps; getPlacementParams lays them over customParams.
     */
    private ConcurrentHashMap<String, Map<String, Object>> placementExtras = new ConcurrentHashMap<>();
    /**
     * Parameters shared by all placements, also holding the user id and user key under their own
     * keys, which getUserId and getUserKey read back.
     */
    private ConcurrentHashMap<String, Object> customParams = new ConcurrentHashMap<>();
    /**
     * Result of checkDebugFile; together with debugEnabled it decides isDebugMode.
     */
    private boolean debugFileFound;
    private final String logTag = StringResolver.resolve("");

    /**
     * File name prefixed with a separator, looked up by checkDebugFile in both the external and
     * the internal files directory.
     */
    private final String cacheFileName = File.separator + StringResolver.resolve("");

    private boolean switchEnabled = true;

    // placement - classMap
    private ConcurrentHashMap<String, List<String>> networkClassMap = new ConcurrentHashMap<>();

    /**
     * setExtraList keeps this list and its JSON copy in step; the JSON copy is null whenever the
     * list is null or empty.
     */
    private List<String> extraList;
    private JSONArray extraListJson;

    private int status;

    // config store
    private Reporter configStore;

    /**
     * Private so that every caller goes through getInstance.
     */
    private SdkInitManager() {
    }

    /**
     * Creates a token for the placement and stores it with the other tokens.
     */
    private String createToken(String placementId) {

        // Called from getToken, with the lock held, when no token is stored for the placement. The
        // seed is the cached settings string, or, when that is empty, the Android id plus a unique
        // id with a random suffix of 0 to 9999999. Example: seed "abc", placement "p1", no suffix
        // and time 42 give the digest of "abcp142".
        Logger2.log(logTag, placementId + StringResolver.resolve(""));

        String token = getCachedSettings();

        String appended;
        if (TextUtils.isEmpty(token)) {
            token = DeviceInfo.getAndroidId(context) + DeviceInfo.getUniqueId();
            // The random suffix is added only in the device-id case, so two calls with equal ids
            // and equal times still give different tokens.
            appended = "" + new Random().nextInt(10000000);
        } else {
            appended = "";
        }

        long timeMillis = System.currentTimeMillis();

        token = DigestUtil.digestLowerHex(token + placementId + appended + timeMillis);

        try {
            // getToken creates tokenMap before calling here; a failing put is ignored and the
            // token is still returned and reported.
            tokenMap.put(placementId, token);
        } catch (Exception e) {
            // ignore
        }

        // The whole map is persisted after each new token so that updateSession can restore it
        // while the session stays valid.
        PrefUtil.putString(context, StringResolver.resolve(""), StringResolver.resolve(""), tokenMap.toString());

        Logger2.log(logTag, StringResolver.resolve("") + token);

        // The event carries the random suffix only when the seed came from device ids; with cached
        // settings present it passes null.
        ReportHelper.sendInfoEvent(placementId, StringResolver.resolve(""), !TextUtils.isEmpty(getCachedSettings()) ? null : appended, String.valueOf(timeMillis));

        return token;
    }

    private void requestConfigRefresh() {
        // StartupTask receives this instance and runs on the executor, not on the caller's thread.
        TaskExecutor.getInstance().execute(new StartupTask(this));
    }

    /**
     * Unregisters any earlier receiver, then registers a new SdkBroadcastReceiver for a single
     * action. Each step swallows its own errors, so a failed unregister does not stop the new
     * registration and a failed registration leaves init running.
     */
    private void resetReceiver() {
        try {
            BroadcastReceiver receiver = networkReceiver;
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
            // Cleared even when unregistering threw, so no stale receiver is unregistered twice.
            networkReceiver = null;
        } catch (Throwable throwable) {
            // ignore
        }

        try {
            networkReceiver = new SdkBroadcastReceiver(this);

            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringResolver.resolve(""));
            context.registerReceiver(networkReceiver, intentFilter);

        } catch (Throwable throwable) {
            // ignore
        }
    }

    private BroadcastReceiver networkReceiver;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized SdkInitManager getInstance() {
        if (instance == null) {
            instance = new SdkInitManager();
        }
        return instance;
    }

    /**
     * Runs on the executor from init because it touches storage. It needs the context to be set;
     * without one, or on any error, the flag ends up false.
     */
    private void checkDebugFile() {
        boolean debugFileFound = false;

        if (context != null) {
            try {
                File externalFile = context.getExternalFilesDir(null);
                debugFileFound = new File(externalFile, cacheFileName).exists()
                        || new File(context.getFilesDir(), cacheFileName).exists();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        this.debugFileFound = debugFileFound;
    }

    /**
     * Returns local midnight of the timestamp's day using the default time zone, so differences
     * between two results count calendar days.
     */
    private static long startOfDay(long timestamp) {
        Date date = new Date(timestamp);
        //noinspection deprecation
        return new Date(date.getYear(), date.getMonth(), date.getDate()).getTime();
    }

    /**
     * init SDK, not load third parties.
     */
    public synchronized void init(final Context context, final String appId, final String appKey) {
        // A null context leaves all state untouched; empty ids return only after the context is
        // stored, so preference-backed getters can still work.
        if (context == null) {
            return;
        }

        this.context = context.getApplicationContext();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            return;
        }
        if (initialized) {
            // inited.
            return;
        }
        // Set before the try block, so an exception during init still leaves the instance marked
        // as initialized.
        initialized = true;

        try {

            long now = System.currentTimeMillis();
            firstInstallTime = PrefUtil.getLong(context, StringResolver.resolve(""), StringResolver.resolve(""), 0L);
            if (firstInstallTime == 0) {
                firstInstallTime = now;
                PrefUtil.putLong(context, StringResolver.resolve(""), StringResolver.resolve(""), firstInstallTime);
            }
            // Example: first init at 23:00 on one day and now at 01:00 the next day; the midnights
            // differ by 86400000 ms, giving 1 + 1 = 2.
            daysSinceFirstOpen = (startOfDay(now) - startOfDay(firstInstallTime)) / 86400000L + 1;

            // Cleared so that initLaunchTimer, run later on the background task, sees a non-zero
            // value only if updateSession started a new session in this run.
            startTime = 0;

            FrequencyCapper.getInstance(context.getApplicationContext()).flushCache();

            final Context applicationContext = context.getApplicationContext();
            this.context = applicationContext;

            this.appId = appId;
            // Persisting the ids lets getAppId and getAppKey recover them from preferences when
            // the fields are empty.
            PrefUtil.putString(applicationContext, StringResolver.resolve(""), StringResolver.resolve(""), appId);
            this.appKey = appKey;
            PrefUtil.putString(this.context, StringResolver.resolve(""), StringResolver.resolve(""), this.appKey);

            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    checkDebugFile();
                }
            });

            resetReceiver();

            // The steps run in this order on one task: updateSession may set startTime, which
            // initLaunchTimer reads next. An exception in any step skips the remaining ones,
            // including the CrashHandler install.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        ReportManager.getInstance().init(applicationContext);

                        updateSession(applicationContext, appId, 0);
                        initLaunchTimer(context);
                        initPlacementTimer(applicationContext);

                        CrashHandler.getInstance(applicationContext).install();
                    } catch (Exception e) {
                        // ignore
                    }

                }
            });

            // isMainProcess reports whether the process named after the package currently has
            // foreground importance; the result is passed to the lifecycle callback.
            final boolean hasRegInternalReceiver = isMainProcess(SdkInitManager.this.context);
            final AppForegroundCallback lifeCycleCallback = new AppForegroundCallback(hasRegInternalReceiver);

            ((Application) SdkInitManager.this.context).registerActivityLifecycleCallbacks(lifeCycleCallback);
            // Posted on the main handler and run 5 seconds after init returns.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo.initUserAgent(applicationContext);
                }
            }, 5000);

            requestConfigRefresh();

            // status Manager refresh
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    StatusManager.getInstance().init(SdkInitManager.this.getContext());
                }
            });

            // createExHandler is called first because extHandler is only set by it; the handler is
            // used only when the reflective load succeeded.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    createExHandler();

                    if (extHandler != null) {
                        extHandler.initDeviceInfo(context);
                    }

                    ConfigCache.getInstance(applicationContext).clearPreferences();
                }
            });

            // Runs last inside the try block; any exception before it skips this step without any
            // report.
            syncSettings(context, appId, appKey);

        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * set location
     */
    public synchronized void setLocation(Location location) {
        // Synchronized setter; getLocation reads the field without the lock.
        this.location = location;
    }

    /**
     * set area code
     *
     * @param areaCode
     */
    public void setAreaCode(AreaCode areaCode) {
        // Stores and persists the code; a stored value of 0 makes the getters read preferences
        // again on every call.
        this.areaCode = areaCode.getAreaCode();
        PrefUtil.putInt(context, StringResolver.resolve(""), StringResolver.resolve(""), this.areaCode);
    }

    /**
     * Runs inline when already on the main thread, otherwise posts it, so the caller cannot rely
     * on the runnable having run when this returns.
     */
    public void runOnMain(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Always posts to the main thread, even when called there.
     */
    public void postDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * Runs on the executor and does nothing but log an error before init. It tracks event 16 with
     * level 1 when the loader returns an ad candidate, 3 when the loader reports ready but returns
     * none, and 2 otherwise, including when no loader exists.
     */
    public void reportPlacementStatus(final String placementId, final String code, final String message) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (!isInitialized()) {
                    Log.e(StringResolver.resolve(""), StringResolver.resolve(""));
                    return;
                }
                boolean isAdReady = false;
                BaseAdLoader baseAdLoader = ExtraInfoManager.getInstance().getLoader(placementId);

                PlacementConfig placementConfig = ConfigCache.getInstance(getContext()).loadConfig(placementId);

                String tag = AdCacheStore.getInstance().getTag(placementId);

                // The code is used as the tag only when it is non-empty and passes
                // AdUtils.isValidDigitCode; otherwise the tag is empty.
                final String nonceHash = (!TextUtils.isEmpty(code) && AdUtils.isValidDigitCode(code)) ? code : "";
                AdCandidate2 adCandidate = null;
                if (baseAdLoader != null) {
                    isAdReady = baseAdLoader.getAdStatus(SdkInitManager.this.getContext()).isReady();
                    adCandidate = baseAdLoader.getAd(SdkInitManager.this.getContext(), false, false);
                }

                if (adCandidate != null) {
                    AdInfo info = adCandidate.getTrackingInfo().copy();
                    info.setEcpmLevel(1);
                    info.tag = nonceHash;
                    EventTracker.getInstance(SdkInitManager.this.getContext()).track(16, info);
                } else {
                    // Without a candidate, tracking info is built from the placement config and
                    // the stored tag, with an empty tag when none is stored.
                    AdInfo info = TrackingInfoHelper.createTrackingInfo(TextUtils.isEmpty(tag) ? "" : tag, placementId, "", placementConfig, "", 0, false, 0);

                    if (isAdReady) {
                        info.setEcpmLevel(3);
                    } else {
                        info.setEcpmLevel(2);
                    }

                    // The message is attached only when no config could be loaded for the
                    // placement.
                    if (placementConfig == null) {
                        info.setMessage(message);
                    }

                    info.tag = nonceHash;
                    EventTracker.getInstance(SdkInitManager.this.getContext()).track(16, info);
                }

            }
        });
    }

    /**
     * set the adapter classes of the placement.
     *
     * @param placementId   placement Id
     * @param networkClasss class names of the placement's networks.
     */
    public void putPlacementClasses(String placementId, List<String> networkClasss) {
        // Replaces any earlier list for the placement; getPlacementClasses returns it as stored.
        networkClassMap.put(placementId, networkClasss);
    }

    /**
     * add placement extra parameters
     *
     * @param placementId   placement id
     * @param extra thirty network extra parameter
     */
    public void putPlacementExtras(String placementId, Map<String, Object> extra) {
        // A null map is ignored, leaving any earlier extras in place.
        if (extra != null) {
            placementExtras.put(placementId, extra);
        }
    }

    /**
     * Example: an empty list is kept as extraList while extraListJson becomes null, just as for
     * null.
     */
    public void setExtraList(List<String> list) {
        try {
            extraList = list;
            if (list != null && !list.isEmpty()) {
                extraListJson = new JSONArray(list);
                return;
            }
            extraListJson = null;
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Validates the user id and user key entries of the given map; an invalid entry clears the
     * matching field and is removed from the caller's own map. If the map has no such entry, the
     * field from an earlier call or from setUserId is kept and written back below.
     */
    public void setCustomParams(Map<String, Object> customParams) {
        if (customParams != null && customParams.containsKey(StringResolver.resolve(""))) {
            Object value = customParams.get(StringResolver.resolve(""));
            String userId = value != null ? value.toString() : "";
            this.userId = userId;
            if (!AdUtils.isValidId(userId)) {
                // drop an invalid user id
                this.userId = null;
                customParams.remove(StringResolver.resolve(""));
            }
        }

        if (customParams != null && customParams.containsKey(StringResolver.resolve(""))) {
            Object value = customParams.get(StringResolver.resolve(""));
            String userKey = value != null ? value.toString() : "";
            this.userKey = userKey;
            if (!AdUtils.isValidToken(userKey)) {
                // drop an invalid user key
                this.userKey = null;
                customParams.remove(StringResolver.resolve(""));
            }
        }

        // Clearing first means keys missing from the new map do not survive from an earlier call.
        this.customParams.clear();

        if (customParams != null) {
            this.customParams.putAll(customParams);
        }

        if (!TextUtils.isEmpty(userId)) {
            this.customParams.put(StringResolver.resolve(""), userId);
        }

        if (!TextUtils.isEmpty(userKey)) {
            this.customParams.put(StringResolver.resolve(""), userKey);
        }
    }

    /**
     * set debug flag.
     */
    public synchronized void setDebugStatus(boolean value) {
        // Picks one of two StringResolver values depending on the flag; getDebugStatus returns it.
        debugStatus = StringResolver.resolve(value ? "" : "");
    }

    /**
     * Sets the required permissions; null clears them.
     */
    public synchronized void setRequiredPermissions(String... permissions) {
        // Duplicates collapse into one key. An empty array gives an empty map, for which
        // getRequiredPermissions returns null just as for a null argument.
        if (permissions != null) {
            requiredPermissions = new HashMap<String, Boolean>();
            for (String s : permissions) {
                requiredPermissions.put(s, true);
            }
        } else {
            requiredPermissions = null;
        }
    }

    public synchronized boolean isRequiredPermission(String permission) {
        return requiredPermissions != null && requiredPermissions.containsKey(permission);
    }

    /**
     * Synchronized and attempted only once. The class needs a no-argument constructor, which
     * setAccessible makes callable even when private; on any failure null is returned now and on
     * every later call, so callers must check for null.
     */
    public synchronized IExHandler createExHandler() {
        if (handlerLoaded) {
            return extHandler;
        }

        try {
            Class<? extends IExHandler> clazz = Class.forName(exHandlerClassName)
                    .asSubclass(IExHandler.class);
            Constructor<? extends IExHandler> ctor = clazz.getDeclaredConstructor((Class<?>[]) null);

            ctor.setAccessible(true);
            extHandler = ctor.newInstance();
        } catch (Exception e) {
            // nothing to do.
        }
        handlerLoaded = true;
        return extHandler;
    }

    /**
     * Builds a new map on each call: customParams first, then placement extras overriding equal
     * keys. The user id and key are then removed and put back from customParams only, so extras
     * cannot replace them. Example: custom {a:1, id:"u"} and extras {a:2, id:"x"} give {a:2,
     * id:"u"}.
     */
    public Map<String, Object> getPlacementParams(String placementId) {
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> extras = placementExtras.get(placementId);

        if (this.customParams != null) {
            map.putAll(this.customParams);
        }

        if (extras != null) {
            map.putAll(extras);
        }

        // the user id and key always come from the custom params
        map.remove(StringResolver.resolve(""));
        map.remove(StringResolver.resolve(""));

        final Object userId = this.customParams.get(StringResolver.resolve(""));
        final Object userKey = this.customParams.get(StringResolver.resolve(""));

        if (userId != null) {
            map.put(StringResolver.resolve(""), userId);
        }

        if (userKey != null) {
            map.put(StringResolver.resolve(""), userKey);
        }
        return map;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Scans the app's dex file for network adapters and logs whether each one is integrated correctly.
     */
    public void scanNetworkAdapters(final Context context) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> nameList = new ArrayList<String>();

                    final String pkgName = StringResolver.resolve("");
                    DexFile dexFile = new DexFile(context.getPackageCodePath());
                    final Enumeration<String> entries = dexFile.entries();

                    // Cycle through the classes of the apk's dex file to get class names.
                    while (entries.hasMoreElements()) {
                        final String entryName = entries.nextElement();
                        if (entryName.contains(pkgName)
                                && entryName.contains(StringResolver.resolve(""))
                                && !entryName.contains(StringResolver.resolve(""))) {
                            nameList.add(entryName);
                        }
                    }

                    Log.i(StringResolver.resolve(""), StringResolver.resolve(""));

                    if (nameList.size() != 0) {
                        Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
                    }
                    for (String className : nameList) {
                        try {
                            Class<?> clazz = Class.forName(className);
                            // getDeclaredMethod with no parameter types and invoke(null) require a
                            // static no-argument method; a failing invoke is logged and leaves the
                            // result null.
                            Method method = clazz.getDeclaredMethod(StringResolver.resolve(""));
                            Object o = null;
                            try {
                                o = method.invoke(null);
                            } catch (Throwable throwable) {
                                Log.e(StringResolver.resolve(""), StringResolver.resolve("") + clazz.getName() + StringResolver.resolve(""));
                                Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
                            }

                            // Null results and objects of other types are skipped without a log;
                            // an empty network name skips the checks as well.
                            if (o != null && o instanceof ATInitMediation) {
                                ATInitMediation initInstance = (ATInitMediation) o;

                                String networkName = initInstance.getNetworkName();
                                if (TextUtils.isEmpty(networkName)) {
                                    continue;
                                }

                                String version = initInstance.getNetworkVersion();
                                boolean hasVersion = !TextUtils.isEmpty(version);

                                if (hasVersion) {
                                    Log.i(StringResolver.resolve(""), StringResolver.resolve("") + networkName + StringResolver.resolve("") + version + StringResolver.resolve(""));
                                } else {
                                    Log.i(StringResolver.resolve(""), StringResolver.resolve("") + networkName);
                                }

                                boolean hasSdkClass = checkClassExists(initInstance.getNetworkSDKClass());
                                boolean hasPlugin = checkStatusMap(initInstance.getPluginClassStatus());
                                boolean hasActivity = checkActivities(context, initInstance.getActivityStatus());
                                boolean hasService = checkServices(context, initInstance.getServiceStatus());
                                boolean hasProvider = checkProviders(context, initInstance.getProviderStatus());
                                boolean hasMetaValue = checkMetaData(context, initInstance.getMetaValutStatus());
                                boolean hasPermission = checkPermissions(context, initInstance.getPermissionStatus());

                                // Every check has already logged its own result, and all seven
                                // must pass for the success message.
                                final boolean allFilesOk = hasSdkClass
                                        && hasPlugin
                                        && hasActivity
                                        && hasService
                                        && hasProvider
                                        && hasMetaValue
                                        && hasPermission;

                                if (allFilesOk) {
                                    Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
                                } else {
                                    Log.e(StringResolver.resolve(""), StringResolver.resolve(""));
                                }

                                Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
                            }

                        } catch (Throwable e) {
                            // ignore and continue
                        }

                    }

                    Log.i(StringResolver.resolve(""), StringResolver.resolve(""));

                } catch (Exception e) {
                    // ignore
                }

            }
        });
    }

    /**
     * Thin wrapper over the shared executor.
     */
    private static void postToBackground(Runnable runnable) {
        TaskExecutor.getInstance().execute(runnable);
    }

    private static void postDelayedBackground(Runnable runnable) {
        // Runs the task on the executor after a fixed one-second delay.
        TaskExecutor.getInstance().executeDelayed(runnable, 1000L);
    }

    /**
     * Queues a settings refresh, then a PostInitTask with the same context and app id.
     */
    private void syncSettings(Context context, String appId, String appKey) {
        updateSettingIfExists(context.getApplicationContext(), appId, appKey);
        TaskExecutor.getInstance().execute(new PostInitTask(this, context, appId));
    }

    /**
     * Runs on the executor; CacheManager reloads settings only when needsUpdate says so for this
     * app id.
     */
    public void updateSettingIfExists(final Context context, final String appId, final String appKey) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final CacheManager manager = CacheManager.getInstance(context);

                if (manager.needsUpdate(appId)) {
                    manager.load(appId, appKey);
                }
            }
        });
    }

    /**
     * Removes pending posts of exactly this runnable from the main handler, whether they came from
     * postDelayed or from runOnMain.
     */
    public void cancelDelayed(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public void setDebugEnabled(boolean enabled) {
        this.debugEnabled = enabled;
    }

    public void setApiMode(int mode) {
        if (mode == 2) {
            apiMode = 2;
        } else {
            apiMode = 1;
        }
    }

    public int getApiMode() {
        return apiMode;
    }

    /**
     * No validity check is made here, unlike in setCustomParams; the id must be non-null because
     * ConcurrentHashMap rejects null values.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        customParams.put(StringResolver.resolve(""), this.userId);
    }

    public void setSwitchEnabled(boolean switchEnabled) {
        this.switchEnabled = switchEnabled;
    }

    /**
     * Same as setUserId: stored unchecked, and the key must be non-null for the ConcurrentHashMap
     * put.
     */
    public void setUserKey(String userKey) {
        this.userKey = userKey;
        customParams.put(StringResolver.resolve(""), userKey);
    }

    /**
     * Returns a new array of the keys, or null both when nothing was set and when the set is
     * empty.
     */
    public synchronized String[] getRequiredPermissions() {
        if (requiredPermissions != null) {
            Set<String> keySet = requiredPermissions.keySet();
            int size = keySet.size();
            if (size > 0) {
                String[] permissions = new String[size];
                keySet.toArray(permissions);
                return permissions;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Synchronized with createToken, which it calls while holding the lock; an existing non-empty
     * token is returned unchanged, and only the lookup is logged.
     */
    public synchronized String getToken(String placementId) {
        if (tokenMap == null) {
            tokenMap = new JSONObject();
        }
        String token = tokenMap.optString(placementId, "");
        if (TextUtils.isEmpty(token)) {
            token = createToken(placementId);
        } else {
            Logger2.log(logTag, placementId + StringResolver.resolve(""));
            Logger2.log(logTag, StringResolver.resolve("") + token);
        }
        return token;
    }

    /**
     * Replaces the context used by all preference access; init stores the application context
     * here.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public void setExpectedDeviceId(String deviceId) {
        this.expectedDeviceId = deviceId;
    }

    public long getDaysSinceFirstOpen() {
        return daysSinceFirstOpen;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Persists the value along with the field so getCachedUserData can reload it.
     */
    public void setCachedUserData(String cachedUserData) {
        this.cachedUserData = cachedUserData;
        PrefUtil.putString(context, StringResolver.resolve(""), StringResolver.resolve(""), this.cachedUserData);
    }

    public void setCachedConfig(String cachedConfig) {
        this.cachedConfig = cachedConfig;
        PrefUtil.putString(context, StringResolver.resolve(""), StringResolver.resolve(""), this.cachedConfig);
    }

    /**
     * Writes preferences before the field, the reverse of setCachedConfig and setCachedUserData;
     * readers see the same value either way.
     */
    public void setCachedSettings(String cachedSettings) {
        PrefUtil.putString(context, StringResolver.resolve(""), StringResolver.resolve(""), cachedSettings);
        this.cachedSettings = cachedSettings;
    }

    public List<String> getExtraList() {
        return extraList;
    }

    public JSONArray getExtraListJson() {
        return extraListJson;
    }

    public List<String> getPlacementClasses(String placementId) {
        return networkClassMap.get(placementId);
    }

    /**
     * Returns the live map, so changes made by callers show up in getPlacementParams and in the id
     * and key getters.
     */
    public Map<String, Object> getCustomParams() {
        return customParams;
    }

    /**
     * Reads from customParams rather than the field, so an id removed by setCustomParams yields an
     * empty string here.
     */
    public String getUserId() {
        Object value = customParams.get(StringResolver.resolve(""));
        return value != null ? value.toString() : "";
    }

    public String getUserKey() {
        Object value = customParams.get(StringResolver.resolve(""));
        return value != null ? value.toString() : "";
    }

    /**
     * Falls back to preferences when the field is empty; it stays empty when nothing was ever
     * stored.
     */
    public String getAppId() {
        if (TextUtils.isEmpty(appId)) {
            appId = PrefUtil.getString(context, StringResolver.resolve(""), StringResolver.resolve(""), "");
        }
        return appId;
    }

    private void setAppId(String appId) {
        this.appId = appId;
        PrefUtil.putString(context, StringResolver.resolve(""), StringResolver.resolve(""), appId);
    }

    public String getAppKey() {
        if (TextUtils.isEmpty(appKey)) {
            appKey = PrefUtil.getString(context, StringResolver.resolve(""), StringResolver.resolve(""), "");
        }
        return appKey;
    }

    private void setAppKey(String appKey) {
        this.appKey = appKey;
        PrefUtil.putString(context, StringResolver.resolve(""), StringResolver.resolve(""), appKey);
    }

    /**
     * Creates a type-0 session on demand when no key is held; failures are swallowed, so the
     * result may still be null or empty.
     */
    public String getSessionKey() {
        try {
            if (TextUtils.isEmpty(sessionKey)) {
                updateSession(context, getAppId(), 0);
            }
        } catch (Exception e) {
            // ignore
        }
        return sessionKey;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Reads preferences only while the field is 0, using AppConstants.RetryPolicy.NOT_RETRY as the
     * default.
     */
    public int getAreaCode() {
        if (areaCode == 0) {
            areaCode = PrefUtil.getInt(context, StringResolver.resolve(""), StringResolver.resolve(""), AppConstants.RetryPolicy.NOT_RETRY);
        }
        return areaCode;
    }

    public String getDebugStatus() {
        return debugStatus;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * True only when an expected id is set, the device's Android id is non-empty and equal to it,
     * and debug mode is on.
     */
    public boolean isDeviceMatch() {
        if (TextUtils.isEmpty(expectedDeviceId)) {
            return false;
        }
        String androidId = DeviceInfo.getAndroidId(context);
        if (TextUtils.isEmpty(androidId)) {
            return false;
        }

        //Can only be used in debug mode.
        return androidId.equals(expectedDeviceId) && isDebugMode();
    }

    /**
     * A stored empty string makes every call read preferences again.
     */
    public String getCachedSettings() {
        if (TextUtils.isEmpty(cachedSettings)) {
            cachedSettings = PrefUtil.getString(context, StringResolver.resolve(""), StringResolver.resolve(""), "");
        }

        return cachedSettings;
    }

    public String getCachedUserData() {
        if (TextUtils.isEmpty(cachedUserData)) {
            cachedUserData = PrefUtil.getString(context, StringResolver.resolve(""), StringResolver.resolve(""), "");
        }

        return cachedUserData;
    }

    public String getCachedConfig() {
        if (TextUtils.isEmpty(cachedConfig)) {
            cachedConfig = PrefUtil.getString(context, StringResolver.resolve(""), StringResolver.resolve(""), "");
        }
        return cachedConfig;
    }

    /**
     * True when either the debug file was found or debug was enabled explicitly.
     */
    public boolean isDebugMode() {
        return debugFileFound || debugEnabled;
    }

    /**
     * Outside debug mode it only logs. In debug mode it loads the placement through SlotRequest
     * and logs the outcome: a load-retry value that does not match a fixed string, the list of
     * cache sources with order, name and id, or an error code description when that list is empty.
     */
    public void runTestLoad(final Context context, final String placementId, Map<String, Object> customInfo) {
        if (isDebugMode()) {
            Log.i(StringResolver.resolve(""), StringResolver.resolve("") + placementId + StringResolver.resolve(""));

            new SlotRequest(context, SdkInitManager.getInstance().getAppId(), SdkInitManager.getInstance().getAppKey(), placementId, "", customInfo).load(0, new RequestCallback() {
                @Override
                public void onLoadStart(int requestType) {
                    // N/A
                }

                @Override
                public void onLoadFinish(int requestType, Object response) {
                    // The response is cast to String and parsed as a placement config.
                    PlacementConfig config = PlacementConfig.parseConfig((String) response);
                    if (!StringResolver.resolve("").equals(String.valueOf(config.getLoadRetry()))) {
                        Log.i(StringResolver.resolve(""), StringResolver.resolve("") + placementId + StringResolver.resolve(""));
                        Log.i(StringResolver.resolve(""), StringResolver.resolve("") + placementId + StringResolver.resolve(""));

                        Log.i(StringResolver.resolve(""), StringResolver.resolve("") + placementId + StringResolver.resolve(""));
                    } else {
                        Log.i(StringResolver.resolve(""), StringResolver.resolve("") + placementId + StringResolver.resolve(""));
                        List<AdCandidate> adCandidates = config.getCacheSources();

                        if (adCandidates != null && adCandidates.size() != 0) {
                            for (AdCandidate candidate : adCandidates) {
                                Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
                                Log.i(StringResolver.resolve(""), StringResolver.resolve("") + candidate.getSortOrder());
                                Log.i(StringResolver.resolve(""), StringResolver.resolve("") + candidate.getSourceName());
                                Log.i(StringResolver.resolve(""), StringResolver.resolve("") + candidate.getSourceId());
                                Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
                            }

                        } else {
                            ErrorCode errorCode = ErrorCode.getErrorCode(StringResolver.resolve(""), "", "");
                            Log.i(StringResolver.resolve(""), errorCode.getDesc());
                        }

                        Log.i(StringResolver.resolve(""), StringResolver.resolve("") + placementId + StringResolver.resolve(""));
                    }
                }

                @Override
                public void onLoadError(int requestType, String message, AdError error) {
                    Log.i(StringResolver.resolve(""), StringResolver.resolve("") + placementId + StringResolver.resolve(""));
                    Log.i(StringResolver.resolve(""), StringResolver.resolve("") + placementId + StringResolver.resolve("") + error.printStackTrace());
                    Log.i(StringResolver.resolve(""), StringResolver.resolve("") + placementId + StringResolver.resolve(""));
                }

                @Override
                public void onLoadCanceled(int abort) {
                    // N/A
                }

            });

        } else {
            Log.i(StringResolver.resolve(""), StringResolver.resolve("") + placementId + StringResolver.resolve(""));
            Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
            Log.i(StringResolver.resolve(""), StringResolver.resolve("") + placementId + StringResolver.resolve(""));
        }
    }

    /**
     * Before init, the callback gets a fixed fallback string at once on the caller's thread. After
     * init, the JSON is built on the executor and the callback runs on that thread; any error
     * while building it means the callback is never called.
     */
    public void fetchDeviceInfo(final Context context, final DeviceInfoCallback callback) {
        if (!isInitialized()) {
            Log.e(StringResolver.resolve(""), StringResolver.resolve(""));

            if (callback != null) {
                callback.deviceInfo(StringResolver.resolve(""));
            }
            return;
        }

        postToBackground(new Runnable() {
            @Override
            public void run() {

                final CacheManager cacheManager = CacheManager.getInstance(context);
                SettingsConfig settingsConfig = cacheManager.loadEntry(SdkInitManager.getInstance().getAppId());
                String dataUrl = settingsConfig != null ? settingsConfig.getDataUrl() : "";
                boolean allowDeviceId = true;
                if (!TextUtils.isEmpty(dataUrl)) {
                    try {
                        JSONObject jSettings = new JSONObject(dataUrl);
                        // The Android id is withheld only when the settings JSON holds that key
                        // with a value other than 1; a missing key or unparseable text keeps it
                        // allowed.
                        if (!jSettings.isNull(StringResolver.resolve("")) && jSettings.optInt(StringResolver.resolve("")) != 1) {
                            allowDeviceId = false;
                        }
                    } catch (Exception e) {
                        //no op
                    }
                }

                try {
                    JSONObject jAIDC = new JSONObject();

                    //init fields by third party plugins.
                    IExHandler exHandler = SdkInitManager.getInstance().createExHandler();
                    if (exHandler != null) {
                        exHandler.fillTestDeviceData(jAIDC, settingsConfig);
                    }

                    jAIDC.put(StringResolver.resolve(""), DeviceInfo.fetchOaid(context));

                    jAIDC.put(StringResolver.resolve(""), allowDeviceId ? DeviceInfo.getAndroidId(context) : "");

                    jAIDC.put(StringResolver.resolve(""), StringResolver.resolve(""));

                    SdkInitManager.logLongMessage(StringResolver.resolve(""), jAIDC.toString());

                    if (callback != null) {
                        callback.deviceInfo(jAIDC.toString());
                    }

                } catch (Throwable throwable) {
                    //no op.
                }
            }
        });

    }

    /**
     * Synchronized. Reuses the stored session key while the time since the last update is within
     * the window, expireTime for type 0 and loadTimeout otherwise, and returns 0; otherwise
     * creates a new key, clears the tokens and returns the current time.
     */
    public synchronized long updateSession(Context context, String appId, int type) throws JSONException {
        final CacheManager manager = CacheManager.getInstance(context);
        SettingsConfig config = manager.loadEntry(appId);

        String settingString = PrefUtil.getString(context, StringResolver.resolve(""), StringResolver.resolve(""), "");
        String configString = PrefUtil.getString(context, StringResolver.resolve(""), StringResolver.resolve(""), "");

        long lastUpdateDateMillis = PrefUtil.getLong(context, StringResolver.resolve(""), StringResolver.resolve(""), 0L);
        long now = System.currentTimeMillis();

        long delta = now - lastUpdateDateMillis;
        // A last-update time in the future is treated as 0, so delta becomes now. Example: last
        // 9000 and now 5000 give delta 5000 instead of -4000.
        lastUpdateDateMillis = (delta < 0) ? 0 : lastUpdateDateMillis;
        delta = now - lastUpdateDateMillis;

        final long valid = type == 0 ? config.getExpireTime() : config.getLoadTimeout();
        // Example: last 1000, now 5000 and a window of 3000 give a delta of 4000, so a new session
        // starts; with a window of 4000 the stored key is reused.
        if (delta <= valid) {
            Logger2.log(logTag, StringResolver.resolve("") + config.getExpireTime());
            sessionKey = settingString;
            if (!TextUtils.isEmpty(configString)) {
                // The token map is restored only when a stored copy exists; otherwise the current
                // map is kept.
                tokenMap = new JSONObject(configString);
            }
            Logger2.log(logTag, StringResolver.resolve("") + sessionKey);
            return 0L;
        }

        Logger2.log(logTag, StringResolver.resolve("") + config.getExpireTime());

        // Same seed rule as createToken: cached settings, else device ids plus a random suffix.
        String preToken = getCachedSettings();
        String append = "";
        if (TextUtils.isEmpty(preToken)) {
            preToken = DeviceInfo.getAndroidId(context) + DeviceInfo.getUniqueId();
            append = String.valueOf(new Random().nextInt(10000000));
        }

        sessionKey = DigestUtil.digestLowerHex(preToken + appId + append + now);
        tokenMap = new JSONObject();
        PrefUtil.putString(context, StringResolver.resolve(""), StringResolver.resolve(""), sessionKey);
        // Clearing the stored tokens ensures that the next valid-session restore starts without
        // tokens from the old session.
        PrefUtil.putString(context, StringResolver.resolve(""), StringResolver.resolve(""), "");
        PrefUtil.putLong(context, StringResolver.resolve(""), StringResolver.resolve(""), now);
        Logger2.log(logTag, StringResolver.resolve("") + sessionKey);

        ReportHelper.sendInfoEvent(null, StringResolver.resolve(""), append, String.valueOf(now));

        // Only type-0 sessions update startTime, which initLaunchTimer uses to tell whether a new
        // session began.
        if (type == 0) {
            startTime = now;
        }

        return now;
    }

    public boolean isSwitchEnabled() {
        return switchEnabled;
    }

    /**
     * Loads the code from preferences while the field is 0, then compares it with
     * AppConstants.RetryPolicy.ANY_NETWORK.
     */
    public boolean isAreaCodeMatch() {
        if (areaCode == 0) {
            areaCode = PrefUtil.getInt(context, StringResolver.resolve(""), StringResolver.resolve(""), AppConstants.RetryPolicy.NOT_RETRY);
        }

        return areaCode == AppConstants.RetryPolicy.ANY_NETWORK;
    }

    /**
     * Created lazily without a lock, so concurrent first calls may each build a LoadReporter.
     */
    public Reporter getConfigStore() {
        if (configStore == null) {
            configStore = new LoadReporter();
        }
        return configStore;
    }

    /**
     * Reads a JSON record stored under the app id plus a suffix. If this run started a new
     * session, the old record is reported as a duration event; otherwise its start time is carried
     * over. The record is cleared in both cases and on a parse error, and the chosen start time
     * goes to an ActivityLifecycleTracker.
     */
    private void initLaunchTimer(Context activityContext) {
        long millisecondsAtLaunch = startTime;

        try {
            String lastJson = PrefUtil.getString(getInstance().getContext(), StringResolver.resolve(""),
                    getInstance().getAppId() + StringResolver.resolve(""), "");
            if (!TextUtils.isEmpty(lastJson)) {
                JSONObject jsonObject = new JSONObject(lastJson);

                long lastTimestamp = jsonObject.optLong(StringResolver.resolve(""));
                long endTimestamp = jsonObject.optLong(StringResolver.resolve(""));
                final String tk = jsonObject.optString(StringResolver.resolve(""));
                int appBackground = jsonObject.optInt(StringResolver.resolve(""));

                if (millisecondsAtLaunch != 0) {
                    // The event type is 4 when the stored background flag is 1 and 2 otherwise.
                    // Example: start 1000 and end 61000 log 60 seconds.
                    ReportHelper.sendDurationEvent(appBackground == 1 ? 4 : 2, lastTimestamp, endTimestamp, tk);
                    Logger2.d(logTag, StringResolver.resolve("") + (endTimestamp - lastTimestamp) / 1000);
                } else {
                    // no launch time in this process yet: continue from the stored one
                    millisecondsAtLaunch = lastTimestamp;
                    Logger2.d(logTag, StringResolver.resolve("") + (endTimestamp - lastTimestamp) / 1000);
                }

                // discard
                PrefUtil.putString(getInstance().getContext(), StringResolver.resolve(""), getInstance().getAppId() + StringResolver.resolve(""), "");
            }

        } catch (Exception e) {
            PrefUtil.putString(getInstance().getContext(), StringResolver.resolve(""), getInstance().getAppId() + StringResolver.resolve(""), "");
        }

        // Without a record or a new session, a separately stored long is used, and if that is 0
        // too, the current time.
        if (millisecondsAtLaunch == 0) {
            millisecondsAtLaunch = PrefUtil.getLong(activityContext, StringResolver.resolve(""), StringResolver.resolve(""), 0L);
        }

        millisecondsAtLaunch = millisecondsAtLaunch == 0 ? System.currentTimeMillis() : millisecondsAtLaunch;

        Application application = (Application) activityContext.getApplicationContext();
        final ActivityLifecycleTracker activityLifecycleTracker = new ActivityLifecycleTracker(millisecondsAtLaunch);
        application.registerActivityLifecycleCallbacks(activityLifecycleTracker);
    }

    /**
     * Resumes a stored placement session unless it is stale. The stored update time is compared
     * with SystemClock.elapsedRealtime; a gap at or above expireTime, a negative gap, or a
     * background flag of 1 reports the record and starts fresh.
     */
    private void initPlacementTimer(Context activityContext) {
        long millisecondsSinceOpen = 0;
        String parameterSessionKey = "";
        try {
            SettingsConfig settingsConfig = CacheManager.getInstance(activityContext).loadEntry(appId);
            String lastJson = PrefUtil.getString(getInstance().getContext(), StringResolver.resolve(""),
                    StringResolver.resolve(""), "");
            if (!TextUtils.isEmpty(lastJson)) {
                JSONObject jsonObject = new JSONObject(lastJson);

                long openTimestamp = jsonObject.optLong(StringResolver.resolve(""));
                final long updateTimestamp = jsonObject.optLong(StringResolver.resolve(""));
                final String tk = jsonObject.optString(StringResolver.resolve(""));
                final int appBackground = jsonObject.optInt(StringResolver.resolve(""));
                String placementId = jsonObject.optString(StringResolver.resolve(""));

                millisecondsSinceOpen = openTimestamp;
                parameterSessionKey = placementId;

                try {
                    Logger2.d(SessionTracker.class.getSimpleName(), StringResolver.resolve("") + (SystemClock.elapsedRealtime() - updateTimestamp) / 1000);
                    // Example: an expireTime of 30000 with the record updated 10000 ms ago resumes
                    // the session; if settingsConfig is null, the inner catch keeps the stored
                    // values.
                    if (SystemClock.elapsedRealtime() - updateTimestamp >= settingsConfig.getExpireTime()
                            || SystemClock.elapsedRealtime() - updateTimestamp < 0
                            || appBackground == 1) {
                        ReportHelper.sendDurationEventWithExtra(appBackground == 1 ? 4 : 2, openTimestamp, updateTimestamp, tk, placementId);
                        Logger2.d(SessionTracker.class.getSimpleName(), StringResolver.resolve("") + (updateTimestamp - openTimestamp) / 1000);

                        // discard
                        PrefUtil.putString(getInstance().getContext(), StringResolver.resolve(""), StringResolver.resolve(""), "");
                        // Reset so the SessionTracker starts a new session with no placement id.
                        millisecondsSinceOpen = 0;
                        parameterSessionKey = "";
                    } else {
                        Logger2.d(SessionTracker.class.getSimpleName(), StringResolver.resolve("") + (updateTimestamp - openTimestamp) / 1000);
                    }
                } catch (Exception e) {
                    // keep the stored session
                }
            }
        } catch (Exception e) {
            // ignore
        }

        Application application = (Application) activityContext.getApplicationContext();
        // The tracker gets the context field set by init together with the resumed start time and
        // placement id, or 0 and an empty id.
        final SessionTracker tracker = new SessionTracker(context, millisecondsSinceOpen, parameterSessionKey);
        application.registerActivityLifecycleCallbacks(tracker);
    }

    /**
     * Holds the application context after init; it is null before init or setContext, and the
     * preference-backed getters depend on it.
     */
    private Context context;

    /// Check.
    public static boolean checkMetaData(Context context, List<String> metaTags) {
        boolean result = true;
        if (metaTags == null || metaTags.size() == 0) {
            return true;
        }

        StringBuilder builder = new StringBuilder();
        boolean passed = false;

        try {
            PackageManager pckManager = context.getPackageManager();
            ApplicationInfo applicationInfo = pckManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            final int size = metaTags.size();
            for (int i = 0; i < size; i++) {
                String metaKey = metaTags.get(i);
                String metaValue = applicationInfo.metaData.getString(metaKey);

                if (TextUtils.isEmpty(metaValue)) {
                    builder.append(StringResolver.resolve(""));
                    builder.append(metaKey);
                    builder.append(StringResolver.resolve(""));
                    result = false;
                }
            }

            // Deletes the first two characters of the message when it is longer than two.
            if (builder.length() > 2) {
                builder.delete(0, 2);
            }
            passed = result;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (passed) {
            Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
        } else {
            Log.e(StringResolver.resolve(""), StringResolver.resolve("") + builder.toString() + StringResolver.resolve(""));
        }

        return passed;
    }

    /**
     * Compares each name against the manifest's requested permissions by exact string match.
     * Example: asking for [A, B] when only A is declared fails and logs "B". When no permissions
     * are declared at all, every name is listed and the check fails.
     */
    public static boolean checkPermissions(Context context, List<String> permissions) {
        if (permissions == null) {
            return true;
        }

        final int orgSize = permissions.size();

        if (orgSize == 0) {
            return true;
        }

        boolean result = false;

        StringBuilder builder = new StringBuilder();

        try {
            @SuppressWarnings("deprecation")
            final PackageManager pckManager = context.getPackageManager();
            @SuppressWarnings("deprecation") final PackageInfo packageInfo = pckManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            if (requestedPermissions != null) {
                boolean allFound = true;

                for (int i = 0; i < orgSize; i++) {
                    String metaKey = permissions.get(i);

                    boolean has = false;
                    for (String s : requestedPermissions) {
                        if (TextUtils.equals(metaKey, s)) {
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        if (builder.length() != 0) {
                            builder.append(StringResolver.resolve(""));
                        }
                        builder.append(metaKey);
                        allFound = false;
                    }
                }
                // Only this branch can set the result to true; the no-declarations branch and any
                // exception leave it false.
                result = allFound;

            } else {
                // No permissions are declared.
                for (int i = 0; i < orgSize; i++) {
                    String metaKey = permissions.get(i);

                    if (i != 0) {
                        builder.append(StringResolver.resolve(""));
                    }
                    builder.append(metaKey);
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (result) {
            Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
        } else {
            Log.e(StringResolver.resolve(""), StringResolver.resolve("") + builder.toString() + StringResolver.resolve(""));
        }

        return result;
    }

    /**
     * A null or empty list passes. Each name must load as a class and resolve as a service intent
     * with MATCH_ALL; a failed class load records the exception message instead of the name.
     */
    public static boolean checkServices(Context context, List<String> services) {
        if (services == null) {
            return true;
        }

        boolean result = true;

        StringBuilder builder = new StringBuilder();

        @SuppressWarnings("deprecation") final PackageManager pckManager = context.getPackageManager();
        for (String service : services) {
            try {
                Intent intent = new Intent(context, Class.forName(service));
                List<ResolveInfo> resolveInfos = pckManager.queryIntentServices(intent, PackageManager.MATCH_ALL);
                if (resolveInfos.size() <= 0) {

                    builder.append(StringResolver.resolve(""));
                    builder.append(service);
                    result = false;
                }
            } catch (Throwable throwable) {
                builder.append(StringResolver.resolve(""));
                builder.append(throwable.getMessage());
                result = false;

            }

        }

        if (builder.length() > 2) {
            builder.delete(0, 2);
        }

        if (result) {
            Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
        } else {
            Log.e(StringResolver.resolve(""), StringResolver.resolve("") + builder.toString() + StringResolver.resolve(""));
        }

        return result;
    }

    /**
     * A null or empty list passes. Each name must equal the name of a provider declared by the
     * package; if package info cannot be read, it returns false without logging.
     */
    public static boolean checkProviders(Context context, List<String> providers) {
        if (providers == null) {
            return true;
        }

        boolean result;

        StringBuilder builder = new StringBuilder();

        @SuppressWarnings("deprecation")
        final PackageManager pckManager = context.getPackageManager();

        PackageInfo packageInfo;
        try {
            packageInfo = pckManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            result = true;
        } catch (Throwable e) {
            builder.append(StringResolver.resolve(""));
            builder.append(e.getMessage());
            result = false;
            packageInfo = null;
        }

        if (packageInfo == null) {
            return false;
        }
        ProviderInfo[] providerInfos = packageInfo.providers;
        for (String providerString : providers) {
            boolean allProviderFound = false;

            for (ProviderInfo info : providerInfos) {
                if (TextUtils.equals(info.name, providerString)) {
                    allProviderFound = true;
                    break;
                }
            }

            if (!allProviderFound) {
                builder.append(StringResolver.resolve(""));
                builder.append(providerString);
                result = false;
            }

        }

        if (builder.length() > 2) {
            builder.delete(0, 2);
        }

        if (result) {
            Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
        } else {
            Log.e(StringResolver.resolve(""), StringResolver.resolve("") + builder.toString() + StringResolver.resolve(""));
        }

        return result;
    }

    /**
     * Same rules as checkServices, using queryIntentActivities: each class must load and resolve
     * to at least one activity.
     */
    public static boolean checkActivities(Context context, List<String> activities) {
        if (activities == null) {
            return true;
        }

        boolean result = true;

        StringBuilder builder = new StringBuilder();

        for (String activityString : activities) {
            try {
                Intent intent = new Intent(context, Class.forName(activityString));
                List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
                if (resolveInfos.size() <= 0) {
                    builder.append(StringResolver.resolve(""));
                    builder.append(activityString);
                    result = false;
                }
            } catch (Throwable throwable) {
                builder.append(StringResolver.resolve(""));
                builder.append(throwable.getMessage());
                result = false;
            }

        }

        if (builder.length() > 2) {
            builder.delete(0, 2);
        }

        if (result) {
            Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
        } else {
            Log.e(StringResolver.resolve(""), StringResolver.resolve("") + builder.toString() + StringResolver.resolve(""));
        }

        return result;
    }

    /**
     * A null map passes; every entry whose value is false is listed and fails the check.
     */
    public static boolean checkStatusMap(Map<String, Boolean> plugins) {
        boolean result = true;
        if (plugins == null) {
            return true;
        }

        StringBuilder builder = new StringBuilder();

        for (String key :
                plugins.keySet()) {
            boolean hasP = plugins.get(key);
            if (!hasP) {
                builder.append(StringResolver.resolve(""));
                builder.append(key);
                result = false;
            }

        }

        if (builder.length() > 2) {
            builder.delete(0, 2);
        }

        if (result) {
            Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
        } else {
            Log.e(StringResolver.resolve(""), StringResolver.resolve("") + builder);
        }

        return result;
    }

    /**
     * True when Class.forName finds the class; a null name or any load error gives false. Both
     * outcomes are logged at info level.
     */
    public static boolean checkClassExists(String className) {
        boolean success = true;
        try {
            Class.forName(className);
        } catch (Throwable throwable) {
            success = false;
        }

        if (success) {
            Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
        } else {
            Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
        }

        return success;
    }

    /**
     * Logs an error when the value is empty, zero or not a number.
     */
    public static void checkNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            Log.e(StringResolver.resolve(""), StringResolver.resolve(""));
            return;
        }

        try {
            long l = Long.parseLong(str);
            if (l == 0) {
                Log.e(StringResolver.resolve(""), StringResolver.resolve(""));
            }

        } catch (Exception e) {
            Log.e(StringResolver.resolve(""), StringResolver.resolve("") + str + StringResolver.resolve(""));
        }
    }

    /**
     * Finds the running process whose name equals the package name and returns true only if its
     * importance is IMPORTANCE_FOREGROUND; no match or any error, such as a null process list,
     * returns false.
     */
    private static boolean isMainProcess(final Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(StringResolver.resolve(""));

            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                    .getRunningAppProcesses()) {
                if (appProcess.processName.equals(context.getPackageName())) {
                    return appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }

            return false;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }

    }

    /**
     * Text starting with one of two prefixes is parsed as a JSON object or array and
     * pretty-printed with a 4-space indent; a parse failure keeps the text as is. It is then split
     * on the system line separator, each line gets a prefix, and everything is written in one
     * Log.i call.
     */
    public static void logLongMessage(String tag, String str) {
        final String lineSeparator = System.getProperty(StringResolver.resolve(""));
        try {
            if (str.startsWith(StringResolver.resolve(""))) {
                JSONObject jsonObject = new JSONObject(str);
                str = jsonObject.toString(4); //Pretty-printed JSON text
            } else if (str.startsWith(StringResolver.resolve(""))) {
                JSONArray jsonArray = new JSONArray(str);
                str = jsonArray.toString(4); //Pretty-printed JSON text
            }
        } catch (JSONException e) {
            //ignore
        }

        String result = StringResolver.resolve("");

        String[] splits = str.split(lineSeparator);
        for (String s : splits) {
            result = result + "\n" + StringResolver.resolve("") + s;
        }

        result = " \n" + result + StringResolver.resolve("");

        Log.i(tag, result);

    }

}
