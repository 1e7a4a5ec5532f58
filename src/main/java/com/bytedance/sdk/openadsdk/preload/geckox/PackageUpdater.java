/*
 * Starts package update runs for a configured set of channels. create() validates the config and
 * builds an instance whose constructor makes the cache directory and starts statistics reporting.
 * update() checks channel consistency on the caller's thread, then hands a fetch to the config's
 * I/O executor. That task wraps the fetch in an optional monitor session, notifies the listener
 * when done and afterwards reports a channel-list event. Events go straight to the package source
 * when it is ready; otherwise they wait in a small bounded queue.
 */
package com.bytedance.sdk.openadsdk.preload.geckox;

import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.chain.interceptor.Interceptor;
import com.bytedance.sdk.openadsdk.preload.geckox.fetch.PackageFetcher;
import com.bytedance.sdk.openadsdk.preload.geckox.json.GeckoInstance;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.CheckRequestBodyModel;
import com.bytedance.sdk.openadsdk.preload.geckox.monitor.event.EventSession;
import com.bytedance.sdk.openadsdk.preload.geckox.source.request.ChannelListRequest;
import com.bytedance.sdk.openadsdk.preload.geckox.statistic.StatisticsReporter;
import com.bytedance.sdk.openadsdk.preload.geckox.update.TaskRegistry;
import com.bytedance.sdk.openadsdk.preload.geckox.update.UpdateListener;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.ValidationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

public final class PackageUpdater {

    private final List<String> channels = new ArrayList<>();
    private GeckoConfig config;
    private File cacheDir;
    /**
     * Interceptors registered through registerTask are passed to every fetch.
     */
    private TaskRegistry taskRegistry = new TaskRegistry();
    /**
     * Holds serialized events while the source is missing or not ready, capped at 10.
     */
    private Queue<String> pendingEvents = new LinkedBlockingQueue<>();

    private PackageUpdater(GeckoConfig config) {
        this.config = config;
        this.cacheDir = config.getRootDir();
        // Creates the root directory and any missing parents.
        this.cacheDir.mkdirs();

        StatisticsReporter.init(this, this.config);
    }

    public static PackageUpdater create(GeckoConfig config) {
        if (config == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        // Rejects a null config or empty channels before any directory is created.
        List<String> channels = config.getChannels();
        if (channels == null || channels.isEmpty()) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        ValidationUtils.validate(config.getContext());
        return new PackageUpdater(config);
    }

    /**
     * With a ready source, the event is sent at once with its state. Otherwise it is queued, and
     * once 10 events are waiting, new ones are dropped. The state is not kept with queued events.
     */
    private void reportEvent(String reportEvent, int state) {
        if (config.getSource() != null && config.getSource().isReady()) {
            config.getSource().send(reportEvent, state);
        } else {
            if (pendingEvents.size() >= 10) {
                // At most 10 events wait for the source
            } else {
                pendingEvents.add(reportEvent);
            }
        }
    }


    /**
     * True only when both lists are non-empty and every channel also appears among the preload
     * channels. For example, channels [a,b] with preload [a,b,c] pass, while [a,d] fails on d.
     */
    private boolean hasAllChannels() {
        List<String> preloadChannels = config.getPreloadChannels();
        List<String> channels = config.getChannels();
        if (preloadChannels == null || preloadChannels.isEmpty()) {
            return false;
        }
        if (channels == null || channels.isEmpty()) {
            return false;
        }
        boolean hasAllChannels = true;
        for (String channelName : channels) {
            boolean has = false;
            for (String preloadChannel : preloadChannels) {
                if (TextUtils.equals(channelName, preloadChannel)) {
                    has = true;
                }
            }
            if (!has) {
                hasAllChannels = false;
                break;
            }
        }
        return hasAllChannels;
    }

    /**
     * Copies the configured channels into a request, serializes it with the shared serializer and
     * reports it with state 100.
     */
    private void requestChannelList() {
        List<String> channels = new ArrayList<>();
        channels.addAll(config.getChannels());
        ChannelListRequest request = new ChannelListRequest(channels);
        reportEvent(GeckoInstance.getInstance().getSerializer().serialize(request), 100);
    }

    /**
     * A null or empty map passes. Otherwise every key must be a configured channel, so one unknown
     * key fails the whole map.
     */
    private boolean checkChannels(Map<String, List<CheckRequestBodyModel.TargetChannel>> channelMap) {
        if (channelMap == null || channelMap.isEmpty()) {
            return true;
        }
        List<String> channels = config.getChannels();
        boolean checkResult = true;
        Set<Map.Entry<String, List<CheckRequestBodyModel.TargetChannel>>> sets = channelMap.entrySet();
        for (Map.Entry<String, List<CheckRequestBodyModel.TargetChannel>> entry : sets) {
            String entryChannel = entry.getKey();
            boolean has = false;
            for (String channel : channels) {
                if (TextUtils.equals(channel, entryChannel)) {
                    has = true;
                    break;
                }
            }
            if (!has) {
                checkResult = false;
                break;
            }
        }
        return checkResult;
    }

    public static GeckoConfig getConfig(PackageUpdater packageUpdater) {
        return packageUpdater.config;
    }

    public static File getCacheDir(PackageUpdater packageUpdater) {
        return packageUpdater.cacheDir;
    }

    public static TaskRegistry getTaskRegistry(PackageUpdater packageUpdater) {
        return packageUpdater.taskRegistry;
    }

    /**
     * Reports a fresh channel-list event for the given updater.
     */
    public static void retryRequest(PackageUpdater updater) {
        updater.requestChannelList();
    }

    public void registerTask(Class<? extends Invocation<?, ?>> schemaClazz, Interceptor interceptor) {
        this.taskRegistry.register(schemaClazz, interceptor);
    }

    /**
     * Validation throws on the caller's thread, before any work is queued. The fetch, logging,
     * listener callback and session all run later on the I/O executor, so this returns at once.
     */
    public void update(final String channel, final Map<String, Map<String, Object>> customData, final Map<String, List<CheckRequestBodyModel.TargetChannel>> channelMap, final UpdateListener listener) {
        if (TextUtils.isEmpty(channel)) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        if (!hasAllChannels()) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        if (!checkChannels(channelMap)) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        config.getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                GeckoLogger.debug(StringResolver.resolve(""), new Object[]{StringResolver.resolve(""), channel});
                EventSession eventSession = null;
                if (getConfig(PackageUpdater.this).getMonitor() != null) {
                    // A session is opened only when a monitor is configured, and it is closed in
                    // the finally block.
                    eventSession = getConfig(PackageUpdater.this).getMonitor().createSession();
                    eventSession.start(getConfig(PackageUpdater.this).getMonitor(), getConfig(PackageUpdater.this).getRootDir(), getConfig(PackageUpdater.this).getChannels());
                }
                try {
                    // Builds a fetcher from the listener, cache directory, config, task registry,
                    // custom data, channel map and channel, then fetches for that channel. The
                    // result is only logged.
                    Object result = PackageFetcher.create(listener, getCacheDir(PackageUpdater.this), getConfig(PackageUpdater.this), getTaskRegistry(PackageUpdater.this), customData, channelMap, channel).fetch(channel);
                    GeckoLogger.log(StringResolver.resolve(""), StringResolver.resolve(""), result);
                } catch (Exception e) {
                    GeckoLogger.log(StringResolver.resolve(""), StringResolver.resolve(""), e);
                } finally {
                    // onComplete runs whether the fetch succeeded or threw, and before the session
                    // finishes. If it throws, the session is not finished and the retry below is
                    // skipped.
                    if (listener != null) {
                        listener.onComplete();
                    }
                    if (eventSession != null) {
                        eventSession.finish();
                    }
                    GeckoLogger.debug(StringResolver.resolve(""), new Object[]{StringResolver.resolve("")});
                }
                // Reached after success or a handled exception
                retryRequest(PackageUpdater.this);
            }
        });
    }

    /**
     * Runs an update for the given target channels without a listener.
     */
    public void update(Map<String, List<CheckRequestBodyModel.TargetChannel>> channelMap) {
        // Passes no custom data and no listener, so only the channel map is checked and nothing is
        // notified.
        update(StringResolver.resolve(""), null, channelMap, null);
    }

}
