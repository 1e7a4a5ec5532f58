package com.bytedance.sdk.openadsdk.cache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Looper;
import android.os.Process;
import android.webkit.WebView;

import com.bytedance.sdk.AdServerWait;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class AdStatsTest {

    @Test
    public void statsWaitWhileTheAppIsInTheBackground() throws Exception {
        AdServerWait.start();
        AdInfo ad = new AdInfo();
        ad.parseJson(new JSONObject("{\"\":\"ad-1\"}"));
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        int before = events();

        StatsDispatcher.getInstance().sendStats(ad, "show");
        for (int i = 0; i < 4; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        Thread.sleep(300);
        assertEquals(before, events());

        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(before + 1, AdServerWait.await("/sdk/events", before + 1).size());
    }

    @Test
    public void aLandingPageLeftBeforeItLoadedIsReported() throws Exception {
        AdServerWait.start();
        Application app = RuntimeEnvironment.getApplication();
        AdInfo ad = new AdInfo();
        ad.parseJson(new JSONObject("{\"\":\"ad-3\"}"));
        int before = events();

        WebView finishedView = new WebView(app);
        WebViewMonitor finished = new WebViewMonitor(app, ad, finishedView).setEnabled(true);
        finished.onPageStarted(finishedView, "http://127.0.0.1:18089/landing", null);
        finished.onPageFinished(finishedView, "http://127.0.0.1:18089/landing");
        finished.onDestroy();

        WebView leftView = new WebView(app);
        WebViewMonitor left = new WebViewMonitor(app, ad, leftView).setEnabled(true);
        left.onResume();
        left.onPageStarted(leftView, "http://127.0.0.1:18089/landing", null);
        // the page reports its read percent through its JS interface (its name is hidden)
        ((WebViewMonitor.JsBridge) shadowOf(leftView).getJavascriptInterface("")).readPercent("250");
        assertEquals(100, WebViewMonitor.getPercent(left).get());
        left.onDestroy();

        // only the page that never finished is sent; the others' event tags are hidden, so they are not
        assertEquals(before + 1, AdServerWait.await("/sdk/events", before + 1).size());
        Thread.sleep(500);
        assertEquals(before + 1, events());
    }

    private static void setImportance(int importance) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = importance;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
    }

    private static int events() {
        int count = 0;
        for (StubAdServer.Request request : StubAdServer.requests()) {
            count += request.path.equals("/sdk/events") ? 1 : 0;
        }
        return count;
    }
}
