/*
 * Singleton that watches request outcomes and, when failures pile up, asks SyncManager to sync
 * again, while also rewriting request URLs to mapped hosts. onResponse and onError feed counter
 * groups (total failures, distinct paths, distinct IPs). Once a group meets the thresholds in
 * AdConfig, a message is posted to a main-thread Handler, which calls refresh, throttled by
 * cacheTtl. A response header holding a code and a timestamp is persisted when newer than the
 * stored pair, and code 10000 forces a refresh after a random delay. init must run once before the
 * callbacks, since they read the context and config it sets up.
 */
package com.bytedance.sdk.adnet.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.sync.SyncManager;
import com.bytedance.sdk.adnet.utils.Logger;
import com.bytedance.sdk.adnet.utils.NetworkUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class NetworkGuard implements RequestListener {

    /**
     * Created lazily by getInstance under the class lock.
     */
    private static NetworkGuard instance;

    private Context context;

    private ConfigManager configManager;

    /**
     * SystemClock.elapsedRealtime value in ms of the last sync request; refresh compares it with
     * cacheTtl to throttle non-forced calls.
     */
    private long lastRefreshTime = 0;

    private boolean initialized = false;
    /**
     * Code and timestamp from the last accepted header pair; loadState restores them and
     * updateRemoteConfig replaces them. The initial remoteTime rejects any incoming stamp not
     * greater than it.
     */
    private int remoteCode = 0;
    private long remoteTime = 19700101000L;
    /**
     * Connection-error counters for onError: errorCount counts every error, while errorPaths and
     * errorIps are used as sets (value always 0), so their size() is the number of distinct paths
     * and IPs seen.
     */
    private int errorCount = 0;
    private java.util.HashMap<String, Integer> errorPaths = new java.util.HashMap<String, Integer>();

    private java.util.HashMap<String, Integer> errorIps = new java.util.HashMap<String, Integer>();

    /**
     * Same three-part counting as the error group, but for HTTP status codes that are neither
     * success nor listed by isListedCode.
     */
    private int statusErrorCount = 0;
    private java.util.HashMap<String, Integer> statusPaths = new java.util.HashMap<String, Integer>();

    private java.util.HashMap<String, Integer> statusIps = new java.util.HashMap<String, Integer>();

    private boolean enabled = true;
    /**
     * Failure count per rewrite target host; isHostBlocked stops mapping to a target once its
     * count reaches 3.
     */
    private Map<String, Integer> hostFailures = new HashMap<String, Integer>();

    private NetworkGuard() {

    }

    public static synchronized NetworkGuard getInstance() {
        if (instance == null) {
            instance = new NetworkGuard();
        }
        return instance;
    }

    /**
     * Reads a header holding a code and a timestamp, keeps it only if the timestamp is newer than
     * the stored one, and for code 10000 schedules a forced refresh.
     */
    private void updateRemoteConfig(NetResponse response, String host) {
        if (response == null) {
            return;
        }
        if (!enabled) {
            return;
        }

        String remoteConfig = response.getHeader(StringResolver.resolve(""), null);
        if (TextUtils.isEmpty(remoteConfig)) {
            Logger.log(StringResolver.resolve(""), StringResolver.resolve("") + host);
            return;
        }
        // The header value must split into exactly two parts, an int code and a long timestamp;
        // anything else is logged and ignored.
        String[] params = remoteConfig.split(StringResolver.resolve(""));
        if (params == null || params.length != 2) {
            Logger.log(StringResolver.resolve(""), StringResolver.resolve("") + host);
            return;
        }
        int code = 0;
        long timeInt = 0;
        try {
            code = Integer.parseInt(params[0]);
            timeInt = Long.parseLong(params[1]);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.log(StringResolver.resolve(""), StringResolver.resolve("") + host);
        }

        Logger.log(StringResolver.resolve(""),
                StringResolver.resolve("") + remoteCode
                        + StringResolver.resolve("") + remoteTime
                        + StringResolver.resolve("") + code + StringResolver.resolve("") + timeInt + " " + host);

        // Only strictly newer stamps pass, so the same header repeated on many responses triggers
        // the persistence and refresh once.
        if (timeInt <= remoteTime) {
            return;
        }
        remoteCode = code;
        remoteTime = timeInt;
        // Persisted so that loadState restores the pair after a restart.
        context.getSharedPreferences(StringResolver.resolve(""), Context.MODE_PRIVATE).edit().putInt(StringResolver.resolve(""), code)
                .putLong(StringResolver.resolve(""), timeInt).apply();
        if (remoteCode != 10000) {
            return;
        }
        AdConfig adConfig = getConfig();
        if (adConfig == null) {
            return;
        }
        // spread the forced refresh over a random delay
        Random random = new Random(System.currentTimeMillis());
        long delay = 0;
        // cacheInterval is in seconds: with 60, nextInt gives 0..59 and the delay is 0..59000 ms;
        // with 0 or less the refresh is posted at once.
        if (adConfig.cacheInterval > 0) {
            delay = random.nextInt(adConfig.cacheInterval) * 1000L;
        }
        Logger.log(StringResolver.resolve(""), StringResolver.resolve("") + delay + " " + host);
        scheduleRefresh(true, delay);
    }

    /**
     * Runs on the main thread from the handler; a non-forced call within cacheTtl seconds of the
     * last refresh is skipped.
     */
    private void refresh(boolean force) {
        final AdConfig adConfig = getConfig();
        if (adConfig == null) {
            return;
        }
        Logger.log(StringResolver.resolve(""), StringResolver.resolve("") + force);
        long curTime = SystemClock.elapsedRealtime();
        // With cacheTtl 300, a refresh at 1,000,000 ms and now 1,200,000 ms: 1,000,000 + 300,000 >
        // 1,200,000, so the call is skipped.
        if (!force && lastRefreshTime + adConfig.cacheTtl * 1000L > curTime) {
            Logger.log(StringResolver.resolve(""), StringResolver.resolve(""));
            return;
        }
        lastRefreshTime = curTime;
        // Passes the current connectivity state along with the sync request.
        SyncManager.getInstance(context).requestSync(NetworkUtils.isNetworkAvailable(context));
    }

    /**
     * Handler bound to the main looper; message what 10000 carries the force flag in arg1 (1
     * forced, 0 not).
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10000) {
                boolean force = (msg.arg1 != 0) ? true : false;
                refresh(force);
            }
        }
    };

    private void scheduleRefresh(boolean force, long timeDelay) {
        // At most one refresh message is pending: while one is queued, further requests are
        // dropped, including a forced one arriving after a non-forced one.
        if (handler.hasMessages(10000)) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = 10000;
        msg.arg1 = force ? 1 : 0;
        // A delay of 0 or less posts the message immediately.
        if (timeDelay > 0) {
            handler.sendMessageDelayed(msg, timeDelay);
        } else {
            handler.sendMessage(msg);
        }
    }

    private boolean isSuccessCode(int statusCode) {
        // 2xx and 3xx count as success
        return (statusCode >= 200 && statusCode < 400);
    }

    /**
     * Counts only hosts that appear as a mapping value, that is rewrite targets, so plain hosts
     * never enter hostFailures.
     */
    private void countHostFailure(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        Map<String, String> stringParams = getStringParams();
        if (stringParams != null && stringParams.containsValue(host)) {
            if (hostFailures.get(host) == null) {
                hostFailures.put(host, 1);
            } else {
                int count = hostFailures.get(host);
                hostFailures.put(host, count + 1);
            }
        }
    }

    // codes outside 100..999 are always accepted; others only when listed in the config
    private boolean isListedCode(int code) {
        // For example 42 or 1001 returns true here, while 404 depends on the config.
        if (code < 100 || code >= 1000) {
            return true;
        }
        AdConfig config = getConfig();
        // Plain substring test: with configVersion "404,500", code 404 is listed and 403 is not.
        return config != null && !TextUtils.isEmpty(config.configVersion)
                && config.configVersion.contains("" + code);
    }

    private void resetHostFailure(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        // Only hosts already tracked are reset, so successes on untracked hosts do not grow the
        // map.
        if (!hostFailures.containsKey(host)) {
            return;
        }
        hostFailures.put(host, 0);
    }

    /**
     * Looks up the mapping of the original host and checks the failure count of the mapped host it
     * points to.
     */
    private boolean isHostBlocked(String host) {
        Map<String, String> stringParams = getStringParams();
        if (stringParams == null) {
            return false;
        }
        String value = stringParams.get(host);
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (hostFailures.get(value) != null && hostFailures.get(value) >= 3) {
            Logger.log(StringResolver.resolve(""), StringResolver.resolve("") + host);
            return true;
        }
        return false;
    }

    private void loadState() {
        SharedPreferences sharedPrefs = context.getSharedPreferences(StringResolver.resolve(""), Context.MODE_PRIVATE);
        remoteCode = sharedPrefs.getInt(StringResolver.resolve(""), 0);
        // Defaults match the field initializers, so a fresh install behaves like a
        // never-initialized instance.
        remoteTime = sharedPrefs.getLong(StringResolver.resolve(""), 19700101000L);
    }

    /**
     * Clears both counter groups together; hostFailures is kept.
     */
    private void resetCounters() {
        Logger.log(StringResolver.resolve(""), StringResolver.resolve(""));
        errorCount = 0;
        errorPaths.clear();
        errorIps.clear();
        statusErrorCount = 0;
        statusPaths.clear();
        statusIps.clear();
    }

    // replaces the host of the url with its configured mapping, unless the mapped host keeps failing
    public String rewriteUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // URLs containing any of these three marker strings are returned unchanged.
        if (url.contains(StringResolver.resolve("")) || url.contains(StringResolver.resolve("")) || url.contains(StringResolver.resolve(""))) {
            return url;
        }
        String protocol = null;
        String host = null;
        try {
            URL urlObj = new URL(url);
            protocol = urlObj.getProtocol();
            host = urlObj.getHost();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Only two protocol values are eligible for rewriting; a malformed URL leaves protocol
        // null and is returned as is.
        if (TextUtils.isEmpty(protocol)
                || (!StringResolver.resolve("").equals(protocol) && !StringResolver.resolve("").equals(protocol))) {
            return url;
        }
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        // Checked before the mapping, so a target with 3 or more failures falls back to the
        // original URL.
        if (isHostBlocked(host)) {
            Logger.log(StringResolver.resolve(""),
                    StringResolver.resolve("") + host);
            return url;
        }
        Map<String, String> stringParams = getStringParams();
        if (stringParams == null || !stringParams.containsKey(host)) {
            Logger.log(StringResolver.resolve(""),
                    StringResolver.resolve("") + host);
            return url;
        }
        String mappedHost = stringParams.get(host);
        if (TextUtils.isEmpty(mappedHost)) {
            return url;
        }

        Logger.log(StringResolver.resolve(""),
                StringResolver.resolve("") + url);
        // With host a.test mapped to b.test, a URL starting with protocol, separator and a.test
        // gets that prefix replaced by protocol, separator and b.test; the path and query are
        // kept.
        String oldPrefix = protocol + StringResolver.resolve("") + host;
        String newPrefix = protocol + StringResolver.resolve("") + mappedHost;
        if (url.startsWith(oldPrefix)) {
            url = url.replaceFirst(oldPrefix, newPrefix);
        }
        Logger.log(StringResolver.resolve(""),
                StringResolver.resolve("") + url);
        return url;
    }

    /**
     * One-time setup: a second call is ignored even with other arguments. With enabled false the
     * stored pair is not loaded and both callbacks return early.
     */
    public synchronized void init(Context context, boolean enabled) {
        if (initialized) {
            return;
        }
        this.context = context;
        this.enabled = enabled;
        this.configManager = new ConfigManager(context, enabled);
        if (this.enabled) {
            loadState();
        }
        Logger.log(StringResolver.resolve(""), StringResolver.resolve("") + this.enabled
                + StringResolver.resolve("") + remoteCode
                + StringResolver.resolve("") + remoteTime);
        initialized = true;
    }

    @Override
    public synchronized void onResponse(final Request request, final NetResponse response) {

        if (request == null || response == null) {
            return;
        }

        if (!enabled) {
            return;
        }
        // Failures while offline are not counted, so a lost connection cannot trigger a refresh.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        URL url = null;
        try {
            url = new URL(request.getUrl());
        } catch (Exception e) {
        }
        if (url == null) {
            return;
        }
        String scheme = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();

        String ip = request.getIpAddrStr();
        int code = (int) response.statusCode;
        if (!StringResolver.resolve("").equals(scheme) && !StringResolver.resolve("").equals(scheme)) {
            return;
        }
        // An IP is required because the counters track distinct IPs.
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        Logger.log(StringResolver.resolve(""), StringResolver.resolve("") + scheme
                + StringResolver.resolve("") + host + StringResolver.resolve("") + ip + StringResolver.resolve("") + code);

        AdConfig adConfig = getConfig();
        // The header pair is processed only when the config enables it; it runs before the null
        // check because it already requires a non-null config.
        if (adConfig != null && adConfig.hostEnabled) {
            updateRemoteConfig(response, host);
        }
        if (adConfig == null) {
            return;
        }
        Logger.log(StringResolver.resolve(""), StringResolver.resolve("") + scheme
                + StringResolver.resolve("") + host
                + StringResolver.resolve("") + ip + StringResolver.resolve("") + code
                + " " + errorCount + StringResolver.resolve("") + errorPaths.size() + StringResolver.resolve("") + errorIps.size()
                + " " + statusErrorCount + StringResolver.resolve("") + statusPaths.size() + StringResolver.resolve("") + statusIps.size());

        // A code of 0 or less counts as neither success nor failure.
        if (code > 0) {
            if (isSuccessCode(code)) {
                // a 2xx or 3xx response resets the failure counters
                if (errorCount > 0 || statusErrorCount > 0) {
                    // Any 2xx or 3xx response clears both counter groups and the host's failure
                    // count, so thresholds need failures without a success in between.
                    resetCounters();
                }
                resetHostFailure(host);
                return;
            }


            // Listed codes are ignored entirely: they add no counts and no host failure.
            if (!isListedCode(code)) {
                statusErrorCount++;
                statusPaths.put(path, 0);
                statusIps.put(ip, 0);
                // All three conditions must hold; for example with maxCount 5, minCount 2 and
                // countStep 2, five failures on one path stay below the threshold.
                if (statusErrorCount >= adConfig.maxCount && statusPaths.size() >= adConfig.minCount && statusIps.size() >= adConfig.countStep) {
                    Logger.log(StringResolver.resolve(""), StringResolver.resolve("") + scheme
                            + StringResolver.resolve("") + host
                            + StringResolver.resolve("") + ip + StringResolver.resolve("") + code);
                    scheduleRefresh(false, 0);
                    // Counters restart after scheduling so the next refresh needs a fresh run of
                    // failures.
                    resetCounters();
                }
                // The host failure is counted whether or not the threshold was reached.
                countHostFailure(host);
            }
        }
    }

    @Override
    public synchronized void onError(final Request request, final Exception error) {
        if (request == null || error == null) {
            return;
        }
        if (!enabled) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        URL url = null;
        try {
            url = new URL(request.getUrl());
        } catch (Exception e) {

        }
        if (url == null) {
            return;
        }
        String scheme = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();

        String ip = request.getIpAddrStr();
        if (!StringResolver.resolve("").equals(scheme) && !StringResolver.resolve("").equals(scheme)) {
            return;
        }
        AdConfig adConfig = getConfig();
        if (adConfig == null) {
            return;
        }
        Logger.log(StringResolver.resolve(""), StringResolver.resolve("") + scheme
                + StringResolver.resolve("") + host
                + StringResolver.resolve("") + ip + StringResolver.resolve("") + errorCount + StringResolver.resolve("") + errorPaths.size() + StringResolver.resolve("") + errorIps.size()
                + " " + statusErrorCount + StringResolver.resolve("") + statusPaths.size() + StringResolver.resolve("") + statusIps.size());
        // Unlike onResponse, the IP is not checked for emptiness here, so every error is counted.
        errorCount++;
        errorPaths.put(path, 0);
        errorIps.put(ip, 0);

        // Uses the retry thresholds of AdConfig, separate from the ones used for status codes.
        if (errorCount >= adConfig.maxRetry && errorPaths.size() >= adConfig.minRetry && errorIps.size() >= adConfig.retryStep) {
            Logger.log(StringResolver.resolve(""), StringResolver.resolve("") + scheme
                    + StringResolver.resolve("") + host + StringResolver.resolve("") + ip);
            scheduleRefresh(false, 0);
            resetCounters();
        }
        countHostFailure(host);
    }

    /**
     * Clearing the counts lets rewriteUrl map to previously blocked targets again.
     */
    public void clearHostFailures() {
        hostFailures.clear();
    }

    /**
     * Returns null before init, which makes callers skip their work.
     */
    public AdConfig getConfig() {
        if (configManager != null) {
            return configManager.getConfig();
        }
        return null;
    }

    /**
     * Mapping from original host to replacement host, shared by rewriteUrl, isHostBlocked and
     * countHostFailure.
     */
    public Map<String, String> getStringParams() {
        AdConfig adConfig = getConfig();
        if (adConfig != null) {
            return adConfig.stringParams;
        }
        return null;
    }

    public ConfigManager getConfigManager() {
        return this.configManager;
    }
}
