/*
 * Forwards web view load errors, HTTP errors and renderer-process loss to the
 * ContainerApi.ErrorListener given at construction. Each error callback builds a message from a
 * prefix and a numeric code with concatError, and passes it to the listener's onError. Any
 * exception from that step, including a null listener, is only printed, and the superclass handler
 * still runs. Renderer loss reports one of two prompts, chosen by whether the renderer crashed,
 * through onRendererGone.
 */
package com.ironsource.sdk.webview;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.resources.StringDecoder;
import com.ironsource.sdk.container.ContainerApi;
import com.ironsource.sdk.utils.Logger;

/**
 * Custom WebViewClient for errors.
 *
 * Forwards load errors and renderer crashes to a listener.
 */
public class WebErrorClient extends WebViewClient {
    private static final String tag = WebErrorClient.class.getSimpleName();
    private final ContainerApi.ErrorListener listener;

    public WebErrorClient(ContainerApi.ErrorListener listener) {
        this.listener = listener;
    }

    /**
     * The message is the lead text, then the prefix, then a separator and the code last; for
     * example, errorCode -2 appends "-2" at the end.
     */
    private static String concatError(String prefix, String code) {
        return new StringBuilder(StringDecoder.resolve("")).append(prefix).append(StringDecoder.resolve("")).append(code).toString();
    }

    // Handle received errors. (Deprecated as of 23).
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            // This older callback is the only one that fires before API 23, and the request-based
            // overload below covers later versions.
            final String code = String.valueOf(errorCode);
            String error = concatError(StringDecoder.resolve(""), code);
            listener.onError(error);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            final String code = String.valueOf(error.getErrorCode());
            String details = concatError(StringDecoder.resolve(""), code);
            listener.onError(details);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onReceivedError(view, request, error);
    }

    // Handle received http errors.
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            // getStatusCode exists only from API 21, so older devices report an empty code and the
            // message ends after the separator.
            String code = (Build.VERSION.SDK_INT >= 21) ? String.valueOf(errorResponse.getStatusCode()) : "";
            String details = concatError(StringDecoder.resolve(""), code);
            listener.onError(details);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }

    // Capture webView crashes (ONLY from API 26).
    @TargetApi(26)
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            Logger.e(tag, StringDecoder.resolve("") + detail.didCrash());

            // didCrash tells a renderer crash apart from the system killing the renderer, and each
            // case gets its own prompt.
            final String prompt = (detail.didCrash()) ? StringDecoder.resolve("") : StringDecoder.resolve("");
            listener.onRendererGone(prompt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Report as handled so the app is not terminated.
        return true;
    }
}
