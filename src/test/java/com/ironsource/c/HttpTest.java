/*
 * Sends POST requests to a local HTTP server on port 18089 and checks the answers: a 200 status
 * with the body of a canned reply, a 404 returned as a status rather than thrown, and an
 * InvalidParameterException for an empty body.
 */
package com.ironsource.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.InvalidParameterException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {

    @Before
    public void startServer() throws Exception {
        StubAdServer.start(18089);
        StubAdServer.reset();
    }

    /**
     * Fills the builder's fields directly, prefixing the path with the local server's base URL and
     * naming POST as the method, then calls a() to produce the request.
     */
    private static b.a request(String path, String body) {
        b.a.a_2 builder = new b.a.a_2();
        builder.b = "http://127.0.0.1:18089" + path;
        builder.c = "POST";
        builder.d = body;
        return builder.a();
    }

    // The default method and charset are hidden, so the request names its method.
    @Test
    public void aRequestGetsTheServersAnswer() throws Exception {
        StubAdServer.respond("/ironsource/http", "{\"ok\":true}");
        c response = b.a(request("/ironsource/http", "x=1"));
        assertEquals(200, response.a);
        assertEquals("{\"ok\":true}", response.b);
        // The server's own request log confirms which method actually went over the wire.
        assertEquals("POST", StubAdServer.requests().stream().filter(r -> r.path.equals("/ironsource/http")).findFirst().get().method);
    }

    @Test
    public void anErrorStatusIsAnsweredNotThrown() throws Exception {
        StubAdServer.respondStatus("/ironsource/missing", 404);
        assertEquals(404, b.a(request("/ironsource/missing", "x=1")).a);
    }

    @Test
    public void aRequestWithoutBodyIsRefused() {
        assertThrows(InvalidParameterException.class, () -> b.a(request("/ironsource/http", "")));
    }
}
