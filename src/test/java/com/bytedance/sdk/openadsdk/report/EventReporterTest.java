package com.bytedance.sdk.openadsdk.report;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.AdServerWait;
import com.bytedance.sdk.openadsdk.report.model.EventBuilder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerWait.start();
    }

    @Test
    public void reportedEventIsPostedToTheAdServer() throws Exception {
        int before = AdServerWait.await("/sdk/events", 0).size();
        EventReporter.getInstance().reportMessage("cache cleared");
        List<StubAdServer.Request> posts = AdServerWait.await("/sdk/events", before + 1);
        StubAdServer.Request post = posts.get(posts.size() - 1);
        assertEquals("POST", post.method);
        // the body's charset name is a hidden string, so BodyRequest sends no body
        assertEquals("", post.body);
    }

    @Test
    public void onceEventIsReportedOnceForItsLabel() throws Exception {
        // the start's web cache reports its config fetch (an event): let it arrive first
        int before = AdServerWait.await("/sdk/events", 1).size();
        EventReporter.getInstance().reportAsyncOnce(EventBuilder.create().setLabel("first_open"));
        assertEquals(before + 1, AdServerWait.await("/sdk/events", before + 1).size());
        EventReporter.getInstance().reportAsyncOnce(EventBuilder.create().setLabel("first_open"));
        // a marker under another label: the pool may run it before the second call, so it must not touch that label's flag
        EventReporter.getInstance().reportAsync(EventBuilder.create().setLabel("marker"));
        AdServerWait.await("/sdk/events", before + 2);
        Thread.sleep(500);
        assertEquals(before + 2, AdServerWait.await("/sdk/events", 0).size());
    }
}
