package com.anythink.expressad.foundation.request.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.anythink.expressad.foundation.net.request.RequestSender;
import com.anythink.expressad.foundation.request.queue.error.RequestError;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.network.HttpFetcher;
import com.anythink.expressad.network.RedirectLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import glare.flashlight.best.flashlight.R;
import stub.adserver.StubAdServer;

/** The request queue (RequestSender, RequestManager), plain GET (HttpFetcher) and redirect resolution against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RequestStackTest {
    private Application app;
    private String base;

    @Before
    public void start() throws Exception {
        StubAdServer.start(18089);
        StubAdServer.reset();
        app = RuntimeEnvironment.getApplication();
        com.anythink.expressad.out.SdkInitializer.getInstance().init(new HashMap<>(), app);
        base = app.getString(R.string.ad_server_url);
    }

    static void waitFor(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 100 && ref.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void getThroughQueueDeliversTheNetworkErrorOfTheHiddenVerb() throws Exception {
        AtomicReference<RequestError> error = new AtomicReference<>();
        new RequestSender(app).requestGet(base + "/setting", new ResponseListener<String>() {
            public void onResponse(DownloadError<String> response) { }
            public void onError(RequestError e) { error.set(e); }
            public void onStarted() { }
            public void onFinished() { }
            public void onProgress() { }
        });
        waitFor(error);
        // HurlStack sets the hidden HTTP verb, which HttpURLConnection refuses: no connection (code 2)
        assertEquals(2, error.get().code);
        assertTrue(StubAdServer.requests().isEmpty());
    }

    @Test
    public void plainGetStopsAtTheHiddenVerb() {
        HttpFetcher.HttpResponse2 response = new HttpFetcher().fetch(base + "/page", false, false, new CampaignEx());
        assertEquals(0, response.statusCode);
        assertTrue(response.error.contains("method"));
        assertTrue(StubAdServer.requests().isEmpty());
    }

    @Test
    public void redirectLoaderResolvesTheUrlOnTheServer() throws Exception {
        AtomicReference<RedirectLoader.RedirectResult> result = new AtomicReference<>();
        new RedirectLoader(app).requestWithOptions("tag", null, result::set, base + "/click?id=7", true, false);
        waitFor(result);
        assertTrue(result.get().isSuccess());
        assertEquals(RedirectLoader.RedirectResult.TYPE_FINAL, result.get().getResultType());
        assertEquals(base + "/click?id=7", result.get().getTargetUrl());
        assertEquals("/click", StubAdServer.requests().get(0).path);
    }
}
