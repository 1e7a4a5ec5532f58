/*
 * Drives JsonObjectRequest through request queues and checks what reaches the error side of a
 * small collector. A request goes either to a queue from RequestQueueFactory, which talks to the
 * local ad server on port 18089, or to a queue l built around a lambda that acts as the network,
 * so a test can throw or return any status. The server is started once per class, before any
 * request is built.
 */
package com.bytedance.sdk.adnet.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.AdServerWait;
import com.bytedance.sdk.adnet.AdNetSdk;
import com.bytedance.sdk.adnet.config.UrlRewriter;
import com.bytedance.sdk.adnet.request.JsonObjectRequest;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class RequestQueueTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerWait.start();
    }

    /**
     * Only calls to b are kept; calls to a are dropped, so a test can wait on the error list and
     * nothing else.
     */
    private static class Result implements m.a<JSONObject> {
        final List<m<JSONObject>> errors = new ArrayList<>();

        @Override
        public void a(m<JSONObject> response) {
        }

        @Override
        public void b(m<JSONObject> response) {
            errors.add(response);
        }
    }

    @Test
    public void bodyThatIsNotJsonIsAParseError() throws Exception {
        StubAdServer.respond("/queue/bad", "not json");
        Result result = new Result();
        new JsonObjectRequest(0, "http://127.0.0.1:18089/queue/bad", (String) null, result)
                .build(RequestQueueFactory.newRequestQueue(null));
        assertTrue(AdServerWait.until(() -> !result.errors.isEmpty()));
        // 605 is the error code this test expects for the body that failed to parse as JSON.
        assertEquals(605, result.errors.get(0).c.getErrorCode());
    }

    @Test
    public void failedConnectionIsRetriedByThePolicyThenReported() throws Exception {
        AtomicInteger attempts = new AtomicInteger();
        // The lambda counts each attempt and throws ConnectException, so no request ever gets an
        // answer.
        l queue = new l((request, headers) -> {
            attempts.incrementAndGet();
            throw new ConnectException("refused");
        }, 1);
        Result result = new Result();
        new JsonObjectRequest(0, "http://127.0.0.1:18089/queue/down", (String) null, result)
                .setRetryPolicy(new DefaultRetryPolicy().setTimeout(100).setRetryCount(2)).build(queue);
        assertTrue(AdServerWait.until(() -> !result.errors.isEmpty()));
        assertEquals(3, attempts.get());
        // ConnectException extends IOException, so the thrown exception passes as the cause.
        assertTrue(result.errors.get(0).c.getCause() instanceof IOException);
    }

    @Test
    public void errorStatusIsReportedWithTheNetworkResponse() throws Exception {
        // The lambda answers every request with status 503, no headers and no body, without any
        // connection.
        l queue = new l((request, headers) -> new HttpResponse(503, new ArrayList<>(), 0, null), 1);
        Result result = new Result();
        new JsonObjectRequest(0, "http://127.0.0.1:18089/queue/busy", (String) null, result).build(queue);
        assertTrue(AdServerWait.until(() -> !result.errors.isEmpty()));
        // networkResponse.a holds the status the lambda returned, so the error carries the full
        // response and not only a code.
        assertEquals(503, result.errors.get(0).c.networkResponse.a);
    }

    @Test
    public void urlRewriterOfTheSdkSwitchesTheHost() throws Exception {
        UrlRewriter previous = AdNetSdk.getListener();
        // The rewriter maps the unreachable host onto the local server; putting the previous
        // listener back in finally keeps it out of later tests that use AdNetSdk.
        AdNetSdk.setListener(url -> url.replace("http://ads.invalid", "http://127.0.0.1:18089"));
        try {
            new JsonObjectRequest(0, "http://ads.invalid/queue/switched", (String) null, new Result())
                    .build(RequestQueueFactory.newRequestQueue(null));
            // ads.invalid cannot resolve, so one request arriving at /queue/switched shows the
            // rewriter ran before the request was sent.
            assertEquals(1, AdServerWait.await("/queue/switched", 1).size());
        } finally {
            AdNetSdk.setListener(previous);
        }
    }
}
