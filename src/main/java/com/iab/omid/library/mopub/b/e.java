/*
 * Builds JavaScript call strings for publisher events and loads them into a WebView. Most public
 * methods pass a fixed event name and their arguments to the varargs a(WebView, String,
 * Object...), which serializes them with a(StringBuilder, Object[]) and hands the script to
 * a(WebView, StringBuilder) for loading on the view's thread. a(WebView, String, String) instead
 * fills a template and loads through a(WebView, String) on the calling thread. A single shared
 * instance is reached through a().
 */
package com.iab.omid.library.mopub.b;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.app.resources.strings.StringDecoder;
import com.iab.omid.library.mopub.adsession.ErrorType;

import org.json.JSONObject;

public class e {
    private static e a = new e();

    private e() {
    }

    public static e a() {
        return a;
    }

    @VisibleForTesting
    public void a(final WebView view, final StringBuilder script) {
        // The builder is turned into a String before any posting, so later changes to the builder
        // cannot alter the posted script.
        final String normalizedScript = script.toString();
        final Handler handler = view.getHandler();
        // With no handler, as for a view not attached to a window, or when already on the view's
        // looper, the script loads at once; otherwise it is posted so loadUrl runs on the
        // WebView's thread.
        if (handler == null || Looper.myLooper() == handler.getLooper()) {
            view.loadUrl(normalizedScript);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                view.loadUrl(normalizedScript);
            }
        });
    }


    @VisibleForTesting
    public void a(StringBuilder js, Object[] args) {
        // A null or empty array appends nothing, leaving the argument list empty.
        if (args != null && args.length > 0) {
            for (Object value :
                    args) {
                if (value == null) {
                    // A null argument becomes an empty quoted string.
                    js.append('\"').append('\"');
                } else if (!(value instanceof String)) {
                    // Non-strings, including numbers and JSONObjects, are appended through
                    // toString, so JSON objects arrive as JSON text.
                    js.append(value);
                } else {
                    String argString = value.toString();
                    // Strings starting with the prefix from StringDecoder are inserted raw; every
                    // other string is wrapped in double quotes as it stands.
                    if (argString.startsWith(StringDecoder.decode(
                            ""))) {
                        js.append(argString);
                    } else {
                        js.append('\"');
                        js.append(argString);
                        js.append('\"');
                    }
                }
                js.append(StringDecoder.decode(""));
            }
            // After the loop one character is cut from the end, trimming what the last iteration
            // appended after the final argument.
            js.setLength(js.length() - 1);
        }
    }

    /**
     * Convenience method to generate and send a JavaScript publisher event.
     *
     * @param webView
     *            the webView to fire the event in
     * @param eventCode
     *            the event code name
     * @param eventData
     *            event data to be added to arguments. Argument data types
     *            are preserved and quotes are added for strings, except
     *            for strings starting with a fixed prefix, which are
     *            passed through as they are
     */
    @VisibleForTesting
    public void a(final WebView webView, final String eventCode,
                  final Object... eventData) {
        // A missing WebView is logged together with the event code, and the event is dropped.
        if (null == webView) {
            com.iab.omid.library.mopub.d.c.a(StringDecoder.decode(
                    "")
                    + eventCode);
            return;
        }

        // The call is assembled as prefix, event code, middle part, serialized arguments and
        // suffix, with every part except the code and arguments coming from StringDecoder.
        StringBuilder js = new StringBuilder(128);
        js.append(StringDecoder.decode(""));
        js.append(eventCode);
        js.append(StringDecoder.decode(""));
        a(js, eventData);
        js.append(StringDecoder.decode(""));

        a(webView, js);
    }

    public void a(WebView webView, String eventCode, JSONObject eventData) {
        // With data, the event code and the JSON object become two arguments; without it, only the
        // event code is sent.
        if (eventData != null) {
            a(
                    webView,
                    StringDecoder.decode(
                            ""),
                    eventCode,
                    eventData
            );
        } else {
            a(
                    webView,
                    StringDecoder.decode(
                            ""),
                    new Object[]{eventCode}
            );
        }
    }

    public void a(WebView webView, ErrorType type, String errorMessage) {
        a(
                webView,
                StringDecoder.decode(
                        ""),
                type.toString(),
                errorMessage
        );
    }

    public void a(WebView webView, String eventName, String message) {
        // A null event name or an empty message sends nothing.
        if (eventName == null || TextUtils.isEmpty(message)) {
            return;
        }

        // Two placeholders in the template are replaced by the event name and the message, and the
        // result goes through a(WebView, String), whose boolean result is ignored here.
        String eventWithData = StringDecoder.decode(
                "")
                .replace(
                        StringDecoder.decode(
                                ""),
                        eventName
                )
                .replace(
                        StringDecoder.decode(
                                ""),
                        message
                );

        a(webView, eventWithData);
    }

    public boolean a(WebView webView, String js) {
        // Returns false without loading when the view is null or the script is empty; unlike
        // a(WebView, StringBuilder), this loads on the calling thread.
        if (webView == null || TextUtils.isEmpty(js)) {
            return false;
        }
        js = StringDecoder.decode("") + js;
        webView.loadUrl(js);
        return true;
    }
    public void a(WebView webView,
                  String typeInfo,
                  JSONObject deviceInfo,
                  JSONObject screenViewInfo,
                  JSONObject playerStateInfo) {
        // typeInfo is quoted as a string, while the three JSON objects are appended as JSON text.
        a(webView, StringDecoder.decode(""),
                typeInfo, deviceInfo, screenViewInfo, playerStateInfo);
    }

    public void a(WebView webView) {
        // An empty array yields a call with no arguments.
        a(webView, StringDecoder.decode(""), new Object[0]);
    }


    public void a(WebView webView, float value) {
        // The float is boxed and appended unquoted through its toString.
        a(webView, StringDecoder.decode(""), value);
    }

    public void b(WebView webView, String value) {
        // Wrapping the value in an Object[] selects the varargs overload; a null value is sent as
        // an empty quoted string.
        a(webView, StringDecoder.decode(""), new Object[]{value});
    }

    public void b(WebView webView) {
        a(webView, StringDecoder.decode(""), new Object[0]);
    }

    public void c(WebView webView, String message) {
        a(webView, StringDecoder.decode(""), new Object[]{message});
    }

    public void c(WebView webView) {
        a(webView, StringDecoder.decode(""), new Object[0]);
    }

    public void a(WebView webView, JSONObject data) {
        a(webView, StringDecoder.decode(""), new Object[]{data});
    }

    public void b(WebView webView, @NonNull JSONObject data) {
        a(webView, StringDecoder.decode(""), new Object[]{data});
    }
}
