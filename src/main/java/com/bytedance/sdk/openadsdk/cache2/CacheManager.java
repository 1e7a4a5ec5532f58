/*
 * Sets up a disk cache, a local proxy server and one background worker thread on first use, then
 * passes cache requests to the preload downloader away from the caller's thread. getInstance, and
 * later each enqueue, goes through initialize, which builds the worker only once and afterwards
 * returns at once. A request goes into the worker's pending queue. The worker thread turns it into
 * a task holding a url list, a cache identity and a size limit, moves it to the ready queue, and
 * dispatches it by action code to PreloadManager. Finished tasks go back to a small pool for
 * reuse.
 */
package com.bytedance.sdk.openadsdk.cache2;

import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.proxy.PreloadManager;
import com.bytedance.sdk.openadsdk.proxy.ProxyServer;
import com.bytedance.sdk.openadsdk.proxy.SdkRuntime;
import com.bytedance.sdk.openadsdk.proxy.cache.CacheConfig;
import com.bytedance.sdk.openadsdk.proxy.util.DownloadUtils;
import com.bytedance.sdk.openadsdk.videocache.util.StorageUtils;
import com.bytedance.sdk.openadsdk.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class CacheManager {

    public static final boolean DEBUG = LogUtils.isDebugEnabled();

    private CacheWorker worker;
    private HashMap<String, Boolean> entryFlags = new HashMap<String, Boolean>();

    /**
     * The constructor already calls initialize. If that first attempt fails (no storage, or an
     * exception while starting), worker stays null and each enqueue retries the whole setup.
     */
    private CacheManager() {
        initialize();
    }

    /**
     * INSTANCE is built the first time the holder class is touched, so the JVM's class
     * initialization makes creation lazy and run once.
     */
    public static class SingletonHolder {
        private static final CacheManager INSTANCE = new CacheManager();

        public static CacheManager get() {
            return INSTANCE;
        }
    }

    public static CacheManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Returns null when cache storage is unavailable or when CacheConfig throws IOException, and
     * initialize treats either as failure. The size cap is 100 * 1024 * 1024 = 104,857,600 bytes.
     */
    private static CacheConfig createDiskCache() {
        if (!StorageUtils.isCacheAvailable()) {
            return null;
        }
        CacheConfig sc = null;
        String dir = StorageUtils.getDiskCacheDir(StorageUtils.getAppContext(), StringResolver.resolve("")).getPath();
        File file = new File(dir);
        // The mkdirs result is not checked, so the path goes to CacheConfig whether or not the
        // directory could be made.
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            sc = new CacheConfig(file);
            sc.setMaxSize(100L * 1024L * 1024L);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sc;
    }

    /**
     * When setup fails, the request is dropped and false is returned. A true result only means the
     * request reached the worker's queue, not that anything was downloaded.
     */
    public boolean enqueue(CacheRequest request) {
        if (initialize()) {
            worker.enqueue(request);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the proxy url for the request, keyed by its cache key when set, else by its url.
     */
    public String getCacheKey(CacheRequest request) {
        if (request == null) {
            return null;
        }
        // With key "k1" the proxy url is built from "k1". With a null or empty key it is built
        // from the url, and hasKey is false, so getProxyUrl also receives which of the two it got.
        boolean hasKey = !TextUtils.isEmpty(request.key);
        String key = hasKey ? request.key : request.url;
        return ProxyServer.getInstance().getProxyUrl(false, hasKey, key, request.url);
    }

    /**
     * Returns true at once when a worker exists. Runtime flags are set and the proxy is started
     * before the worker starts and SdkRuntime.init runs. Any exception in the try returns false.
     * The file size cap 10 * 1024 * 1024 - 1 = 10,485,759 is set only after every step has
     * succeeded.
     */
    public boolean initialize() {
        if (worker != null) {
            return true;
        }
        CacheConfig sc = createDiskCache();
        if (sc == null) {
            return false;
        }
        SdkRuntime.setEnabled(true);
        SdkRuntime.setPreloadEnabled(true);
        SdkRuntime.setLoadMode(1);
        ProxyServer.getInstance().start();
        try {
            worker = new CacheWorker();
            worker.start();
            SdkRuntime.init(sc, SdkManager.getContext());
            PreloadManager.getInstance().onProgress(30 * 1000, 30 * 1000, 30 * 1000);
        } catch (Exception e) {
            return false;
        }
        PreloadManager.getInstance().setMaxFileSize(10 * 1024 * 1024 - 1);
        return true;
    }

    /**
     * Owns three queues: pending takes callers' tasks, ready holds tasks after conversion, and
     * recycled pools up to 10 spent tasks. pending and ready are touched under this thread
     * object's monitor, which run holds while it works.
     */
    public class CacheWorker extends Thread {
        private final Queue<CacheTask> recycled = new ArrayBlockingQueue<CacheTask>(10);
        private Queue<CacheTask> ready = new LinkedBlockingQueue<CacheTask>();
        private Queue<CacheTask> pending = new LinkedBlockingQueue<CacheTask>();
        /**
         * Checked only at the top of the outer loop, so after action 4 the thread still finishes
         * the current ready batch and waits once more before it ends.
         */
        private boolean running = true;

        /**
         * Reuses a pooled task when one exists, otherwise allocates a new one. enqueue is the only
         * caller and always passes action 0. Also logs the current pool size.
         */
        private CacheTask obtainTask(int action, CacheRequest req) {
            prepare();
            final String prefix = StringResolver.resolve("");
            final String size = String.valueOf(recycled.size());
            LogUtils.debug(StringResolver.resolve(""), prefix + size);
            CacheTask t = recycled.poll();
            if (t == null) {
                t = new CacheTask();
            }
            t.action = action;
            t.request = req;
            return t;
        }

        /**
         * Clears every field so a pooled task keeps no reference to an old request, and action -1
         * matches no case. offer drops the task when the pool already holds 10.
         */
        private void recycle(CacheTask task) {
            release();
            task.urls = null;
            task.url = null;
            task.action = -1;
            task.request = null;
            recycled.offer(task);
        }

        private void prepare() {}

        /**
         * Synchronized on the same monitor that run holds, so this add cannot interleave with a
         * drain, and notify wakes the thread from wait().
         */
        private synchronized void submit(CacheTask task) {
            prepare();
            pending.add(task);
            notify();
        }

        private void release() {}

        /**
         * Runs inside run's synchronized block. Example: a request with url U and key "k1" gives
         * urls {U}, url "k1", key "k1" and the request's maxSize. With no key, url stays U.
         * request is then nulled, because the task no longer needs it.
         */
        private void drainPending() {
            release();
            for (CacheTask t = pending.poll(); t != null; t = pending.poll()) {
                CacheRequest request = t.request;
                t.urls = new String[] { request.url };
                t.url = request.url;
                t.maxSize = request.maxSize;
                t.key = request.key;
                if (!TextUtils.isEmpty(t.key)) {
                    t.url = t.request.key;
                }
                t.request = null;
                dispatchReady(t);
            }
        }

        /**
         * Called from drainPending while the monitor is held, which notify requires. A null task
         * is ignored.
         */
        private void dispatchReady(CacheTask task) {
            release();
            if (task == null) {
                return;
            }
            ready.offer(task);
            notify();
        }

        public void enqueue(CacheRequest request) {
            CacheTask task = obtainTask(0, request);
            submit(task);
        }

        /**
         * Holds the monitor for a whole batch, so callers in submit block until the thread reaches
         * wait(), which releases it. An interrupt is printed and the loop carries on.
         */
        @Override
        public void run() {
            while (running) {
                synchronized (this) {
                    if (!pending.isEmpty()) {
                        drainPending();
                    }
                    while (!ready.isEmpty()) {
                        CacheTask task = ready.poll();
                        if (task == null) {
                            continue;
                        }
                        // 0 downloads, 3 also clears the caches, 4 stops the worker
                        switch (task.action) {
                            case 0:
                                // Only urls accepted by DownloadUtils.isHttpUrl are kept, so the
                                // array passed on can be empty. task.url is the key when one was
                                // set, otherwise the url, and hasKey tells enqueueDownload which
                                // it is.
                                if (task.urls != null && task.urls.length > 0) {
                                    ArrayList<String> selectedUrls = new ArrayList<>();
                                    for (String url : task.urls) {
                                        if (DownloadUtils.isHttpUrl(url)) {
                                            selectedUrls.add(url);
                                        }
                                    }
                                    String[] selectedUrlsArray = selectedUrls.toArray(new String[selectedUrls.size()]);
                                    boolean isPlay = false;
                                    boolean hasKey = !TextUtils.isEmpty(task.key);
                                    PreloadManager.getInstance().enqueueDownload(isPlay, hasKey, task.maxSize, task.url, selectedUrlsArray);
                                }
                                break;
                            // Preloads by task.url alone.
                            case 1:
                                PreloadManager.getInstance().preload(task.url);
                                break;
                            // Cancels all work without clearing anything.
                            case 2:
                                PreloadManager.getInstance().cancelAll();
                                break;
                            case 3:
                                PreloadManager.getInstance().cancelAll();
                                if (SdkRuntime.getMainCache() != null) {
                                    SdkRuntime.getMainCache().clear();
                                }
                                if (SdkRuntime.getStorage() != null) {
                                    SdkRuntime.getStorage().clear();
                                }
                                break;
                            case 4:
                                PreloadManager.getInstance().cancelAll();
                                running = false;
                                break;
                        }
                        // Every polled task is recycled, including one whose action matches no
                        // case.
                        recycle(task);
                    }
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * request holds the caller's object only between submit and drainPending, and the other
         * fields are filled in drainPending.
         */
        public class CacheTask {
            public int action;
            public String url;
            public String[] urls;
            public int maxSize;
            public String key;
            public CacheRequest request;
        }

    }
}
