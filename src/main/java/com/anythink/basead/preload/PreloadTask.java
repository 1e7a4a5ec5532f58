package com.anythink.basead.preload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.basead.model.StringPair;
import com.anythink.basead.model.Keys;
import com.anythink.core.common.model.AdOffer;
import com.anythink.core.common.model.BaseConfig;
import com.anythink.core.common.util.e;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PreloadTask implements PreloadManager.DownloadListener {
    public static final String TAG = "";

    private AtomicBoolean finished = new AtomicBoolean(false);
    private String scene;
    private boolean bidding;
    private String requestId;
    private int delayMillis;
    private List<String> pendingKeys;
    private LoadListener listener;
    private Handler handler;

    public PreloadTask(String scene, boolean bidding, int millis) {
        this.scene = scene;
        this.bidding = bidding;
        delayMillis = millis;
    }

    public static AtomicBoolean getFinished(PreloadTask task) {
        return task.finished;
    }

    public static void failWith(PreloadTask task, StringPair error) {
        task.fail(error);
    }

    public final void load(AdOffer offer, BaseConfig config, LoadListener listener) {
        requestId = offer.j();
        this.listener = listener;
        List<String> allKeys = offer.b(config);
        if (allKeys == null) {
            fail(Keys.newPair(StringResolver.resolve(""), StringResolver.resolve("")));
            return;
        }
        final int all = allKeys.size();
        if (all == 0) {
            complete();
            return;
        }

        pendingKeys = new ArrayList<>(all);
        for (int i = 0; i < all; i++) {
            String key = allKeys.get(i);
            if (!ResourceCache.isCached(key)) {
                pendingKeys.add(key);
            }
        }
        final int pendingSize = pendingKeys.size();
        if (pendingSize == 0) {
            e.a(TAG, StringResolver.resolve("") + requestId + StringResolver.resolve(""));
            complete();
            return;
        }

        PreloadManager.getInstance().addListener(this);

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new TimeoutRunnable(this), delayMillis);
        }

        synchronized (this) {
            // a key found cached is removed from pendingKeys at once, so the loop runs over a copy
            for (String key : new ArrayList<>(pendingKeys)) {
                if (TextUtils.isEmpty(key))
                    continue;
                if (ResourceCache.isLoading(key)) {
                    e.a(TAG, StringResolver.resolve("").concat(String.valueOf(key)));
                    continue;
                }
                if (ResourceCache.isCached(key)) {
                    e.a(TAG, StringResolver.resolve("").concat(String.valueOf(key)));
                    ResourceCache.setState(key, ResourceCache.STATE_IDLE);
                    PreloadManager.getInstance().notifyDownloaded(key);
                    continue;
                }
                ResourceCache.setState(key, ResourceCache.STATE_LOADING);
                e.a(TAG, StringResolver.resolve("").concat(String.valueOf(key)));
                new ImageDownloadTask(scene, bidding, offer, key).start();
            }
        }
    }

    @Override
    public final void onDownloaded(String key) {
        synchronized (this) {
            ResourceCache.setState(key, ResourceCache.STATE_IDLE);
            if (pendingKeys != null) {
                pendingKeys.remove(key);
                if (pendingKeys.size() == 0) {
                    if (!finished.get())
                        complete();
                }
            }
        }
    }

    @Override
    public final void onFailed(String key, StringPair pair) {
        ResourceCache.setState(key, ResourceCache.STATE_IDLE);
        if (pendingKeys != null && pendingKeys.contains(key))
            fail(pair);
    }

    private void complete() {
        finished.set(true);
        if (listener != null) {
            e.a(TAG, StringResolver.resolve("") + requestId);
            listener.onComplete();
        }
        release();
    }

    private void fail(StringPair pair) {
        finished.set(true);
        if (listener != null) {
            e.a(TAG, StringResolver.resolve("") + requestId);
            listener.onError(pair);
        }
        release();
    }

    private void release() {
        PreloadManager.getInstance().removeListener(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void startTimeout() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new TimeoutRunnable(this), delayMillis);
        }
    }

    public interface LoadListener {
        void onComplete();

        void onError(StringPair error);
    }
}
