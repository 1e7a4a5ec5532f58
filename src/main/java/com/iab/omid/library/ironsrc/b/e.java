/*
 * Singleton that turns event calls into script URLs and loads them into a WebView. Most public
 * overloads pick a resolved function name and argument list and forward them to a(WebView, String,
 * Object...). That method wraps the name and the arguments serialized by a(StringBuilder,
 * Object[]) between fixed parts, then passes the builder to a(WebView, StringBuilder), which loads
 * it on the WebView's handler thread. a(WebView, String) instead loads a prefix plus a raw script
 * on the calling thread.
 */
package com.iab.omid.library.ironsrc.b;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.app.resources.StringResolver;
import com.iab.omid.library.ironsrc.adsession.ErrorType;

import org.json.JSONObject;

// Sends events to the measurement script inside a WebView by loading script URLs.
public class e {
    /**
     * Created eagerly; the private constructor keeps it the only instance.
     */
    private static e a = new e();

    private e() {
    }

    public static e a() {
        return a;
    }

    public void a(WebView webView) {
        this.a(webView, StringResolver.resolve(""), new Object[0]);
    }

    public void a(WebView webView, float value) {
        this.a(webView, StringResolver.resolve(""), Float.valueOf(value));
    }

    public void a(WebView webView, ErrorType type, String message) {
        this.a(webView, StringResolver.resolve(""), type.toString(), message);
    }

    /**
     * Skipped when format is null or string is empty; otherwise two markers in a resolved template
     * are replaced, and the result goes through a(WebView, String), which does no thread hop and
     * silently returns false for a null WebView.
     */
    public void a(WebView webView, String format, String string) {
        if (format != null && !TextUtils.isEmpty(string)) {
            this.a(webView, StringResolver.resolve("")
                    .replace(StringResolver.resolve(""), format).replace(StringResolver.resolve(""), string));
        }
    }

    public void a(WebView webView, String eventName, JSONObject data) {
        // With null data only the event name is passed, so the built call has one argument instead
        // of two.
        if (data != null) {
            this.a(webView, StringResolver.resolve(""), eventName, data);
        } else {
            this.a(webView, StringResolver.resolve(""), new Object[]{eventName});
        }

    }

    public void a(WebView webView, String eventName, JSONObject data1, JSONObject data2, JSONObject data3) {
        this.a(webView, StringResolver.resolve(""), eventName, data1, data2, data3);
    }

    // Builds a call of the given function with the arguments and runs it in the WebView.
    @VisibleForTesting
    public void a(WebView webView, String eventType, Object... params) {
        if (webView != null) {
            // 128 is only the initial capacity; the builder grows as needed.
            StringBuilder urlBuilder = new StringBuilder(128);
            urlBuilder.append(StringResolver.resolve(""));
            urlBuilder.append(eventType);
            urlBuilder.append(StringResolver.resolve(""));
            this.a(urlBuilder, params);
            this.a(webView, urlBuilder.append(StringResolver.resolve("")));
        } else {
            // A null WebView produces a log line naming the event instead of a load.
            com.iab.omid.library.ironsrc.d.c.a(StringResolver.resolve("") + eventType);
        }

    }

    // Loads the URL on the WebView's own thread when called from another one.
    @VisibleForTesting
    public void a(final WebView webView, StringBuilder stringBuilder) {
        // The URL is turned into a String here so the posted task does not depend on the builder
        // afterwards.
        final String urlString = stringBuilder.toString();
        Handler handler = webView.getHandler();
        // A null handler, such as for a view not yet attached, falls through to loading on the
        // current thread.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(urlString);
                }
            });
        } else {
            webView.loadUrl(urlString);
        }

    }

    public void a(WebView webView, JSONObject data) {
        this.a(webView, StringResolver.resolve(""), new Object[]{data});
    }

    // Appends the arguments separated by one character, quoting strings unless they start with the given prefix.
    @VisibleForTesting
    public void a(StringBuilder stringBuilder, Object[] children) {
        // A null or empty array appends nothing, which also keeps the trim below from removing a
        // character that belongs to the prefix.
        if (children != null && children.length > 0) {
            int i = 0;

            for (int l = children.length; i < l; ++i) {
                Object child = children[i];
                if (child == null) {
                    // A null argument becomes an empty quoted string.
                    stringBuilder.append('"');
                    stringBuilder.append('"');
                } else if (!(child instanceof String)) {
                    // Non-strings use their toString form, so a Float 0.5 is written as 0.5 and a
                    // JSONObject as its JSON text.
                    stringBuilder.append(child);
                } else {
                    String childString = child.toString();
                    // Strings starting with this prefix are inserted as they are, without quotes.
                    if (childString.startsWith(StringResolver.resolve(""))) {
                        stringBuilder.append(childString);
                    } else {
                        stringBuilder.append('"');
                        stringBuilder.append(childString);
                        stringBuilder.append('"');
                    }
                }

                stringBuilder.append(StringResolver.resolve(""));
            }

            // Drops the separator written after the last argument; for arguments "x" and 2 the
            // builder holds "x", a separator, 2, a separator, and ends with 2.
            stringBuilder.setLength(stringBuilder.length() - 1);
        }

    }

    public boolean a(WebView webView, String script) {
        if (webView != null && !TextUtils.isEmpty(script)) {
            webView.loadUrl(StringResolver.resolve("") + script);
            return true;
        } else {
            return false;
        }
    }

    public void b(WebView webView) {
        this.a(webView, StringResolver.resolve(""), new Object[0]);
    }

    public void b(WebView webView, String namedEvent) {
        this.a(webView, StringResolver.resolve(""), new Object[]{namedEvent});
    }

    public void b(WebView webView, @NonNull JSONObject data) {
        this.a(webView, StringResolver.resolve(""), new Object[]{data});
    }

    public void c(WebView webView) {
        this.a(webView, StringResolver.resolve(""), new Object[0]);
    }

    public void c(WebView webView, String stateEvent) {
        this.a(webView, StringResolver.resolve(""), new Object[]{stateEvent});
    }
}
