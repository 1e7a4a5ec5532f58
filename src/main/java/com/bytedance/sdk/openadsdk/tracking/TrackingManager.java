package com.bytedance.sdk.openadsdk.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.adnet.request.i;
import com.bytedance.sdk.adnet.request.j;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.report.ReportState;
import com.bytedance.sdk.openadsdk.resource.NetworkManager;
import com.bytedance.sdk.openadsdk.utils.ListUtils;
import com.bytedance.sdk.openadsdk.utils.LogUtils;
import com.bytedance.sdk.openadsdk.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.utils.UrlBuilder;
import com.app.resources.StringResolver;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrackingManager implements TrackingService {
    private final TrackStore store;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Context context;

    public TrackingManager(Context context, TrackStore store) {
        this.context = context;
        this.store = store;
    }

    public static TrackingService getInstance() {
        return TrackingServiceHolder.getInstance();
    }

    @Override
    public void reloadPending() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final List<TrackItem> tasks = store.queryAll();

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        sendTasks(tasks);
                    }
                });

            }
        });
    }

    private void sendTasks(final List<TrackItem> tasks) {
        if (ListUtils.isNotEmpty(tasks)) {
            for (TrackItem trackItem : tasks) {
                new SendTask(trackItem).executeOnExecutor(executor);
            }
        }
    }

    @Override
    public void trackUrls(List<String> trackUrls) {
        if (!ReportState.isActive()) {
            return;
        }
        if (ListUtils.isNotEmpty(trackUrls)) {
            for (String trackUrl : trackUrls) {
                final String uid = UUID.randomUUID().toString() + StringResolver.resolve("") + System.currentTimeMillis();
                final TrackItem item = new TrackItem(uid, trackUrl, 5);
                new SendTask(item).executeOnExecutor(executor);
            }
        }
    }

    @Override
    public void shutdown() {
        try {
            executor.shutdownNow();
        } catch (Throwable ignored) {
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class SendTask extends AsyncTask<Void, Void, Void> {
        private final TrackItem task;

        private SendTask(TrackItem task) {
            this.task = task;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (!ReportState.isActive()) {
                return null;
            }
            if (!isTrackUrl(task.getUrl())) {
                return null;
            }
            if (task.getRetryCount() == 0) {
                store.delete(task);
                return null;
            }
            // Retries the request until it succeeds, the retry count runs out or an unexpected failure ends it
            while (task.getRetryCount() > 0 && !isCancelled()) {
                try {
                    // A new task is persisted before its first attempt
                    if (task.getRetryCount() == 5) {
                        store.insert(task);
                    }
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        return null;
                    }
                    String tempUrl = task.getUrl();
                    i<String> resultFuture = i.a();
                    j request = new j(0, UrlBuilder.buildUrl(tempUrl), resultFuture);
                    request.setRetryPolicy(NetworkManager.getRetryPolicyFactory().create(10000)).build(NetworkManager.getInstance().getRequestQueue());

                    m<String> result = null;
                    try {
                        result = resultFuture.b();
                    } catch (Throwable ignored) {
                    }
                    if (result != null && result.a()) {
                        store.delete(task);

                        if (LogUtils.isDebugEnabled()) {
                            LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + task.getUrl());
                        }
                        return null;
                    }
                    if (LogUtils.isDebugEnabled()) {
                        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + task.getUrl());
                    }
                    task.setRetryCount(task.getRetryCount() - 1);
                    if (task.getRetryCount() == 0) {
                        store.delete(task);
                        if (LogUtils.isDebugEnabled()) {
                            LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + task.getUrl());
                        }
                        return null;
                    }
                    store.update(task);
                } catch (Throwable ignored) {
                    return null;
                }
            }

            return null;
        }

        public boolean isTrackUrl(String url) {
            return !TextUtils.isEmpty(url) && (url.startsWith(StringResolver.resolve("")) || url.startsWith(StringResolver.resolve("")));
        }
    }

    public Context getContext() {
        return context == null ? SdkManager.getContext() : context;

    }
}
