/*
 * Holds the shared state and helpers for a proxy download task: a state counter, the progress
 * percentage, the target URL and path, the headers and an optional proxy config. Subclasses call
 * buildRequest to send a ranged HTTP request to one host and call updateProgress as bytes arrive.
 * They use start, cancel and isRunning to move the state between 0, 1 and 2. Whether config is
 * null decides which global policy pair supplies alternate URLs and how getSourceType is derived,
 * and the source type in turn gates progress reporting.
 */
package com.bytedance.sdk.openadsdk.proxy;

import androidx.annotation.NonNull;

import com.app.resources.StringResolver;
import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.openadsdk.proxy.cache.DataSource;
import com.bytedance.sdk.openadsdk.proxy.cache.LocalDataSource;
import com.bytedance.sdk.openadsdk.proxy.cache.AppStorage;
import com.bytedance.sdk.openadsdk.proxy.exception.CancelledException;
import com.bytedance.sdk.openadsdk.proxy.manager.CacheManager;
import com.bytedance.sdk.openadsdk.proxy.util.DownloadUtils;
import com.bytedance.sdk.openadsdk.net.HttpClient;
import com.bytedance.sdk.openadsdk.net.HttpClientProvider;
import com.bytedance.sdk.openadsdk.net.HttpRequest;
import com.bytedance.sdk.openadsdk.net.NetResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseDownloadTask implements Downloadable {
    /**
     * Task state is 0 at first, 1 after start and 2 after cancel. Both transitions use
     * compareAndSet from 0, so once either one has happened the other has no effect.
     */
    private final AtomicInteger state = new AtomicInteger(0);
    /**
     * Shared by all tasks; incrementAndGet makes the first task id 1 and gives each later task a
     * larger, unique id.
     */
    private final static AtomicLong idGenerator = new AtomicLong();

    public final AtomicInteger bytesDownloaded = new AtomicInteger();
    public final AtomicLong elapsedTime = new AtomicLong();
    public volatile boolean interrupted = false;
    public final long taskId = idGenerator.incrementAndGet();
    public volatile HostCycler chunkSource;

    public final AppStorage cache;
    public volatile DataSource dataSource;
    public volatile String filePath;
    public volatile String url;
    public volatile List<ProxyConfig.Rule> headers;
    public CacheManager cacheManager;
    public volatile ProxyConfig config;

    /**
     * Starts at -1 so that a first computed percentage of 0 still counts as an increase and gets
     * reported.
     */
    private int progress = -1;

    public BaseDownloadTask(DataSource dataSource, AppStorage cache) {
        this.dataSource = dataSource;
        this.cache = cache;
    }

    // last reported progress percentage of the given task
    public static int getProgress(BaseDownloadTask task) {
        return task.progress;
    }

    /**
     * Builds and executes one request to the given host for the byte range start to end. The
     * method argument is compared against a resolved constant to choose request method 4 instead
     * of the default 0. Returns null without sending anything when the task was interrupted, so
     * callers must handle a null response.
     */
    public NetResponse buildRequest(HostCycler.Host host, int start, int end, String method) throws IOException, VAdError {
        HttpClient client = HttpClientProvider.getInstance().getClient();

        final HttpRequest request = new HttpRequest();
        List<ProxyConfig.Rule> headers = this.headers;
        Map<String, String> headMap = new HashMap<>();

        request.url = host.url;
        request.method = 0;

        if (StringResolver.resolve("").equalsIgnoreCase(method)) {
            request.method = 4;
        }

        // Copies the task headers into the request, dropping any header whose key matches one of
        // four resolved names.
        if (headers != null && !headers.isEmpty()) {
            for (ProxyConfig.Rule header : headers) {
                if (StringResolver.resolve("").equalsIgnoreCase(header.key)) continue;
                if (StringResolver.resolve("").equalsIgnoreCase(header.key)) continue;
                if (StringResolver.resolve("").equalsIgnoreCase(header.key)) continue;
                if (StringResolver.resolve("").equalsIgnoreCase(header.key)) continue;

                headMap.put(header.key, header.value);
            }
        }

        HostPolicy primaryEntry, secondaryEntry;
        boolean policyPreloadMode = config == null;

        final String rangeValue = DownloadUtils.buildRangeHeader(start, end);

        // A null range value adds no range header to the request.
        if (rangeValue != null) {
            headMap.put(StringResolver.resolve(""), rangeValue);
        }

        if (SdkRuntime.preloadEnabled) {
            headMap.put(StringResolver.resolve(""), StringResolver.resolve(""));
        }

        PreloadManager preloadManager = PreloadManager.getInstance();
        ProxyServer proxyServer = ProxyServer.getInstance();

        // Without a config, the alternate URLs come from the preload manager's policies; otherwise
        // they come from the proxy server's caches. Each entry maps the host's slot to a URL.
        if (policyPreloadMode) {
            primaryEntry = preloadManager.getPrimaryPolicy();
            secondaryEntry = preloadManager.getSecondaryPolicy();
        } else {
            primaryEntry = proxyServer.getPrimaryCache();
            secondaryEntry = proxyServer.getSecondaryCache();
        }

        if (primaryEntry != null || secondaryEntry != null) {
            if (primaryEntry != null) {
                request.primaryUrl = primaryEntry.getUrlForSlot(host.slot);
            }
            if (secondaryEntry != null) {
                request.secondaryUrl = secondaryEntry.getUrlForSlot(host.slot);
            }
        }

        request.headers = headMap;

        // clear the interrupt flag
        if (interrupted) {
            interrupted = false;
            return null;
        } else {
            return client.execute(request);
        }
    }

    @Override
    public void start() {
        state.compareAndSet(0, 1);
    }

    /**
     * Reports the percentage of current over total to the cache manager on the main thread. This
     * happens only in load mode 1, or in load mode 2 with a source type of 1. For example, total
     * 2048 and current 512 give 25.
     */
    public void updateProgress(int total, int current) {
        if (total <= 0 || current < 0) {
            return;
        }
        int loadMode = SdkRuntime.loadMode;
        int sourceType = this.getSourceType();
        if (loadMode != 1 && (loadMode != 2 || sourceType != 1)) {
            return;
        }

        int p = (int) (current / (float) total * 100);

        // Caps the value at 100 for the case where current exceeds total.
        if (p > 100) {
            p = 100;
        }
        // Guarded by this task's monitor. Only strictly higher values are stored and posted, so
        // progress never goes backwards and repeated values are dropped.
        synchronized (this) {
            if (p <= progress) {
                return;
            }
            progress = p;
        }

        DownloadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Reads the manager and the progress when the runnable runs, so the posted value
                // may be newer than the one computed here. Nothing is sent while no manager is
                // set.
                CacheManager manager = cacheManager;
                if (manager != null) {
                    manager.notifyProgress(chunkSource, getProgress(BaseDownloadTask.this));
                }
            }
        });

    }

    public void onError(Boolean isLocal, String url, @NonNull Throwable cause) {
    }

    public boolean isRunning() {
        return state.get() == 1;
    }

    @Override
    public void cancel() {
        state.compareAndSet(0, 2);
    }

    @Override
    public boolean isCancelled() {
        return state.get() == 2;
    }

    public void checkCancelled() throws CancelledException {
        if (this.isRunning()) {
            throw new CancelledException();
        }
    }

    /**
     * With a config, the type comes from its settings. Without one, it is 1 when the data source
     * is a LocalDataSource and 0 otherwise.
     */
    public int getSourceType() {
        if (config != null) {
            return config.settings.enabled;
        } else {
            return (dataSource instanceof LocalDataSource) ? 1 : 0;
        }
    }

    public boolean isLocalSource() {
        return getSourceType() == 1;
    }
}
