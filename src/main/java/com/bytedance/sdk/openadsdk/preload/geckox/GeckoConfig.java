/*
 * Holds fixed settings for package updating, built through the nested Builder, whose build()
 * passes itself to the private constructor. The constructor validates the required fields and
 * throws IllegalArgumentException when one is missing. It fills defaults for the device id, root
 * directory, both executors and the downloader. Several getters and Builder setters are aliases
 * that read or write the same fields under other names.
 */
package com.bytedance.sdk.openadsdk.preload.geckox;

import android.content.Context;
import android.text.TextUtils;

import com.app.resources.StringResolver;
import glare.flashlight.best.flashlight.R;
import com.bytedance.sdk.openadsdk.preload.geckox.http.Downloader;
import com.bytedance.sdk.openadsdk.preload.geckox.http.HttpFetcher;
import com.bytedance.sdk.openadsdk.preload.geckox.monitor.event.EventMonitor;
import com.bytedance.sdk.openadsdk.preload.geckox.source.PackageSource;
import com.bytedance.sdk.openadsdk.preload.geckox.statistic.StatisticsListener;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.ContextUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GeckoConfig {
    private final Context context;

    private final List<String> preloadChannels;
    private final List<String> channels;

    private final Executor downloadExecutor;
    private final Executor ioExecutor;
    private final Downloader downloader;

    private final File rootDir;
    private final String bizId;
    private final Long timeout;
    private final String appKey;
    private final String accessKey;
    private final String deviceId;
    private final String appVersion;

    private final boolean enabled;

    private final StatisticsListener statisticsListener;
    private final PackageSource source;
    private final EventMonitor monitor;

    /**
     * Checks run in this order: context, then bizId, channels, timeout and appVersion, and the
     * first missing one throws. The deviceId and rootDir defaults are computed before the later
     * checks, so they still run for a config that then fails.
     */
    private GeckoConfig(Builder builder) {
        this.context = builder.context;
        if (this.context == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        this.channels = builder.channels;
        this.preloadChannels = builder.preloadChannels;

        this.source = builder.source;
        this.monitor = builder.monitor;

        this.timeout = builder.timeout;
        // An empty or null builder deviceId is replaced by one read from the context.
        this.deviceId = TextUtils.isEmpty(builder.deviceId) ? ContextUtils.getDeviceId(context) : builder.deviceId;
        this.appVersion = builder.appVersion;
        this.accessKey = builder.accessKey;
        this.appKey = builder.appKey;
        // Without an explicit root directory, a resolved subdirectory of the app's files directory
        // is used. It is not created here; PackageUpdater creates it with mkdirs.
        this.rootDir = builder.rootDir == null ? new File(context.getFilesDir(), StringResolver.resolve("")) : builder.rootDir;

        this.bizId = builder.bizId;

        if (TextUtils.isEmpty(this.bizId)) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        if (this.channels == null || this.channels.isEmpty()) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        if (this.timeout == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        if (TextUtils.isEmpty(this.appVersion)) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        if (builder.downloadExecutor == null) {
            // Default pool: one thread and an unbounded queue, so tasks run one at a time in
            // submission order. With allowCoreThreadTimeOut, the thread exits after 30 idle
            // seconds and is recreated on the next task.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 30L,
                    TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r);
                    thread.setName(StringResolver.resolve(""));
                    // Priority 3 is below Thread.NORM_PRIORITY, which is 5.
                    thread.setPriority(3);
                    return thread;
                }
            });
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            this.downloadExecutor = threadPoolExecutor;
        } else {
            this.downloadExecutor = builder.downloadExecutor;
        }

        if (builder.ioExecutor == null) {
            // Same single-thread, 30-second idle policy as the download pool, but a separate pool,
            // so I/O tasks do not queue behind downloads.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 30L,
                    TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r);
                    thread.setName(StringResolver.resolve(""));
                    thread.setPriority(3);
                    return thread;
                }
            });
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            this.ioExecutor = threadPoolExecutor;
        } else {
            this.ioExecutor = builder.ioExecutor;
        }

        if (builder.downloader == null) {
            this.downloader = new HttpFetcher();
        } else {
            this.downloader = builder.downloader;
        }

        this.statisticsListener = builder.statisticsListener;
        this.enabled = builder.enabled;
    }

    public Context getContext() {
        return context;
    }

    public EventMonitor getMonitor() {
        return monitor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<String> getPreloadChannels() {
        return preloadChannels;
    }

    public List<String> getChannels() {
        return channels;
    }

    public Executor getDownloadExecutor() {
        return downloadExecutor;
    }

    public Executor getIoExecutor() {
        return ioExecutor;
    }

    public Downloader getDownloader() {
        return downloader;
    }

    public String getBizId() {
        return bizId;
    }

    /**
     * Unboxes the Long; the constructor guarantees it is not null.
     */
    public long getTimeout() {
        return timeout;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public File getRootDir() {
        return rootDir;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public PackageSource getSource() {
        return source;
    }

    public StatisticsListener getStatisticsListener() {
        return statisticsListener;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns the same enabled flag as isEnabled.
     */
    public boolean isStatisticEnabled() {
        return enabled;
    }

    /**
     * Returns the timeout field, which setAppCode also writes.
     */
    public long getAppId() {
        return timeout;
    }

    public String getRegion() {
        return ContextUtils.getRegion(context);
    }

    /**
     * Returns deviceId, so it falls back to the context-derived id just like getDeviceId.
     */
    public String getUid() {
        return deviceId;
    }

    /**
     * Returns bizId, the field that setHost writes.
     */
    public String getHost() {
        return bizId;
    }

    public Downloader getNetworkImpl() {
        return downloader;
    }

    /**
     * Setters return this for chaining, and nothing is validated until build.
     */
    public static class Builder {
        private Context context;
        private List<String> channels;
        private List<String> preloadChannels;
        private Executor downloadExecutor;
        private Executor ioExecutor;
        private Downloader downloader;
        private File rootDir;
        private String bizId;
        private Long timeout;
        private String appKey;
        private String accessKey;
        private String deviceId;
        private String appVersion;
        private PackageSource source;
        private StatisticsListener statisticsListener;
        private boolean enabled;
        private EventMonitor monitor;
        private boolean autoActivate;

        /**
         * enabled defaults to true. The application context is kept rather than the passed one,
         * and a null context throws NullPointerException here, before build.
         */
        public Builder(Context context) {
            this.enabled = true;
            this.context = context.getApplicationContext();
        }


        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * A null or empty array is ignored and keeps any earlier value. Arrays.asList gives a
         * fixed-size list backed by the array, so later writes to the array show through.
         */
        public Builder setPreloadChannels(String... preloadChannels) {
            if (preloadChannels != null && preloadChannels.length >= 1) {
                this.preloadChannels = Arrays.asList(preloadChannels);
            }

            return this;
        }

        /**
         * Same rule as setPreloadChannels. If channels are never set to a non-empty array, build
         * throws.
         */
        public Builder setChannels(String... channels) {
            if (channels != null && channels.length >= 1) {
                this.channels = Arrays.asList(channels);
            }

            return this;
        }

        public Builder setDownloadExecutor(Executor downloadExecutor) {
            this.downloadExecutor = downloadExecutor;
            return this;
        }

        public Builder setIoExecutor(Executor ioExecutor) {
            this.ioExecutor = ioExecutor;
            return this;
        }


        public Builder setBizId(String bizId) {
            this.bizId = bizId;
            return this;
        }

        /**
         * Stored boxed. Build rejects only a timeout that was never set, so any long, including 0
         * or a negative value, passes.
         */
        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setMonitor(EventMonitor monitor) {
            this.monitor = monitor;
            return this;
        }

        public Builder setStatisticsListener(StatisticsListener listener) {
            this.statisticsListener = listener;
            return this;
        }

        public Builder setRootDir(File rootDir) {
            this.rootDir = rootDir;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }


        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }



        /**
         * Alias: the given keys become the preload channel list.
         */
        public Builder setAllAccessKeys(String[] accessKeys) {
            return setPreloadChannels(accessKeys);
        }

        /**
         * Alias for setChannels, so these keys must be non-empty for build to succeed.
         */
        public Builder setAccessKeys(String[] accessKeys) {
            return setChannels(accessKeys);
        }

        /**
         * Alias that writes the timeout field.
         */
        public Builder setAppCode(long appCode) {
            return setTimeout(appCode);
        }

        /**
         * Alias that writes appVersion, which build requires.
         */
        public Builder setHostAppId(String appId) {
            return setAppVersion(appId);
        }

        /** The server host; when it is not given, the app setting of the ad server. */
        public Builder setHost(String host) {
            // Either way bizId is set, so build's bizId check fails only if the chosen value is
            // empty.
            return setBizId(TextUtils.isEmpty(host) ? context.getString(R.string.ad_server_url) : host);
        }

        public Builder setCacheDir(File cacheDir) {
            return setRootDir(cacheDir);
        }

        public Builder setAutoActivate(boolean autoActivate) {
            this.autoActivate = autoActivate;
            return this;
        }

        /**
         * Writes accessKey, not the channel list.
         */
        public Builder setChannel(String channel) {
            this.accessKey = channel;
            return this;
        }

        /**
         * Alias: the check executor is the I/O executor.
         */
        public Builder setCheckExecutor(Executor executor) {
            return setIoExecutor(executor);
        }

        /**
         * Alias: the update executor is the download executor.
         */
        public Builder setUpdateExecutor(Executor executor) {
            return setDownloadExecutor(executor);
        }

        /**
         * Each call builds a new config from the builder's current values and may throw
         * IllegalArgumentException.
         */
        public GeckoConfig build() {
            return new GeckoConfig(this);
        }
    }
}
