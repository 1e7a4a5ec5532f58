/*
 * Activity that shows an ad's landing page. The static launcher puts the ad's C() value as the url
 * extra, along with a tag, and onCreate loads that url into a web view that fills the screen.
 */
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.core.widget.webview.SSWebView;

/** The landing page of an ad, opened when the ad is clicked: the ad's url in a WebView. */
public class TTWebsiteActivity extends Activity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TAG = "event_tag";

    public static void a(Context context, i ad, String tag) {
        // A null context or ad does nothing.
        if (context == null || ad == null) {
            return;
        }
        Intent intent = new Intent(context, TTWebsiteActivity.class);
        intent.putExtra(EXTRA_URL, ad.C());
        intent.putExtra(EXTRA_TAG, tag);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SSWebView page = new SSWebView(this);
        // A plain WebViewClient keeps link loads inside this view instead of handing them to
        // another app.
        page.setWebViewClient(new WebViewClient());
        setContentView(page);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no url extra the page stays blank.
        if (url != null) {
            page.loadUrl(url);
        }
    }
}
