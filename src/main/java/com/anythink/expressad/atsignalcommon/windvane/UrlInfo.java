package com.anythink.expressad.atsignalcommon.windvane;

/** A bridge call read from a scheme URL: object, method and JSON parameters. */
public class UrlInfo {
    public String objectName;
    public String methodName;
    public String params;

    // the page that made the call, answered through WindVaneBridge
    public WindVaneWebView webView;
}
