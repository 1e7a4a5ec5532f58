/*
 * Runs a task that takes the value from b_3.U().k() and hands it directly to the listener's a
 * callback.
 */
package com.applovin.impl.sdk.e;

import com.app.resources.StringResolver;

public class f extends com.applovin.impl.sdk.e.a {

    private final a a;

    public f(com.applovin.impl.sdk.l sdk, a listener) {
        super(StringResolver.resolve(""), sdk, true);
        this.a = listener;
    }

    @Override
    public void run() {
        com.applovin.impl.sdk.n.a snapshot = b_3.U().k();
        a.a(snapshot);
    }

    public interface a {
        void a(com.applovin.impl.sdk.n.a snapshot);
    }
}
