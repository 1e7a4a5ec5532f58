package com.anythink.basead.reward.load;

import static org.junit.Assert.assertEquals;

import com.anythink.basead.model.StringPair;
import com.anythink.core.common.Await;
import com.anythink.core.common.model.AdInfo2;
import com.anythink.core.common.model.NetworkInfo2;
import com.anythink.core.common.model.x;
import com.anythink.expressad.reward.playback.RewardVideoController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.adserver.StubAdServer;

/** The ad-info load after the SDK's start from MainApplication. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoLoaderTest {

    @Test
    public void withNoStoredOfferEachLoadSendsAnAdInfoRequestWhichStopsAtItsHiddenPostVerb() throws Exception {
        // A cache mode other than the (hidden, so empty) cache-only one; the settings' keys are hidden ("").
        NetworkInfo2 info = placement("1", "{\"\":\"0\"}");
        // The stored offers' database does not open (its SQL is hidden), so the loader asks the ad-info URL; the
        // request fails where it sets its method, whose name is hidden. The failure frees the placement: the next
        // load of it asks again.
        for (int i = 0; i < 2; i++) {
            List<String> answers = new CopyOnWriteArrayList<>();
            RewardVideoLoader.getInstance(RuntimeEnvironment.getApplication()).loadAd(info, recorder(answers));
            Await.until(() -> !answers.isEmpty());
            assertEquals("[error Invalid HTTP method: ]", answers.toString());
        }
        assertEquals(0, StubAdServer.requests("/adinfo").size());
    }

    @Test
    public void aCacheOnlyLoadThatMissedFreesThePlacement() throws Exception {
        // No cache mode in the settings: it reads "", the (hidden) cache-only value, and no offer is stored.
        NetworkInfo2 info = placement("2", "{}");
        List<String> answers = new CopyOnWriteArrayList<>();
        RewardVideoLoader loader = RewardVideoLoader.getInstance(RuntimeEnvironment.getApplication());
        loader.loadAd(info, recorder(answers));
        assertEquals("[error ]", answers.toString());
        // With another cache mode the next load asks the ad-info URL instead of being refused as busy.
        info.settings = x.c("{\"\":\"0\"}");
        loader.loadAd(info, recorder(answers));
        Await.until(() -> answers.size() == 2);
        assertEquals("[error , error Invalid HTTP method: ]", answers.toString());
    }

    private static NetworkInfo2 placement(String n, String settings) throws Exception {
        StubAdServer.start(18089);
        NetworkInfo2 info = new NetworkInfo2();
        info.placementId = "p" + n;
        info.unitId = "u" + n;
        info.adKey = "k" + n;
        info.settings = x.c(settings);
        return info;
    }

    private static RewardVideoLoader.LoadListener recorder(List<String> answers) {
        return new RewardVideoLoader.LoadListener() {
            public void onStart() { answers.add("start"); }
            public void onSuccess(AdInfo2 adInfo, RewardVideoController controller) { answers.add("success"); }
            public void onError(AdInfo2 adInfo, StringPair error) { answers.add("error " + error.second); }
        };
    }
}
