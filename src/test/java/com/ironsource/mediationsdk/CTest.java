package com.ironsource.mediationsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.ironsource.sdk.b_2;
import com.ironsource.sdk.controller.w;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CTest {

    // The SDK starts as AdSdkManager.initSdks starts it; load and show reach the controller page.
    @Test
    public void startLoadAndShowAnInterstitial() {
        Application app = RuntimeEnvironment.getApplication();
        C.a().a(app, "appKey", false, null, new IronSource.AD_UNIT[]{IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER});
        com.ironsource.sdk.d.b sdk = (com.ironsource.sdk.d.b) C.a().c;
        assertTrue(new File(IronSourceStorageUtils.getNetworkStorageDir(app)).isDirectory());
        WebView page = sdk.a_4.a_4.a;
        assertEquals("http://127.0.0.1:18089/ironsource/controller.html", shadowOf(page).getLastLoadedUrl());

        List<String> calls = new ArrayList<>();
        com.ironsource.sdk.j.c listener = (com.ironsource.sdk.j.c) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{com.ironsource.sdk.j.c.class}, (proxy, method, args) -> calls.add(method.getName()));
        b_2 request = new b_2("main", "id1", false, false, null, null, listener);
        sdk.a(null, request, new HashMap<>());
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith("("));
        assertFalse(sdk.a(request));

        // The answer's names are hidden (""): one value is read as its command and its product type. The product
        // type "c" finds the interstitial listener, but "c" is no command name, so no answer reaches the listener.
        w controller = (w) shadowOf(page).getJavascriptInterface("");
        controller.messageHandler("{\"\":\"c\"}");
        ShadowLooper.idleMainLooper();
        assertFalse(sdk.a(request));

        sdk.a(request, new HashMap<>(Map.of("", "shown")));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("shown"));
        assertTrue(calls.isEmpty());
        assertFalse(sdk.a(request));
    }
}
