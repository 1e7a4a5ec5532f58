/*
 * Loads a page into its own WindVaneWebView inside the JS container and exposes navigation and
 * event broadcast. The constructor attaches the bridge and adds the web view. The setters store
 * the page source, and preload or webviewLoad loads whichever source is set. reload, back and
 * forward return false when they cannot act, and onDestory destroys the web view.
 */
package com.anythink.expressad.video.bt.module;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.campaign.CampaignEx;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

/** A page inside the JS container: loads its URL, file or HTML into a WindVaneWebView and passes events on. */
public class AnythinkBTWebView extends BTBaseView {
    private final WindVaneWebView webView;
    private String fileURL;
    private String filePath;
    private String html;
    private String webViewRid;
    private List<CampaignEx> campaigns;

    public AnythinkBTWebView(Context context) {
        super(context);
        webView = new WindVaneWebView(context);
        // The bridge is attached before anything is loaded, so every page loaded later has it.
        WindVaneBridge.attach(webView);
        addView(webView);
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setWebViewRid(String rid) {
        this.webViewRid = rid;
    }

    public void setCampaigns(List<CampaignEx> campaigns) {
        this.campaigns = campaigns;
    }

    /** Loads the page: the file URL first, else the local file, else the HTML. */
    public void preload() {
        if (!TextUtils.isEmpty(fileURL)) {
            webView.loadUrl(fileURL);
        } else if (!TextUtils.isEmpty(filePath)) {
            webView.loadUrl(Uri.fromFile(new File(filePath)).toString());
        } else if (!TextUtils.isEmpty(html)) {
            // With a null base URL the HTML has no origin for resolving relative links.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    public void webviewLoad(int type) {
        // The type argument is ignored; this always runs the same precedence as preload.
        preload();
    }

    public boolean webviewReload() {
        // Reloading needs a loaded URL, so this returns false before any page has been loaded.
        if (TextUtils.isEmpty(webView.getUrl())) {
            return false;
        }
        webView.reload();
        return true;
    }

    public boolean webviewGoBack() {
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }

    public boolean webviewGoForward() {
        if (!webView.canGoForward()) {
            return false;
        }
        webView.goForward();
        return true;
    }

    public void broadcast(String event, JSONObject data) {
        // Uses the same Base64 JSON encoding as AnythinkBTLayout.broadcast.
        WindVaneBridge.send(webView, event, Base64.encodeToString(data.toString().getBytes(), Base64.NO_WRAP));
    }

    public void onDestory() {
        // The web view is destroyed and removed, so this view cannot load pages again.
        webView.destroy();
        removeAllViews();
    }
}
