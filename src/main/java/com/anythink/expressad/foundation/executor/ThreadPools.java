/*
 * Lazily builds two process-wide thread pools on first request and returns the same instance after
 * that. Both pools rename each default-factory thread through StringResolver and silently drop
 * tasks they cannot accept. The queued pool keeps 5 core threads and buffers up to 60 tasks before
 * it grows toward 200 threads. The cached pool has no buffer, so each submit either reaches a free
 * thread or starts a new one, up to 200.
 */
package com.anythink.expressad.foundation.executor;

import androidx.annotation.NonNull;

import com.app.resources.StringResolver;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    /**
     * Created on the first getQueuedPool call and null until then.
     */
    private static ThreadPoolExecutor queuedPool;
    /**
     * Public and filled lazily by getCachedPool, so code that reads the field directly sees null
     * before the first call.
     */
    public static ThreadPoolExecutor cachedPool;

    private static ThreadPoolExecutor getQueuedPool() {
        if (queuedPool == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public final Thread newThread(@NonNull Runnable runnable) {
                    Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
                    newThread.setName(StringResolver.resolve(""));
                    return newThread;
                }
            };
            // Once 5 threads are busy, new tasks wait in the queue. Only when 60 are waiting does
            // the pool add threads, which exit after 5 ms idle. With 200 running and 60 waiting,
            // DiscardPolicy drops further tasks without an exception.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 200, 5, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(60), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
            queuedPool = threadPoolExecutor;
        }
        return queuedPool;
    }

    public static ThreadPoolExecutor getCachedPool() {
        if (cachedPool == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public final Thread newThread(@NonNull Runnable runnable) {
                    Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
                    newThread.setName(StringResolver.resolve(""));
                    return newThread;
                }
            };
            // The SynchronousQueue holds nothing, so a busy pool starts a new thread for each
            // task, up to 200. A 201st concurrent task is dropped, and extra threads exit after 15
            // ms idle.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 200, 15, TimeUnit.MILLISECONDS, new SynchronousQueue(), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
            cachedPool = threadPoolExecutor;
        }
        return cachedPool;
    }
}
