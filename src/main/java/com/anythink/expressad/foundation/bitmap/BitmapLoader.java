/*
 * Loads bitmaps for a key through three tiers: an in-memory LRU cache, a file decoded from disk,
 * and a BitmapDownloadTask submitted to a TaskScheduler. Concurrent requests for one key are
 * merged: callbackMap holds the waiting callbacks per key, and only the first request creates a
 * task. The task's callback posts a Message to a main-looper Handler, which decodes the file,
 * caches it, notifies every waiting callback and removes the key. The single instance is created
 * lazily by getInstance without locking.
 */
package com.anythink.expressad.foundation.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.anythink.expressad.foundation.settings.cache.BitmapLruCache;
import com.anythink.expressad.foundation.settings.cache.Cache;
import com.anythink.expressad.foundation.task.TaskScheduler;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.IntentUtil;
import com.app.resources.StringResolver;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片加载器（单例）
 * 管理图片的内存缓存和磁盘缓存，支持异步加载和回调分发
 */
public final class BitmapLoader {

    private static final String TAG = StringResolver.resolve("");

    private static final String extraKeyFirst = StringResolver.resolve("");
    private static final String extraKeySecond = StringResolver.resolve("");
    private static final String extraKeyThird = StringResolver.resolve("");

    /**
     * These codes tell the handler whether the Bundle carries a file path (success) or an error
     * text (failure).
     */
    private static final int MSG_LOAD_OK = 1;
    private static final int MSG_LOAD_FAIL = 2;

    private static BitmapLoader instance;

    /**
     * A key is present only while its download is pending. The first enqueue adds it and the
     * handler removes it after dispatch, and the value is always a LinkedList.
     */
    private LinkedHashMap<String, List<LoadCallback>> callbackMap = new LinkedHashMap<String, List<LoadCallback>>();
    /**
     * Bound to the main looper, so download results reach LoadCallbacks on the main thread
     * whichever thread the task finished on.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any Throwable during dispatch is printed and swallowed so it does not escape the
            // main-thread handler.
            try {
                switch (msg.what) {
                    case MSG_LOAD_OK:
                        String suc_key = msg.getData().getString(StringResolver.resolve(""));
                        String path = msg.getData().getString(StringResolver.resolve(""));
                        // Decoding runs on the main thread. If it yields null, putInMemory stores
                        // nothing and the callbacks still get onLoaded with a null bitmap.
                        Bitmap b = BitmapDecoder.decodeFile(path);
                        putInMemory(suc_key, b);
                        LinkedList<LoadCallback> callbackList = (LinkedList) callbackMap.get(suc_key);
                        if (callbackList != null) {
                            for (LoadCallback cb : callbackList) {
                                if (cb != null) {
                                    cb.onLoaded(b, suc_key);
                                }
                            }
                        }
                        // Removing the key lets a later request for it start a fresh task instead
                        // of only queueing a callback.
                        callbackMap.remove(suc_key);
                        break;
                    case MSG_LOAD_FAIL:
                        String fail_key = msg.getData().getString(StringResolver.resolve(""));
                        String error = msg.getData().getString(StringResolver.resolve(""));
                        LinkedList<LoadCallback> list = (LinkedList) callbackMap.get(fail_key);
                        if (list != null) {
                            for (LoadCallback cb : list) {
                                if (cb != null) {
                                    cb.onFailed(error, fail_key);
                                }
                            }
                        }
                        callbackMap.remove(fail_key);
                        break;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    };
    private TaskScheduler diskCache;
    private Cache<String, Bitmap> memoryCache;

    private BitmapLoader(Context context) {
        diskCache = new TaskScheduler(context);
        // The budget passed to BitmapLruCache is maxMemory / 5, e.g. 268435456 / 5 = 53687091 for
        // a 256 MB heap.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 5;
        memoryCache = new BitmapLruCache(cacheSize);
    }

    /**
     * Not synchronized; the context is used only by the call that creates the instance and is
     * ignored afterwards.
     */
    public static BitmapLoader getInstance(Context context) {
        if (instance == null) {
            instance = new BitmapLoader(context);
        }
        return instance;
    }

    /**
     * Bridges task results to handler messages: each outcome packs the key plus the path or error
     * into a Bundle and posts it, so dispatch leaves the worker thread.
     */
    private BitmapDownloadTask createTask(String fileUrl, String key, String destPath, boolean isForceDownload) {

        BitmapDownloadTask.Callback callback = new BitmapDownloadTask.Callback() {

            @Override
            public void onSuccess(String key, String path) {
                Message msg = getHandler(BitmapLoader.this).obtainMessage();
                msg.what = MSG_LOAD_OK;
                Bundle b = new Bundle();
                b.putString(StringResolver.resolve(""), key);
                b.putString(StringResolver.resolve(""), path);
                msg.setData(b);
                getHandler(BitmapLoader.this).sendMessage(msg);
            }

            @Override
            public void onFailure(String key, String error) {
                Message msg = getHandler(BitmapLoader.this).obtainMessage();
                msg.what = MSG_LOAD_FAIL;
                Bundle b = new Bundle();
                b.putString(StringResolver.resolve(""), key);
                b.putString(StringResolver.resolve(""), error);
                msg.setData(b);
                getHandler(BitmapLoader.this).sendMessage(msg);
            }

        };
        BitmapDownloadTask downloadTask = new BitmapDownloadTask(fileUrl, key, destPath);
        downloadTask.setForce(isForceDownload);
        downloadTask.setListener(callback);
        return downloadTask;
    }

    /**
     * Only the first request for a key submits a task. Later ones add their callback unless an
     * equal one is already listed, and their path and force flag are ignored while that task is
     * pending.
     */
    private void enqueue(String url, String destKey, String destPath, boolean isForceDownload, LoadCallback callback) {

        // 队列中没有任何请求匹配
        if (!callbackMap.containsKey(destKey)) {

            LinkedList<LoadCallback> list = new LinkedList();
            list.add(callback);
            callbackMap.put(destKey, list);

            // 创建下载任务
            BitmapDownloadTask downloadTask = createTask(url, destKey, destPath, isForceDownload);

            diskCache.submit(downloadTask);

        }
        // 请求队列中存在相同任务
        else {
            LinkedList<LoadCallback> list = (LinkedList) callbackMap.get(destKey);
            if (list != null) {
                // 回调尚未登记时才加入
                if (!list.contains(callback)) {
                    list.add(callback);
                }
            }
        }
    }

    /**
     * A blank URL, key or path returns without ever calling the callback. A memory hit with a
     * non-recycled bitmap answers at once on the caller's thread and passes fileUrl as the key,
     * whereas the handler passes destKey; load() makes the two equal.
     */
    private void loadFromDisk(String fileUrl, String destKey, String destPath, LoadCallback callback) {

        if (!StringUtils2.isBlank(fileUrl)) {

            if (StringUtils2.isBlank(destKey)) {

                return;
            }

            if (StringUtils2.isBlank(destPath)) {

                return;
            }

            File file = new File(destPath);

            Bitmap b = getFromMemory(destKey);

            // 1.从内存中读取
            if (b != null && !b.isRecycled()) {
                callback.onLoaded(b, fileUrl);
                return;
            }

            // 2.从磁盘上读取
            if (file.exists()) {
                b = BitmapDecoder.decodeFile(destPath);
                // A file that exists but will not decode is fetched with force, since an unforced
                // task would accept any non-empty file as it stands.
                if (b != null && !b.isRecycled()) {
                    putInMemory(destKey, b);
                    callback.onLoaded(b, fileUrl);
                    return;
                } else {
                    // 强制刷新磁盘图片
                    enqueue(fileUrl, destKey, destPath, true, callback);
                }
            }
            // 3.提供内存以及磁盘中都没有文件才走此处下载逻辑
            else {
                // Neither memory nor disk has the image, so an unforced task is queued; it still
                // re-checks the disk when it runs.
                enqueue(fileUrl, destKey, destPath, false, callback);
            }
        }
    }

    private void clearAll() {
        memoryCache.clear();
        if (callbackMap != null) {
            callbackMap.clear();
        }
    }

    /**
     * Static and reads instance directly, so getInstance must have run first.
     */
    public static void clearMemory() {
        if (instance.memoryCache != null) {
            instance.memoryCache.clear();
        }
    }

    public static Handler getHandler(BitmapLoader loader) {
        return loader.handler;
    }

    public static LinkedHashMap getCallbackMap(BitmapLoader loader) {
        return loader.callbackMap;
    }

    private void requestBitmap(String fileUrl, String destKey, String destPath, LoadCallback callback) {
        loadFromDisk(fileUrl, destKey, destPath, callback);
    }

    /**
     * Synchronous lookup keyed by the URL itself: memory first, then the cached file, caching any
     * decoded result. It never downloads and returns null on a miss.
     */
    private Bitmap loadBitmap(String url) {
        if (StringUtils2.isBlank(url)) {
            return null;
        }
        String cachedFilePath = IntentUtil.getCachedFilePath(url);
        File imgFile = new File(cachedFilePath);
        Bitmap b = getFromMemory(url);
        if (b != null) {
            return b;
        }
        if (imgFile.exists()) {
            Bitmap bmp = BitmapDecoder.decodeFile(cachedFilePath);
            if (bmp != null) {
                putInMemory(url, bmp);
                return bmp;
            }
        }
        return null;
    }

    /**
     * 判断图片是否在缓存中
     *
     * @param url 图片url
     */
    public final boolean isCached(String url) {
        // A true result only means that a memory entry or a file at the cached path exists; the
        // file is not decoded or size-checked.
        if (StringUtils2.isBlank(url)) {
            return false;
        }

        String cachedFilePath = IntentUtil.getCachedFilePath(url);
        File imgFile = new File(cachedFilePath);
        Bitmap b = getFromMemory(url);
        if (b != null) {
            return true;
        }
        if (imgFile.exists()) {
            return true;
        }
        return false;
    }

    public final Bitmap getFromMemory(String key) {
        return memoryCache.get(key);
    }

    public final void putInMemory(String key, Bitmap bitmap) {
        // Keeps an existing entry for the key rather than replacing it, and ignores null bitmaps.
        if (getFromMemory(key) == null && bitmap != null) {
            memoryCache.put(key, bitmap);
        }
    }

    public final void load(String fileUrl, LoadCallback callback) {
        // The URL serves as both the request key and the memory key, and IntentUtil maps it to the
        // disk path.
        loadFromDisk(fileUrl, fileUrl, IntentUtil.getCachedFilePath(fileUrl), callback);
    }

    private void clearCache() {
        if (memoryCache != null){
            memoryCache.clear();
        }
    }
}
