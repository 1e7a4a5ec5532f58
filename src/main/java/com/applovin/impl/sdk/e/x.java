/*
 * Resolves one VAST wrapper hop: it reads the address in the chain's last node, fetches it with a
 * GET, parses the reply and queues the processing task with the same context and listener. Every
 * failure ends the load through AdTrackingUtils: a missing address or a failed fetch with one
 * error code, an unparseable reply with another.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.vast.AdTrackingUtils;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Follows a VAST wrapper: fetches the VAST document its last response points at and hands it on to be processed
 * in the same response chain; a wrapper that cannot be fetched ends the load with a wrapper error.
 */
public class x extends a {
    private final com.applovin.impl.a.e a;
    private final AppLovinAdLoadListener c;

    public x(com.applovin.impl.a.e context, AppLovinAdLoadListener listener, l sdk) {
        super("TaskResolveVastWrapper", sdk);
        this.a = context;
        this.c = listener;
    }

    @Override
    public void run() {
        String url = AdTrackingUtils.getLastNodeValue(a);
        if (!StringUtils.isValidString(url)) {
            d("Wrapper has no VAST address");
            // The code is -1 because no request was made, so there is no HTTP code to report.
            AdTrackingUtils.notifyAdLoadFailure(a, c, com.applovin.impl.a.f.m, -1, b_3);
            return;
        }
        a("Fetching wrapped VAST from " + url);
        com.applovin.impl.sdk.network.c<String> request = com.applovin.impl.sdk.network.c.<String>a(b_3)
                .a(url)
                .b("GET")
                .a((Object) "")
                .a(b_3.a(com.applovin.impl.sdk.c.b.cV))
                .a();
        // The request is queued on the main queue, so run returns at once and the outcome arrives
        // in one of the two callbacks.
        b_3.R().a(new u<String>(request, b_3) {
            @Override
            public void a(int code, String message, String data) {
                x.this.d("Wrapped VAST could not be fetched: " + code);
                AdTrackingUtils.notifyAdLoadFailure(a, c, com.applovin.impl.a.f.m, code, b_3);
            }

            @Override
            public void a(String data, int code) {
                com.applovin.impl.sdk.utils.q vast;
                // Parsing is guarded so that a malformed reply ends the load with an error instead
                // of throwing out of the callback.
                try {
                    vast = com.applovin.impl.sdk.utils.r.a(data, b_3);
                } catch (Throwable th) {
                    x.this.a("Wrapped VAST could not be parsed", th);
                    AdTrackingUtils.notifyAdLoadFailure(a, c, com.applovin.impl.a.f.e, -1, b_3);
                    return;
                }
                b_3.R().a(com.applovin.impl.sdk.e.r.a(vast, a, c, b_3));
            }
        });
    }
}
