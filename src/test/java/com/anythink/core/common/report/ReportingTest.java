package com.anythink.core.common.report;

import com.anythink.core.common.Await;
import com.anythink.core.common.ReportManager;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.config.StartupTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import glare.flashlight.best.flashlight.R;
import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class ReportingTest {

    @Test
    public void storedRequestIsSentAgainAtStart() throws Exception {
        StubAdServer.start(18089);
        String url = RuntimeEnvironment.getApplication().getString(R.string.ad_server_url) + "/replay";
        // the record's keys are hidden (""): it keeps its last value, the body, which the replay takes for its URL
        ReportManager.getInstance().report(1, "", "{}", url);
        new StartupTask(SdkInitManager.getInstance()).run();
        Await.until(() -> StubAdServer.requests().stream()
                .anyMatch(request -> request.path.equals("/replay") && request.method.equals("GET")));
    }
}
