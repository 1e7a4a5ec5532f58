package com.ironsource.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class EventReportingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        StubAdServer.start(18089);
        StubAdServer.reset();
    }

    private static boolean requested(String path) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            for (StubAdServer.Request request : StubAdServer.requests()) {
                if (request.path.equals(path)) return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    // The catalogue's event names and sdk/a/c's body format are hidden (""): a/b drops an unnamed event and c/b
    // refuses an empty body, so the event is named here and its body formatted by the test.
    @Test
    public void anEventReachesTheStandInServer() throws Exception {
        com.ironsource.a.a.a_2 config = new com.ironsource.a.a.a_2("http://127.0.0.1:18089/ironsource/events");
        config.b = true;
        config.d = params -> "event=" + params.get("unit");
        b.a params = new b.a();
        params.c = app;
        d.a(new com.ironsource.a.a(config), new b(params, (byte) 0));
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("unit", "main");
        d.a(new f.a(2001, "init"), extras);
        assertTrue(requested("/ironsource/events"));
    }

    // The hidden request method stops the upload before its body is sent: the callback hears "not sent".
    @Test
    public void aBatchUploadTellsItsCallback() throws Exception {
        List<Object> result = new ArrayList<>();
        ArrayList<Object> events = new ArrayList<>();
        new com.ironsource.b.b((sent, ok) -> { result.add(sent); result.add(ok); })
                .execute("{}", "http://127.0.0.1:18089/ironsource/batch", events);
        for (int i = 0; i < 50 && result.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of(events, false), result);
        assertTrue(requested("/ironsource/batch"));
    }
}
