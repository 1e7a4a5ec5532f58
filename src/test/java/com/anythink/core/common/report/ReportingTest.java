/*
 * Checks the report upload paths against StubAdServer. A batched message event arrives as a TCP
 * frame of type 2, and a tracking-info event arrives as type 1. A report stored through
 * ReportManager is sent again as an HTTP GET when StartupTask runs. TcpSettings.use() runs before
 * every test so uploads go over TCP.
 */
package com.anythink.core.common.report;

import static org.junit.Assert.assertEquals;

import com.anythink.core.common.Await;
import com.anythink.core.common.ReportManager;
import com.anythink.core.common.TcpSettings;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.config.StartupTask;
import com.anythink.core.common.model.AdInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import glare.flashlight.best.flashlight.R;
import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class ReportingTest {

    @Before
    public void useTcpUploads() throws Exception {
        TcpSettings.use();
    }

    @Test
    public void batchedEventReachesTheStandInOverTcp() throws Exception {
        ReportHelper.sendMessageEvent("status", "result", "event");
        Await.until(() -> !StubAdServer.frames().isEmpty());
        // Type 2 tells the batched event apart from the tracking-info upload of type 1 checked in
        // the next test.
        assertEquals(2, StubAdServer.frames().get(0).type);
    }

    @Test
    public void trackingInfoUploadReachesTheStandIn() throws Exception {
        EventTracker.getInstance(RuntimeEnvironment.getApplication()).track(16, new AdInfo());
        Await.until(() -> StubAdServer.frames().stream().anyMatch(frame -> frame.type == 1));
    }

    @Test
    public void storedRequestIsSentAgainAtStart() throws Exception {
        // This test reads HTTP requests rather than TCP frames, so the server is started here on
        // port 18089.
        StubAdServer.start(18089);
        String url = RuntimeEnvironment.getApplication().getString(R.string.ad_server_url) + "/replay";
        ReportManager.getInstance().report(2, url, "{}", "{}");
        // The startup task is run directly on the test thread; its run is what sends the stored
        // /replay request again.
        new StartupTask(SdkInitManager.getInstance()).run();
        // Only a GET to exactly /replay counts.
        Await.until(() -> StubAdServer.requests().stream()
                .anyMatch(request -> request.path.equals("/replay") && request.method.equals("GET")));
    }
}
