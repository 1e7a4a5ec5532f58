package com.anythink.basead.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.anythink.core.api.AdError;
import com.anythink.core.common.request.RequestCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class TemplateUrlRequestTest {

    /**
     * The package-name macro is hidden (""), so an empty package name leaves the template as it is. (With the device
     * info, the user agent's hidden header name stops the request before it is sent.)
     */
    @Test
    public void templateUrlIsFetchedWithGet() throws Exception {
        StubAdServer.start(18089);
        final List<String> answers = new CopyOnWriteArrayList<>();
        new TemplateUrlRequest("http://127.0.0.1:18089/template/app", null, false).load(0, new RequestCallback() {
            public void onLoadStart(int type) { }
            public void onLoadFinish(int type, Object response) { answers.add("finish"); }
            public void onLoadError(int type, String message, AdError error) { answers.add("error"); }
            public void onLoadCanceled(int type) { }
        });
        long end = System.currentTimeMillis() + 10000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("[finish]", answers.toString());
        assertEquals("GET", StubAdServer.requests("/template/app").get(0).method);
    }

    @Test
    public void aReportWithoutJsonParametersIsSentWithoutABody() {
        ReportRequest request = new ReportRequest(0, null, "", new HashMap<String, Object>());
        request.getUrl();
        assertNull(request.getBody());
    }
}
