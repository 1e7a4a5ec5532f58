package com.bytedance.sdk.openadsdk.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.AdServerWait;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThreadPoolManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerWait.start();
    }

    @Test
    public void poolsRunTasksAndTheMonitorReportsTheirStats() throws Exception {
        int before = AdServerWait.await("/sdk/events", 0).size();
        CountDownLatch done = new CountDownLatch(60);
        for (int i = 0; i < 60; i++) {
            ThreadPoolManager.executeLight(new PriorityRunnable("task") {
                @Override
                public void run() {
                    done.countDown();
                }
            }, 5);
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // 60 recorded tasks make the monitor hand its statistics on; the pool names are hidden (""), so it
        // skips the pools', and the threads' go out under a hidden event tag, which EventReporter refuses
        Thread.sleep(500);
        assertEquals(before, AdServerWait.await("/sdk/events", 0).size());
    }

    /** Light tasks run side by side, up to the pool's four threads, not one after another. */
    @Test
    public void lightTasksRunAtOnce() throws Exception {
        CountDownLatch bothRunning = new CountDownLatch(2);
        CountDownLatch done = new CountDownLatch(2);
        for (int i = 0; i < 2; i++) {
            ThreadPoolManager.executeLight(new PriorityRunnable("task") {
                @Override
                public void run() {
                    bothRunning.countDown();
                    try {
                        if (bothRunning.await(5, TimeUnit.SECONDS)) done.countDown();
                    } catch (InterruptedException ignored) {
                    }
                }
            }, 5);
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
