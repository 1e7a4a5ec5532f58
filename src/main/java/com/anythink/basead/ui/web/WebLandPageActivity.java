/*
 * Opens a clicked offer's landing URL in a WebView inside the app. The start method passes only
 * the URL in the Intent, so the offer and request in LandingPageParams do not reach the activity.
 */
package com.anythink.basead.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.anythink.basead.entity.LandingPageParams;

/**
 * The in-app landing page of a clicked offer: a web view that opens the click's URL and follows its links.
 */
public class WebLandPageActivity extends Activity {
    static final String EXTRA_URL = "url";

    public static void start(Context context, LandingPageParams params) {
        Intent intent = new Intent(context, WebLandPageActivity.class);
        intent.putExtra(EXTRA_URL, params.url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Without a WebViewClient, the WebView hands link navigations to another app; with the
        // default client, they load inside this view.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // When no URL arrives, the page stays blank instead of failing.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
