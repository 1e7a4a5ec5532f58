/*
 * Sends named events to the endpoint held in the config a. Each call logs the event, merges a name
 * entry, the values from b_3.a() and the caller's parameters into one map, and turns the map into
 * a string with c. It then hands the send to a private single-thread executor. The config decides
 * whether anything is sent, which of two request styles is used, the URL and headers, and whether
 * debug lines are logged.
 */
package com.ironsource.a;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import com.app.resources.strings.StringDecoder;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b {

    public a a;

    private c b_3;
    private d c;
    private ExecutorService d;

    public b(a config, c infoProvider) {
        if (config == null) {
            throw new InvalidParameterException(StringDecoder.resolve(""));
        }
        if (config.d == null) {
            throw new InvalidParameterException(StringDecoder.resolve(""));
        }
        this.a = config;
        this.b_3 = infoProvider;
        this.c = config.d;
        // A single-thread executor runs the submitted sends one at a time, in the order they were
        // submitted.
        this.d = Executors.newSingleThreadExecutor();
    }

    /**
     * Any exception from putAll is swallowed, such as the NullPointerException for a null source
     * map, so a bad source adds nothing and the event still goes out.
     */
    private static void a(Map<String, Object> to, Map<String, Object> from) {
        try {
            to.putAll(from);
        } catch (Exception ignored) { }
    }

    /**
     * Debug output appears only while the config's e flag is true.
     */
    public void a(String msg) {
        if (a.e) {
            Log.d(StringDecoder.resolve(""), msg);
        }
    }

    public final void a(String eventName, Map<String, Object> params) {
        a(String.format(Locale.ENGLISH, StringDecoder.resolve(""), eventName, params.toString()));
        // The event is logged before this check, so with sending switched off it still shows in
        // the debug log.
        if (!a.b) {
            return;
        }
        if (eventName.isEmpty()) {
            return;
        }
        final Map<String, Object> eventParameters = new HashMap<>();
        // The name entry goes in first, so a same-named key from the provider map and then from
        // params overwrites it; params wins every conflict. For example, provider {k=1} and params
        // {k=2} give k=2.
        eventParameters.put(StringDecoder.resolve(""), eventName);
        a(eventParameters, b_3.a());
        a(eventParameters, params);
        // The payload is encoded on the caller's thread, so changes made to params after this call
        // do not alter what is sent.
        final String encoded = c.a(eventParameters);
        d.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    com.ironsource.c.c response = new com.ironsource.c.c();
                    ArrayList<Pair<String, String>> headers = new ArrayList<>(a.f);
                    // If a.c matches neither selector, no request is made and the default response
                    // object's code is logged.
                    if (StringDecoder.resolve("").equals(a.c)) {
                        response = com.ironsource.c.b.a(a.a, encoded, headers);
                    } else if (StringDecoder.resolve("").equals(a.c)) {
                        Uri uri = Uri.parse(a.a);
                        // This style puts the encoded string in the URL's query string, replacing
                        // any query already there, and also sets it as the request body.
                        uri = uri.buildUpon().encodedQuery(encoded).build();
                        com.ironsource.c.b.a.a_2 request = new com.ironsource.c.b.a.a_2();
                        request.b = uri.toString();
                        request.d = encoded;
                        request.c = StringDecoder.resolve("");
                        request.a(headers);
                        response = com.ironsource.c.b.a(request.a());
                    }
                    a(StringDecoder.resolve("") + response.a);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
