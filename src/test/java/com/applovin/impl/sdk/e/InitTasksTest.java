package com.applovin.impl.sdk.e;

import static org.junit.Assert.assertEquals;

import com.applovin.impl.sdk.SdkStartTest;
import com.applovin.impl.sdk.l;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class InitTasksTest {
    private l sdk;

    @Before
    public void setUp() throws Exception {
        SdkStartTest.startServer();
        sdk = SdkStartTest.started();
    }

    @After
    public void clearSharedPrefs() {
        // the stores share the hidden-named prefs file "": a text kept there (such as the deferred link that the next
        // start would fetch from a catch-all reply) breaks the next start (see README)
        StubAdServer.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().clear().commit();
    }

    /**
     * The variables task posts the stored variables and applies the reply: its values and its settings.
     */
    @Test
    public void variablesReplyIsApplied() throws Exception {
        StubAdServer.respond("/", "{\"\":\"42\"}");
        sdk.R().a(new b(sdk));
        SdkStartTest.await(() -> sdk.a(com.applovin.impl.sdk.c.b.ac) == 42L);
        assertEquals("POST", SdkStartTest.atRoot().get(0).method);
    }

    /**
     * The config request hands the server's reply to its caller; the report request applies its reply.
     */
    @Test
    public void configAndReportRepliesReachTheirCallers() throws Exception {
        StubAdServer.respond("/", "{\"\":\"yes\"}");
        StubAdServer.respond("/report", "{\"\":{\"\":\"a\"}}");
        AtomicReference<JSONObject> config = new AtomicReference<>();
        sdk.R().a(new i(1, sdk, config::set));
        SdkStartTest.await(() -> config.get() != null);
        assertEquals("yes", config.get().optString(""));

        boolean[] reported = new boolean[1];
        sdk.R().a(new m(sdk, () -> reported[0] = true));
        SdkStartTest.await(() -> reported[0]);
        assertEquals("a", sdk.U().d().get(""));
    }

    /**
     * A request that cannot be sent is tried once more after its retry delay, then fails with -1.
     */
    @Test
    public void failedRequestIsRetriedOnceThenFails() throws Exception {
        com.applovin.impl.sdk.network.c<JSONObject> request = com.applovin.impl.sdk.network.c.<JSONObject>a(sdk)
                .a("bad://request").a((Object) new JSONObject()).a(1).c(10).a();
        int failuresBefore = sdk.U().k().a;
        AtomicInteger code = new AtomicInteger();
        sdk.R().a(new u<JSONObject>(request, sdk) {
            @Override
            public void a(int statusCode, String message, JSONObject data) {
                code.set(statusCode);
            }

            @Override
            public void a(JSONObject data, int statusCode) {
                code.set(statusCode);
            }
        });
        SdkStartTest.await(() -> code.get() != 0);
        assertEquals(-1, code.get());
        assertEquals(failuresBefore + 2, sdk.U().k().a);
    }
}
