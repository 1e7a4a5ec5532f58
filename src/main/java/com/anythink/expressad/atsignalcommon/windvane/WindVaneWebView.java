package com.anythink.expressad.atsignalcommon.windvane;

import android.content.Context;
import android.webkit.WebView;

/** The SDK's ad WebView: a WebView that knows the campaign it shows. */
public class WindVaneWebView extends WebView {
    private String campaignId;

    public WindVaneWebView(Context context) {
        super(context);
    }

    public String getCampaignId() {
        return campaignId;
    }

    // video: the id of the page load, set by the loader that keeps the WebView
    private String rid;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
