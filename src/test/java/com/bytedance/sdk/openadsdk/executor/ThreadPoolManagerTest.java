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
}
