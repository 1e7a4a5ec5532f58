/*
 * Loads the Open Measurement script and applies it to ad HTML. a() activates the OM SDK on the UI
 * thread when setting as allows it, then reads the bundled raw script into c. a(String) injects
 * that script into ad HTML, and e() exposes it. b(), c() and d() report whether OM is active, its
 * version, and the partner built from setting at and the SDK version. Call a() first: c stays null
 * until its UI-thread task has read the resource.
 */
package com.applovin.impl.sdk.a;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.app.resources.strings.StringDecoder;
import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;
import com.iab.omid.library.applovin.Omid;
import com.iab.omid.library.applovin.ScriptInjector;
import com.iab.omid.library.applovin.adsession.Partner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class f {
    private final Context b_3;
    private final l a;
    /**
     * Script text read from the raw resource. It is null until the UI-thread task in a() finishes
     * reading, and stays null if opening or reading fails.
     */
    private String c;

    public f(final l sdk) {
        this.a = sdk;
        b_3 = sdk.K();
    }

    @Nullable
    public String e() {
        return c;
    }

    /**
     * Returns the HTML with the stored script injected. Any Throwable from the injector is logged
     * and the input HTML comes back unchanged, so a failed injection never fails the caller.
     */
    public String a(final String html) {
        final String result;
        try {
            result = ScriptInjector.injectScriptContentIntoHtml(
                    c,
                    html
            );
        } catch (final Throwable t) {
            a.A()
                    .b(
                            StringDecoder.resolve("")
                            , StringDecoder.resolve("")
                            , t
                    );
            return html;
        }
        return result;
    }

    public void a() {
        // Setting as (default true) gates the whole step. When it is off, OM is never activated
        // here and c stays null.
        if (a.a(com.applovin.impl.sdk.c.b.as)) {
            a.A()
                    .b(
                            StringDecoder.resolve("")
                            , StringDecoder.resolve("")
                                    + c()
                                    + StringDecoder.resolve("")
                    );
            // Activation and loading share one posted UI-thread task, so the script may become
            // available only after a() has returned.
            AppLovinSdkUtils.runOnUiThread(() -> {
                // Start time, in milliseconds, used for the activation duration reported in the
                // log below.
                final long activateStartTimeMillis = System.currentTimeMillis();
                Omid.activate(b_3);
                a.A()
                        .b(
                                StringDecoder.resolve("")
                                , StringDecoder.resolve("")
                                        + StringDecoder.resolve(b() ? "" : "")
                                        + StringDecoder.resolve("")
                                        + (System.currentTimeMillis() - activateStartTimeMillis)
                                        + StringDecoder.resolve("")
                        );
                // Load the OM SDK script bundled as a raw resource
                final BufferedReader reader;
                try {
                    // Opens the raw resource through the context taken from the SDK in the
                    // constructor.
                    reader = new BufferedReader(
                            new InputStreamReader(
                                    b_3
                                            .getResources()
                                            .openRawResource(
                                                    R.raw.omsdk_v_1_0))
                    );
                } catch (final Throwable t) {
                    a.A()
                            .b(
                                    StringDecoder.resolve("")
                                    , StringDecoder.resolve("")
                                    , t
                            );
                    // Returning here skips reading, so c keeps its earlier value, which is null on
                    // the first call.
                    return;
                }
                try {
                    String line;
                    StringBuilder builder = new StringBuilder();
                    // readLine drops line terminators, so the lines are joined with no newline
                    // between them. The script must therefore stay valid as a single line; for
                    // example, a // comment in it would swallow everything after it.
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    // c is assigned only once the whole resource has been read, so a read error
                    // leaves the earlier value in place.
                    c = builder.toString();
                } catch (final Throwable t) {
                    Log.e(StringDecoder.resolve("")
                            , StringDecoder.resolve("")
                            , t);
                } finally {
                    // Closing in finally releases the stream whether reading succeeded or threw; a
                    // failure to close is only logged.
                    try {
                        reader.close();
                    } catch (final IOException e) {
                        Log.e(StringDecoder.resolve("")
                                , StringDecoder.resolve("")
                                , e);
                    }
                }
            });
        }
    }

    public boolean b() {
        return Omid.isActive();
    }

    public String c() {
        return Omid.getVersion();
    }

    /**
     * The partner name comes from setting at (default AppLovin), and its version is the SDK's
     * version.
     */
    public Partner d() {
        return Partner.createPartner(
                a.a(com.applovin.impl.sdk.c.b.at),
                AppLovinSdk.VERSION
        );
    }
}
