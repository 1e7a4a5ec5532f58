/*
 * Queues ad stat reports on a background HandlerThread and runs them on a cached thread pool.
 * sendStats wraps the ad, tag and extraParams in a StatsTask and posts it as message 100. The
 * handler passes it to processTask, which asks AppUtils.shouldDelay whether to hold off. While
 * delay is requested, scheduleTask re-posts the task every initialDelay ms until attempts times
 * initialDelay passes maxDelay, then runs it flagged as not foreground; otherwise the task runs at
 * once flagged as foreground, and that flag picks the session id it reports with.
 */
package com.bytedance.sdk.openadsdk.cache;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.utils.AppUtils;
import com.bytedance.sdk.openadsdk.utils.LogUtils;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class StatsDispatcher {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * dispatcher.
     */
    private static volatile StatsDispatcher instance;

    private final Executor executor = Executors.newCachedThreadPool();

    private HandlerThread handlerThread;
    private final Handler handler;

    private DelayConfig config = DelayConfig.create();

    private Map<String, Object> extraParams;

    private StatsDispatcher() {
        if (handlerThread == null) {
            // The constructor runs once for the singleton, so a single background-priority thread
            // sequences every task and retry.
            handlerThread = new HandlerThread(StringResolver.resolve(""), Process.THREAD_PRIORITY_BACKGROUND);
            handlerThread.start();
        }
        // Only what 100 with a StatsTask payload does any work; any other message is still
        // consumed, because the callback returns true.
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 100:
                        Object tmp = msg.obj;
                        StatsTask task = null;
                        if (tmp != null && tmp instanceof StatsTask) {
                            task = (StatsTask) tmp;
                        }
                        if (task != null) {
                            handleTask(StatsDispatcher.this, task);
                        }
                        break;
                }
                return true;
            }
        });
    }

    public static StatsDispatcher getInstance() {
        if (instance == null) {
            synchronized (StatsDispatcher.class) {
                if (instance == null) {
                    instance = new StatsDispatcher();
                }
            }
        }
        return instance;
    }

    // Re-posts the task until the delay budget is used up, then runs it anyway
    private void scheduleTask(final StatsTask task) {
        if (task == null) {
            return;
        }
        // Counting happens before the check, so the first delayed pass is attempt 1.
        task.incrementAttempts();

        final int attempts = task.getAttempts();

        // With the defaults, attempt 10 gives 10 × 500 = 5000 ≤ 5000 and is re-posted, while
        // attempt 11 gives 5500 and runs; that allows at most ten waits of 500 ms.
        final boolean shouldRetry = attempts * config.initialDelay <= config.maxDelay;
        if (!shouldRetry) {
            executeTask(task.setForeground(false));
            return;
        }

        Message msg = handler.obtainMessage();
        msg.what = 100;
        msg.obj = task;
        // The delayed message comes back through processTask, which checks shouldDelay again, so
        // the task runs as foreground as soon as the delay condition clears.
        handler.sendMessageDelayed(msg, config.initialDelay);
    }

    /**
     * Static bridge that lets the handler callback reach the private processTask.
     */
    public static void handleTask(StatsDispatcher dispatcher, StatsTask task) {
        dispatcher.processTask(task);
    }

    private void processTask(StatsTask task) {
        if (task == null) {
            return;
        }
        Context context = SdkManager.getContext();
        // Runs on the handler thread and calls getPackageName on the SDK context, so that context
        // must be non-null here.
        boolean delay = AppUtils.shouldDelay(context, context.getPackageName());
        if (delay) {
            scheduleTask(task);
        } else {
            executeTask(task.setForeground(true));
        }
    }

    private void executeTask(StatsTask task) {
        if (task == null) {
            return;
        }
        // Reports run on the pool, so a slow report does not hold up the handler thread that times
        // the retries.
        executor.execute(task);
    }

    public static class DelayConfig {
        public int initialDelay = 500;
        public int maxDelay = 5000;

        public static DelayConfig create() {
            return new DelayConfig();
        }
    }

    public static class StatsTask implements Serializable, Runnable {
        public com.bytedance.sdk.openadsdk.core.model.AdInfo adModel;
        public String tag;
        public Map<String, Object> params;

        public final AtomicInteger attempts = new AtomicInteger(0);
        /**
         * Atomic because the flag is written on the handler thread and read in run on a pool
         * thread.
         */
        public final AtomicBoolean foreground = new AtomicBoolean(false);

        public static StatsTask create(AdInfo ad, String t, Map<String, Object> p) {
            StatsTask task = new StatsTask(ad, t, p);
            return task;
        }

        public StatsTask() {
        }

        public StatsTask(AdInfo ad, String t, Map<String, Object> p) {
            adModel = ad;
            tag = t;
            params = p;
        }

        public int getAttempts() {
            return attempts.get();
        }

        public StatsTask setForeground(boolean b) {
            foreground.set(b);
            return this;
        }

        public void incrementAttempts() {
            attempts.incrementAndGet();
        }

        @Override
        public void run() {
            // A task with no ad or an empty tag is logged and dropped.
            if (adModel == null || TextUtils.isEmpty(tag)) {
                LogUtils.log(StringResolver.resolve(""));
                return;
            }
            // Chooses between two resolved session ids according to whether the task ran without
            // waiting out the budget.
            final String sid = StringResolver.resolve(foreground.get() ? "" : "");
            AdEventReporter.reportMapFallback(SdkManager.getContext(), adModel, tag, sid, params);
        }
    }

    /**
     * Safe to call from any thread: the task is queued to the handler thread, which serializes
     * processing.
     */
    public void sendStats(AdInfo ad, String tag) {
        Message msg = handler.obtainMessage();
        msg.what = 100;
        msg.obj = StatsTask.create(ad, tag, extraParams);
        msg.sendToTarget();
    }
}
