package com.anythink.basead.offer.cache;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.anythink.basead.model.StringPair;
import com.anythink.core.common.Await;
import com.anythink.core.common.model.NetworkInfo2;
import com.anythink.core.common.model.NetworkResultB;
import com.anythink.core.common.model.x;
import com.anythink.core.common.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.adserver.StubAdServer;

/** The own-offer load after the SDK's start from MainApplication: a fresh cached offer, then its files' preload. */
@RunWith(RobolectricTestRunner.class)
public class OfferCacheLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> answers = new CopyOnWriteArrayList<>();

    private NetworkInfo2 request(String placementId) {
        NetworkInfo2 info = new NetworkInfo2();
        info.placementId = placementId;
        info.unitId = "u1";
        info.placementFormat = "0";
        // The settings' keys are hidden (""): the preload timeout (as every field) reads the one value under "".
        info.settings = x.c("{\"\":5000}");
        return info;
    }

    private void load(NetworkInfo2 info) throws InterruptedException {
        answers.clear();
        OfferCacheLoader.getInstance(context).loadAd(info, new OfferCacheLoader.LoadListener() {
            public void onStart() { answers.add("start"); }
            public void onSuccess(NetworkResultB offer) { answers.add("success " + offer.getTitle()); }
            public void onError(NetworkResultB offer, StringPair error) { answers.add("error " + error.second); }
        });
        // the main looper runs meanwhile, as in the app: the preload's timeout is posted on it
        Await.until(() -> answers.size() == 2 || answers.toString().contains("error"));
    }

    @Test
    public void freshCachedOfferIsUsedAndItsImageIsPreloadedElseTheServerIsAskedAgainAfterAFailure() throws Exception {
        // the app's start sweeps the hidden-named prefs file "" (anythink's CrashHandler and ConfigCache): wait for it
        Await.startSweeps();
        StubAdServer.start(18089);
        String image = "http://127.0.0.1:18089/img/offer.png";
        StubAdServer.respondBytes("/img/offer.png", new byte[]{1, 2, 3});
        NetworkInfo2 info = request("p-cached");
        // The response's keys are hidden (""): each field of the offer reads the one value under "".
        PrefUtil.putString(context, "", AdKeyManager.buildKey(info), "{\"\":{\"\":[{\"\":\"" + image + "\"}]}}");
        load(info);
        assertEquals("[start, success " + image + "]", answers.toString());
        assertEquals(1, StubAdServer.requests("/img/offer.png").size());

        // Without a cached offer the load asks the server; the request's POST method is hidden, so it fails first.
        // The failure frees the placement: the next load asks again.
        for (int i = 0; i < 2; i++) {
            load(request("p-none"));
            assertEquals("[error Invalid HTTP method: ]", answers.toString());
        }
        assertEquals(0, StubAdServer.requests("/offer").size());
    }
}
