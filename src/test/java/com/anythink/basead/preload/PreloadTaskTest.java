package com.anythink.basead.preload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.anythink.basead.click.ResourceCache;
import com.anythink.basead.model.StringPair;
import com.anythink.core.common.model.AdInfo3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class PreloadTaskTest {

    private final List<String> answers = new CopyOnWriteArrayList<>();

    private void preload(final String url) throws InterruptedException {
        start(url);
        long end = System.currentTimeMillis() + 10000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    private void start(final String url) {
        answers.clear();
        AdInfo3 offer = new AdInfo3() {{
            imageUrl = url;
        }};
        new PreloadTask("p1", false, 0).load(offer, null, new PreloadTask.LoadListener() {
            public void onComplete() { answers.add("complete"); }
            public void onError(StringPair error) { answers.add("error " + error.getFirst()); }
        });
    }

    @Test
    public void creativeIsStoredElseTheDownloadFails() throws Exception {
        StubAdServer.start(18089);
        String url = "http://127.0.0.1:18089/img/creative.png";
        StubAdServer.respondBytes("/img/creative.png", new byte[]{7, 8, 9});
        preload(url);
        assertEquals("[complete]", answers.toString());
        assertArrayEquals(new byte[]{7, 8, 9}, Files.readAllBytes(Paths.get(ResourceCache.getFilePath(url))));

        StubAdServer.respondStatus("/img/missing.png", 404);
        preload("http://127.0.0.1:18089/img/missing.png");
        assertEquals("[error 404]", answers.toString());
    }

    @Test
    public void anotherResourcesFailureLeavesThisTaskWaitingForItsOwn() {
        String url = "http://127.0.0.1:18089/img/pending.png";
        com.anythink.basead.preload.ResourceCache.setState(url, com.anythink.basead.preload.ResourceCache.STATE_LOADING);
        start(url);
        PreloadManager.getInstance().notifyFailed("http://127.0.0.1:18089/img/other.png", new StringPair("500", ""));
        PreloadManager.getInstance().notifyDownloaded(url);
        assertEquals("[complete]", answers.toString());
    }
}
