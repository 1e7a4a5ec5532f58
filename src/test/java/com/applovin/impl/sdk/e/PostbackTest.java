package com.applovin.impl.sdk.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.sdk.SdkStartTest;
import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class PostbackTest {
    private l sdk;

    @Before
    public void setUp() throws Exception {
        SdkStartTest.startServer();
        sdk = SdkStartTest.started();
    }

    /**
     * A postback goes to its address on the postback queue, and its listener hears of the success.
     */
    @Test
    public void postbackReachesTheServer() throws Exception {
        String url = "http://127.0.0.1:18089/track?event=click";
        AtomicReference<String> done = new AtomicReference<>();
        com.applovin.impl.sdk.network.h postback = com.applovin.impl.sdk.network.h.o().c(url).a(false).a();
        sdk.R().a(new g(postback, o.a.i, sdk, new AppLovinPostbackListener() {
            @Override
            public void onPostbackSuccess(String postbackUrl) {
                done.set(postbackUrl);
            }

            @Override
            public void onPostbackFailure(String postbackUrl, int errorCode) {
                done.set("failed " + errorCode);
            }
        }));
        SdkStartTest.await(() -> done.get() != null);
        assertEquals(url, done.get());
        assertEquals("event=click", StubAdServer.requests("/track").get(0).query);
    }

    /**
     * The reward validation posts to the server (the ad's fields go under hidden, empty keys, so the last one
     * wins); the server's answer (its code is hidden, so empty) counts as verified and is kept on the ad, and the
     * video-end postback then sends it on.
     */
    @Test
    public void rewardIsValidatedThenPostedBack() throws Exception {
        com.applovin.impl.sdk.ad.a ad = new com.applovin.impl.sdk.ad.a(new JSONObject().put("", "z9"),
                new JSONObject(), com.applovin.impl.sdk.ad.b.c, sdk);
        AtomicReference<String> outcome = new AtomicReference<>();
        sdk.R().a(new aa(ad, new AppLovinAdRewardListener() {
            public void userRewardVerified(AppLovinAd a, Map<String, String> response) { outcome.set("verified"); }
            public void userOverQuota(AppLovinAd a, Map<String, String> response) { outcome.set("quota"); }
            public void userRewardRejected(AppLovinAd a, Map<String, String> response) { outcome.set("rejected"); }
            public void validationRequestFailed(AppLovinAd a, int errorCode) { outcome.set("failed " + errorCode); }
        }, sdk));
        SdkStartTest.await(() -> outcome.get() != null);
        assertEquals("verified", outcome.get());
        assertTrue(SdkStartTest.atRoot().get(0).body.startsWith("{\"\":"));
        sdk.R().a(new v(ad, sdk));
        SdkStartTest.await(() -> SdkStartTest.atRoot().size() == 2);
        assertEquals("POST", SdkStartTest.atRoot().get(1).method);
    }
}
