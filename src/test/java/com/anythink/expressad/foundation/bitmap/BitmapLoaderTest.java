package com.anythink.expressad.foundation.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;

import com.anythink.core.common.Await;
import com.anythink.expressad.foundation.task.Task2;
import com.anythink.expressad.foundation.task.TaskScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/**
 * The image memory cache. load() and isCached() first name the disk file through
 * IntentUtil.getCacheFileName, whose hidden separator ("") makes substring fail, so they stop there.
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {
    @Test
    public void memoryCacheKeepsFirstBitmapUntilCleared() {
        Application app = RuntimeEnvironment.getApplication();
        com.anythink.expressad.out.SdkInitializer.getInstance().init(new HashMap<>(), app);
        BitmapLoader loader = BitmapLoader.getInstance(app);
        Bitmap first = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        String url = "http://127.0.0.1:18089/icon.png";

        loader.putInMemory(url, first);
        loader.putInMemory(url, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        assertSame(first, loader.getFromMemory(url));

        BitmapLoader.clearMemory();
        assertNull(loader.getFromMemory(url));
    }

    /** The disk loads run on a TaskScheduler: a task leaves it once it has run, and clear() cancels all the rest. */
    @Test
    public void schedulerDropsRunTasksAndClearCancelsEveryOther() throws Exception {
        TaskScheduler scheduler = new TaskScheduler(RuntimeEnvironment.getApplication());
        Task2 quick = new Task2() {
            @Override
            public void execute() {
            }
        };
        scheduler.submit(quick);
        Await.until(() -> {
            synchronized (scheduler) {
                return scheduler.pendingTasks.isEmpty();
            }
        });

        CountDownLatch release = new CountDownLatch(1);
        Task2[] waiting = new Task2[2];
        for (int i = 0; i < waiting.length; i++) {
            waiting[i] = new Task2() {
                @Override
                public void execute() {
                    try {
                        release.await();
                    } catch (InterruptedException ignored) {
                    }
                }
            };
            scheduler.submit(waiting[i]);
        }
        scheduler.clear();
        release.countDown();
        assertEquals(Task2.TaskState.CANCELLED, waiting[0].status);
        assertEquals(Task2.TaskState.CANCELLED, waiting[1].status);
        assertEquals(0, scheduler.pendingTasks.size());
    }
}
