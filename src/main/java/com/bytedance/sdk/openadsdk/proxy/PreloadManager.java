/*
 * Schedules background preloads of URLs into a local cache, and lets callers cancel or park them
 * when playback switches to another URL. enqueueDownload checks the cached file size, live proxy
 * connections and duplicates, then builds a FileDownloadTask. It records the task in pendingTasks
 * by cache key and hands it to a bounded pool whose TaskQueue runs the newest work first. The task
 * listener removes finished tasks from pendingTasks, while switchUrl, cancel and cancelAll remove
 * tasks and call start() on them. SdkRuntime.preloadMode decides how switchUrl and enqueueDownload
 * react to a current URL, and mode 3 parks requests in waitingRequests until switchUrl(null)
 * re-enqueues them. enqueueDownload does nothing while the chosen cache or the storage is unset,
 * so setCacheConfig and setStorage must supply them first.
 */
package com.bytedance.sdk.openadsdk.proxy;

import static com.bytedance.sdk.openadsdk.proxy.SdkRuntime.DEBUG;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.proxy.cache.CacheConfig;
import com.bytedance.sdk.openadsdk.proxy.cache.DataSource;
import com.bytedance.sdk.openadsdk.proxy.cache.LocalDataSource;
import com.bytedance.sdk.openadsdk.proxy.cache.AppStorage;
import com.bytedance.sdk.openadsdk.proxy.storage.CacheKeyType;
import com.bytedance.sdk.openadsdk.proxy.util.DownloadUtils;
import com.bytedance.sdk.openadsdk.proxy.util.UrlKeyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PreloadManager {
    
    /**
     * Volatile so the unlocked read in getInstance sees a fully constructed manager; without it,
     * double-checked locking can publish a half-built object.
     */
    private static volatile PreloadManager sInstance;
    
    public static PreloadManager getInstance() {
        // The outer null test skips the lock once the instance exists, and the inner test under
        // the class lock stops two threads that both saw null from creating two managers.
        if (sInstance == null) {
            synchronized (PreloadManager.class) {
                if (sInstance == null) {
                    sInstance = new PreloadManager();
                }
            }
        }
        return sInstance;
    }
    
    /** 缓存配置，用于将预加载下载的文件写入缓存 */
    private volatile CacheConfig mainCache;
    private volatile HostPolicy primaryPolicy;
    private volatile HostPolicy secondaryPolicy;

    public HostPolicy getPrimaryPolicy() { return primaryPolicy; }
    public HostPolicy getSecondaryPolicy() { return secondaryPolicy; }
    
    /** 存储，用于管理已缓存的文件列表 */
    private volatile AppStorage storage;
    /** 视频缓存，用于将视频预加载下载的文件写入缓存 */
    private volatile LocalDataSource videoCache;
    /** 预加载文件默认最大尺寸，已缓存文件达到该尺寸则不预加载 */
    private volatile int maxFileSize = 160 * 1024; // 160 KB

    /** 待执行的文件下载任务列表 */
    private final SparseArray<Map<String, FileDownloadTask>> pendingTasks = new SparseArray<>(2);
    /** 等待重新加入队列的预加载请求列表 */
    private final HashSet<PendingRequest> waitingRequests = new HashSet<>();
    /** 当前切换到的 URL */
    private volatile String currentUrl;
    /**
     * Holds the primary flag from the last switchUrl call; in mode 1, enqueueDownload skips a
     * request only when its primary flag matches this and currentUrl equals its cache key.
     */
    private volatile boolean preloadingVideo;
    
    private PreloadManager() {
        // Field initializers, including those for taskQueue and executor, run before this body, so
        // both exist here. Binding lets TaskQueue.offer read the pool's thread counts, and without
        // it offer would fail on a null pool.
        taskQueue.bindExecutor((ThreadPoolExecutor) executor);
        // Slots 0 and 1 are created once and never removed, which is why enqueueDownload reads
        // pendingTasks.get(primary ? 1 : 0) without a null check.
        pendingTasks.put(0, new HashMap<String, FileDownloadTask>());
        pendingTasks.put(1, new HashMap<String, FileDownloadTask>());
    }
    
    /** 下载任务监听器 */
    private final FileDownloadTask.Listener taskListener = new FileDownloadTask.Listener() {
        @Override
        public void onFinished(FileDownloadTask task) {
            // Removes the finished task by the key that enqueueDownload passed to setFilePath. It
            // does this under the pendingTasks lock, as enqueueDownload and the cancel paths do,
            // so a later request for that key can be queued again.
            final int index = task.getSourceType();
            final Map<String, FileDownloadTask> taskMap;
            synchronized (pendingTasks) {
                taskMap = pendingTasks.get(index);
                if (taskMap != null) {
                    taskMap.remove(task.filePath);
                }
            }

            if (DEBUG){
                String msg = StringResolver.resolve("") + task.filePath;
                Log.d(StringResolver.resolve(""), msg);
            }
        }
    };
    
    /** 任务列表 */
    private final TaskQueue<Runnable> taskQueue = new TaskQueue<>();
    /**
     * Must stay declared after taskQueue: initializers run in textual order, so createExecutor
     * receives the already built queue rather than null.
     */
    private final ExecutorService executor = createExecutor(taskQueue);
    
    /** 创建线程池 */
    private static ExecutorService createExecutor(final TaskQueue<Runnable> queue) {
        // Pool size is the CPU count clamped to 1..4; for example, 8 cores give 4 threads and a
        // reported 0 gives 1.
        int count = DownloadUtils.getCpuCount();
        if (count < 1) count = 1;
        else if (count > 4) count = 4;
        final ThreadFactory factory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable task) {
                Thread thread = new Thread(task){
                    @Override
                    public void run() {
                        try {
                            // Set inside run so the priority applies to the worker thread itself,
                            // not to the thread calling newThread; a failure is only printed and
                            // the task still runs.
                            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        super.run();
                    }
                };
                thread.setName(StringResolver.resolve("") + thread.getId());
                // Daemon threads do not keep the JVM alive for pending preloads.
                thread.setDaemon(true);
                if (DEBUG){
                    Log.i(StringResolver.resolve(""), StringResolver.resolve("") + thread.getName());
                }
                return thread;
            }
        };
        // Reached when TaskQueue.offer returned false and the pool could not add a thread; the
        // task is then pushed to the head of the queue instead of being dropped.
        final RejectedExecutionHandler handler = new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                try {
                    queue.offerFirst(r);
                    if (DEBUG){
                        Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };
        // Core size 0 with a 60 s keep-alive lets every thread exit when idle. ThreadPoolExecutor
        // first offers each task to the queue, and a false result from TaskQueue.offer makes it
        // add a non-core thread, up to count.
        return new ThreadPoolExecutor(0, count, 60L, TimeUnit.SECONDS, queue, factory, handler );
    }

    /** 进度回调，当前不做处理 */
    public synchronized void onProgress(long current, long total, long speed){

    }

    /** 设置预加载文件默认最大尺寸 */
    public void setMaxFileSize(int max) {
        // Zero or negative values are ignored so the default stays positive, but the value passed
        // in is still logged.
        if (max > 0) {
            maxFileSize = max;
        }
        if (DEBUG){
            String msg = StringResolver.resolve("") + max;
            Log.i(StringResolver.resolve(""), msg);
        }
    }

    /** 设置缓存配置，用于将预加载下载的文件写入到缓存 */
    public void setCacheConfig(CacheConfig config) {
        mainCache = config;
    }

    /** 设置存储，用于将预加载下载的文件记录到存储中 */
    public void setStorage(AppStorage storage) {
        this.storage = storage;
    }

    /** 取消主缓存中指定 url 的预加载任务，参数 url 是没有被转换后的原始 url */
    public void cancel(String url){
        // Targets the main-cache map and hashes url into its cache key, the same way preload
        // builds keys.
        cancel(false, false, url);
    }
    
    /** 切换当前 url，并按预加载模式取消或恢复下载任务 */
    public void switchUrl(boolean primary, String url) {
        // Both fields are written before any branch, so a concurrent enqueueDownload sees the new
        // current URL even while this call is still removing tasks.
        currentUrl = url;
        preloadingVideo = primary;
        if (DEBUG){
            String msg = StringResolver.resolve("") + url;
            Log.i(StringResolver.resolve(""), msg);
        }
        // A null url ends the switch. Requests parked by mode 3 are copied and cleared under the
        // lock, then re-enqueued outside it; because currentUrl is now null, the mode checks in
        // enqueueDownload do not apply to them.
        if (url == null) {
            // 将等待中的预加载请求重新加入队列
            final HashSet<PendingRequest> requests;
            synchronized (waitingRequests) {
                if (waitingRequests.isEmpty()) {
                    requests = null;
                } else {
                    requests = new HashSet<>(waitingRequests);
                    waitingRequests.clear();
                }
            }
            if (requests != null) {
                for (PendingRequest request : requests) {
                    enqueueDownload(request.isVideo, request.forceReload, request.maxSize, request.url, request.headers, request.extraUrls);
                    if (DEBUG){
                        String msg = StringResolver.resolve("") + request.url;
                        Log.i(StringResolver.resolve(""), msg);
                    }
                }
            }
            return;
        }
        final int mode = SdkRuntime.preloadMode;
        // Modes 2 and 3 empty both task maps under the lock and call start() on each collected
        // task outside it. Only mode 3 keeps each task's PendingRequest tag in waitingRequests, so
        // the next switchUrl(null) can resubmit it; mode 2 drops them.
        if (mode == 3 || mode == 2) {
            // 其他预加载任务不执行
            final Set<FileDownloadTask> tasks;
            synchronized (pendingTasks) {
                tasks = new HashSet<>();
                final int size = pendingTasks.size();
                Map<String, FileDownloadTask> taskMap;
                for (int i = 0; i < size; i++) {
                    taskMap = pendingTasks.get(pendingTasks.keyAt(i));
                    if (taskMap != null) {
                        Collection<FileDownloadTask> vs = taskMap.values();
                        if (vs != null && !vs.isEmpty()) {
                            for (FileDownloadTask v : vs) {
                                tasks.add(v);
                            }
                        }
                        taskMap.clear();
                    }
                }
            }
            if (tasks != null && !tasks.isEmpty()) {
                for (FileDownloadTask task : tasks) {
                    task.start();
                    if (DEBUG){
                        String msg = StringResolver.resolve("") + task.url;
                        Log.i(StringResolver.resolve(""), msg);
                    }
                }

                if (mode == 3) {
                    synchronized (waitingRequests) {
                        for (FileDownloadTask task : tasks) {
                            // The tag is the PendingRequest set by enqueueDownload's builder.
                            // Duplicates collapse here because PendingRequest equality ignores
                            // headers and extraUrls.
                            PendingRequest request = (PendingRequest) task.tag;
                            if (request != null) {
                                waitingRequests.add(request);
                            }
                        }
                    }
                }
            }
        } else if (mode == 1) {
            // Mode 1 removes only the task stored under url itself, not its hash, in the map
            // chosen by CacheKeyType.typeOf(primary), then calls start() on it.
            FileDownloadTask task;
            synchronized (pendingTasks) {
                // 取消指定预加载任务
                Map<String, FileDownloadTask> vMap = pendingTasks.get(CacheKeyType.typeOf(primary));
                task = vMap != null ? vMap.remove(url) : null;
            }
            if (task != null) {
                task.start();
            }
        }
    }
    
    /**
     * 预加载
     * @param primary 是否使用视频缓存
     * @param forceReload 为 true 时 url 直接作为缓存 key，否则由 url 转换得到 key
     * @param maxSize 缓存文件大小，小于等于 0 时使用默认最大尺寸
     * @param url 主链接
     * @param headers 下载任务 HTTP 请求头上的附加参数
     * @param standby 下载地址列表，不能为空
     */
    public void enqueueDownload(final boolean primary, final boolean forceReload, int maxSize, final String url, Map<String, String> headers, final String... standby) {
        if (DEBUG){
            Log.d(StringResolver.resolve(""), StringResolver.resolve(""));
        }
        // The primary flag selects the cache, and below it also selects which pendingTasks map and
        // ProxyServer key type apply. Fields are read once into locals so a concurrent setter
        // cannot change them mid-call.
        final DataSource cache = primary ? videoCache : mainCache;
        final AppStorage storage = this.storage;
        if (cache == null || storage == null) {
            if (DEBUG){
                Log.e(StringResolver.resolve(""), StringResolver.resolve(""));
            }
            return;
        }
        
        // 不支持的 url
        if (TextUtils.isEmpty(url) || standby == null || standby.length <= 0) {
            return;
        }
        
        if (maxSize <= 0) {
            maxSize = maxFileSize; // 预加载最大值
        }

        // forceReload makes the raw url the key; otherwise UrlKeyUtils.hash(url) is used. The same
        // key names the cached file, the pendingTasks entry and the ProxyServer connection check.
        final String key = forceReload ? url : UrlKeyUtils.hash(url);
        File file = cache.getFile(key);
        // Skips when enough is already cached: with the default of 163840 bytes, a 200000-byte
        // file returns here, while a 100000-byte file is downloaded further.
        if (file != null && file.length() >= maxSize) {
            if (DEBUG){
                String msg = StringResolver.resolve("") + file.length() + StringResolver.resolve("") + maxSize;
                Log.i(StringResolver.resolve(""), msg);
            }
            return;
        }
        // Skips when the proxy server already has a connection for this key type and key, so a
        // preload does not run alongside a live request for the same file.
        if (ProxyServer.getInstance().hasConnection(CacheKeyType.typeOf(primary), key)) {
            if (DEBUG){
                String msg = StringResolver.resolve("") + url;
                Log.w(StringResolver.resolve(""), msg);
            }
            return;
        }
        final FileDownloadTask task;
        synchronized (pendingTasks) {
            // 已存在一个同样的预加载任务
            Map<String, FileDownloadTask> taskMap = pendingTasks.get(primary ? 1 : 0);
            // Allows one pending task per key and map: a second request for the same key returns
            // here until the finished task's listener removes the entry.
            if (taskMap.containsKey(key)) {
                return;
            }

            final PendingRequest pendingRequest = new PendingRequest(primary, forceReload, maxSize, url, headers, standby);
            // A non-null currentUrl means a switch is in effect. Mode 3 then parks the request,
            // mode 2 drops it, and mode 1 drops it only when it targets the current key with the
            // same primary flag; other modes fall through and download.
            final String current = currentUrl;
            if (current != null) {
                final int mode = SdkRuntime.preloadMode;
                if (mode == 3) {
                    // URL 已被切换，此时应该加入等待队列而不能发起下载请求
                    synchronized (waitingRequests) {
                        waitingRequests.add(pendingRequest);
                    }
                    if (DEBUG){
                        String msg = StringResolver.resolve("") + url + StringResolver.resolve("");
                        Log.w(StringResolver.resolve(""), msg);
                    }
                    return;
                }
                if (mode == 2) {
                    if (DEBUG){
                        String msg = StringResolver.resolve("") + url;
                        Log.w(StringResolver.resolve(""), msg);
                    }
                    return;
                }
                if (mode == 1) {
                    if (preloadingVideo == primary && current.equals(key)) {
                        // 与当前切换到的地址相同
                        if (DEBUG){
                            String msg = StringResolver.resolve("") + url + StringResolver.resolve("");
                            Log.w(StringResolver.resolve(""), msg);
                        }
                        return;
                    }
                }
            }

            // Headers become rules and pass through cleanHeaders. They are then copied into fresh
            // Rule objects, skipping null entries, so the task gets its own list.
            final List<ProxyConfig.Rule> rules = DownloadUtils.cleanHeaders(DownloadUtils.toRuleList(headers));
            final List<ProxyConfig.Rule> cp;
            if (rules == null) {
                cp = null;
            } else {
                cp = new ArrayList<>(rules.size());
                final int size = rules.size();
                ProxyConfig.Rule rule;
                for (int i = 0; i < size; i++) {
                    rule = rules.get(i);
                    if (rule != null) {
                        cp.add(new ProxyConfig.Rule(rule.key, rule.value));
                    }
                }
            }

            // The PendingRequest tag lets switchUrl recover the original arguments when mode 3
            // parks a task it removed.
            task = new FileDownloadTask.Builder()
                    .setCacheStrategy(cache)
                    .setCache(storage)
                    .setUrl(url)
                    .setFilePath(key)
                    .setRangeSource(new HostCycler(DownloadUtils.filterByPrefix(standby)))
                    .setHeaders(cp)
                    .setMinSize(maxSize)
                    .setListener(taskListener)
                    .setTag(pendingRequest)
                    .build();

            // Registered before execute and still inside the lock, so the listener's removal on
            // finish can never run before this put.
            taskMap.put(key, task);
        }
        
        // Submitted outside the lock; TaskQueue either puts the task at the head of the queue or
        // gets the pool to start a thread for it.
        executor.execute(task);
    }
    
    /**
     * 不带附加请求头的预加载
     * @param primary 是否使用视频缓存
     * @param forceReload 为 true 时 url 直接作为缓存 key，否则由 url 转换得到 key
     * @param maxSize 缓存文件大小，小于等于 0 时使用默认最大尺寸
     * @param url 主链接
     * @param standby 下载地址列表，不能为空
     */
    public void enqueueDownload(boolean primary, boolean forceReload, int maxSize, String url, String... standby) {
        // Same as the main overload, but with no extra request headers.
        enqueueDownload(primary, forceReload, maxSize, url, null, standby);
    }

    /** 以默认最大尺寸预加载主缓存中的 url */
    public void preload(String url) {
        // Uses the main cache, a hashed key and the default maximum size, with url doubling as its
        // own single standby address.
        enqueueDownload(false, false, 0, url, url);
    }

    /** 取消预加载 */
    public void cancel(final boolean primary, final boolean isKeyParam, final String url) {
        // Empty urls return at once. The removal runs inside DownloadUtils.runOffMainThread, with
        // isKeyParam choosing the raw url or its hash as the key.
        if (TextUtils.isEmpty(url)){
            return;
        }
        DownloadUtils.runOffMainThread(new Runnable() {
            @Override
            public void run() {
                FileDownloadTask task;
                synchronized (pendingTasks) {
                    Map<String, FileDownloadTask> vMap = pendingTasks.get(CacheKeyType.typeOf(primary));
                    task = vMap != null ? vMap.remove(isKeyParam ? url : UrlKeyUtils.hash(url)) : null;
                }
                if (task != null) {
                    // Only a task that is still registered is touched; one already finished or
                    // removed yields null, and nothing is called.
                    task.start();
                }
            }
        });
    }

    /** 取消全部预加载任务 */
    public void cancelAll() {
        DownloadUtils.runOffMainThread(new Runnable() {
            @Override
            public void run() {
                final List<FileDownloadTask> tasks = new ArrayList<>();
                // 取消所有预加载任务
                synchronized (pendingTasks) {
                    // Both maps are drained and taskQueue is cleared under the lock, so runnables
                    // not yet taken by a worker are discarded. start() is then called on every
                    // collected task outside the lock.
                    final int count = pendingTasks.size();
                    Map<String, FileDownloadTask> tm;
                    for (int i = 0; i < count; i++) {
                        tm = pendingTasks.get(pendingTasks.keyAt(i));
                        if (tm != null) {
                            tasks.addAll(tm.values());
                            tm.clear();
                        }
                    }
                    taskQueue.clear();
                }

                for (FileDownloadTask task : tasks) {
                    task.start();
                    if (DEBUG){
                        String msg = StringResolver.resolve("") + task + StringResolver.resolve("");
                        Log.w(StringResolver.resolve(""), msg);
                    }
                }
            }
        });
    }

    /** 预加载请求 */
    public final static class PendingRequest {
        /** 是否使用视频缓存 */
        public final boolean isVideo;
        /** 主链接是否直接作为缓存 key */
        public final boolean forceReload;
        /** 缓存文件大小 */
        public final int maxSize;
        /** 主链接 */
        public final String url;
        /** Http 请求头信息 */
        public final Map<String, String> headers;
        /** 下载地址列表 */
        public final String[] extraUrls;

        /**
         * enqueueDownload builds requests only after checking that url is non-empty, so equals and
         * hashCode call url methods without a null test.
         */
        public PendingRequest(boolean isVideo, boolean forceReload, int maxSize, String url, Map<String, String> headers, String[] extraUrls) {
            this.isVideo = isVideo;
            this.forceReload = forceReload;
            this.maxSize = maxSize;
            this.url = url;
            this.headers = headers;
            this.extraUrls = extraUrls;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || PendingRequest.class != o.getClass()) return false;
            PendingRequest that = (PendingRequest) o;
            if (this.isVideo != that.isVideo) return false;
            if (this.forceReload != that.forceReload) return false;
            if (this.maxSize != that.maxSize) return false;
            // headers and extraUrls are left out of equality, so requests differing only in those
            // count as duplicates, and HashSet.add keeps the first one.
            return this.url.equals(that.url);
        }

        @Override
        public int hashCode() {
            // Combines the same four fields as equals. For example, isVideo true, forceReload
            // false and maxSize 100 give 1, then 31, then 31*31+100 = 1061, before url's hash is
            // mixed in.
            int result = (this.isVideo ? 1 : 0);
            result = 31 * result + (this.forceReload ? 1 : 0);
            result = 31 * result + this.maxSize;
            result = 31 * result + url.hashCode();
            return result;
        }
    }
    
    /** 任务队列，新任务插入队首；线程数未满时拒绝入队以促使线程池创建新线程 */
    public final static class TaskQueue<T> extends LinkedBlockingDeque<T> {
        /**
         * Set once by bindExecutor and read by offer, so the queue must be bound before any task
         * is submitted.
         */
        private ThreadPoolExecutor pool;

        private TaskQueue() {}

        public void bindExecutor(ThreadPoolExecutor executor) {
            synchronized (this) {
                // A second binding throws, as does a null executor, so pool never changes after
                // the first successful call.
                if (pool != null){
                    throw new IllegalStateException(StringResolver.resolve(""));
                }
                if (executor == null){
                    throw new NullPointerException(StringResolver.resolve(""));
                }
                pool = executor;
            }
        }

        @Override
        public boolean offer(T t) {
            synchronized (this) {
                // When every existing thread is busy and the pool is below its maximum, returning
                // false makes ThreadPoolExecutor add a thread for the task. For example, with a
                // maximum of 4, two threads that are both active give false, and a third thread
                // starts.
                final int poolSize = pool.getPoolSize(); // 当前线程池线程数
                final int activeCount = pool.getActiveCount(); // 当前活动线程数
                final int max = pool.getMaximumPoolSize(); // 线程池最大线程数
                if (activeCount >= poolSize && poolSize < max) {
                    // 返回 false 让线程池创建新线程
                    if (DEBUG){
                        Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
                    }
                    return false;
                }
            }
            // Otherwise the task goes to the head of the queue, and since workers take from the
            // head, the newest preload runs first.
            return offerFirst(t);
        }
    }
}
