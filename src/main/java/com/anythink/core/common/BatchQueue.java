/*
 * Buffers items and hands them to the subclass's upload in batches. A batch goes out when the
 * queue reaches a configured size, or when a countdown started by the first queued item runs out.
 * add reads the app's cached settings entry: getLastShowTime gives the countdown length in
 * milliseconds and getShowMode gives the batch size, and a non-positive countdown makes add upload
 * at once. addAndFlush and forceFlush always drain the whole queue. After every flush a
 * main-thread task cancels the timer once the queue is empty.
 */
package com.anythink.core.common;

import android.content.Context;
import android.os.CountDownTimer;

import com.anythink.core.cache.CacheManager;
import com.anythink.core.cache.SettingsConfig;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BatchQueue<T extends BaseJsonModel> {
    public Context context;
    public String unitId;
    /**
     * Pending items; every read and write happens inside the synchronized methods.
     */
    public ArrayList<T> items;
    /**
     * Assigned inside a runOnMain task, so it may still be null or belong to an earlier batch when
     * add returns.
     */
    public CountDownTimer timer;

    public abstract void upload(List<T> list);

    public BatchQueue(Context context) {
        this.items = new ArrayList<>();
        this.context = context.getApplicationContext();
        this.unitId = SdkInitManager.getInstance().getAppId();
    }

    public final synchronized void add(T t) {
        final SettingsConfig loadEntry = CacheManager.getInstance(this.context).loadEntry(this.unitId);
        boolean flushAll = false;
        // The first queued item starts a timer that flushes everything when it finishes
        if (this.items.isEmpty()) {
            // Example: with getLastShowTime of 0, no timer starts and flushAll is true, so this
            // single item is uploaded right away.
            if (loadEntry.getLastShowTime() > 0) {
                SdkInitManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public final void run() {
                        // Interval equals duration, so onFinish, which drains everything, fires
                        // once the full countdown has elapsed.
                        BatchQueue.this.timer = new CountDownTimer(loadEntry.getLastShowTime(), loadEntry.getLastShowTime()) {
                            @Override
                            public final void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public final void onFinish() {
                                BatchQueue.forceFlush(BatchQueue.this);
                            }
                        };
                        BatchQueue.this.timer.start();
                    }
                });
            } else {
                flushAll = true;
            }
        }
        this.items.add(t);
        // With flushAll false, flush uploads only if the queue has reached the batch size.
        flush(flushAll);
    }

    public final synchronized void addAndFlush(T t) {
        this.items.add(t);
        flush(true);
    }

    private synchronized void flush(boolean flushAll) {
        if (flushAll) {
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(this.items);
            if (arrayList.size() > 0) {
                upload(arrayList);
            }
            // Cleared after copying, so upload receives its own list.
            this.items.clear();
        } else {
            SettingsConfig loadEntry = CacheManager.getInstance(this.context).loadEntry(this.unitId);
            ArrayList arrayList2 = new ArrayList();
            if (this.items.size() >= loadEntry.getShowMode()) {
                // Walks indices downward so each removal leaves lower indices unchanged. Example:
                // batch size 3 with 4 items takes indices 2, 1, 0, uploads them newest-first and
                // leaves the fourth item. A batch size of 0 or less removes nothing.
                for (int showMode = loadEntry.getShowMode() - 1; showMode >= 0; showMode--) {
                    arrayList2.add(this.items.get(showMode));
                    this.items.remove(showMode);
                }
                if (arrayList2.size() > 0) {
                    upload(arrayList2);
                }
            }
        }
        SdkInitManager.getInstance().runOnMain(new Runnable() {
            @Override
            public final void run() {
                // Checked on the main thread, where the timer is created.
                if (BatchQueue.this.items.isEmpty() && BatchQueue.this.timer != null) {
                    BatchQueue.this.timer.cancel();
                }
            }
        });
    }

    public static void forceFlush(BatchQueue batchQueue) {
        batchQueue.flush(true);
    }
}
