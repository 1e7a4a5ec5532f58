package com.ironsource.sdk.container;

import com.app.resources.StringResolver;
import com.ironsource.sdk.events.EventData;
import com.ironsource.sdk.events.EventTypes;
import com.ironsource.sdk.events.SdkEventReporter;

import org.json.JSONObject;

public final class WebViewController$1 implements Runnable
{
    private WebViewController outer;
    private String failCallback;
    private JSONObject params;
    private String successCallback;

    public WebViewController$1(WebViewController outer, String failCallback, JSONObject params, String successCallback) {
        this.outer = outer;
        this.failCallback = failCallback;
        this.params = params;
        this.successCallback = successCallback;
    }

    @Override
    public final void run() {
        if (WebViewController.webViewOf(outer) != null) {
            SdkEventReporter.report(EventTypes.event2016,new EventData()
                    .put(StringResolver.resolve(""),StringResolver.resolve(""))
                    .data);
        }

        try {
            WebViewController.createWebView(outer, failCallback);
            String url = WebViewController.resolveUrl(outer, params.getString(StringResolver.resolve("")));
            WebViewController.webViewOf(outer).loadUrl(url);

            JSONObject resultMap = new JSONObject();
            resultMap.put(StringResolver.resolve(""), WebViewController.containerIdOf(outer));
            WebViewController.bridgeOf(outer).sendToListener(successCallback, resultMap);
        } catch (Exception e) {
            WebViewController.bridgeOf(outer).forwardMessage(failCallback, e.getMessage());
            SdkEventReporter.report(EventTypes.event2016, new EventData().put(StringResolver.resolve(""), e.getMessage()).data);

        }
    }
}
