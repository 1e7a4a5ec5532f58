package com.anythink.core.common.config;

import com.anythink.core.common.Await;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** The SDK's support calls after its start: the test load. */
@RunWith(RobolectricTestRunner.class)
public class SupportCallsTest {

    @Test
    public void testLoadInDebugModeLogsTheStrategyFetchResult() throws Exception {
        SdkInitManager sdk = SdkInitManager.getInstance();
        sdk.setDebugEnabled(true);
        sdk.runTestLoad(RuntimeEnvironment.getApplication(), "p-test-load", new HashMap<String, Object>());
        Await.until(() -> ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.startsWith("p-test-load") && log.msg.contains("platformMSG")));
        sdk.setDebugEnabled(false);
    }
}
