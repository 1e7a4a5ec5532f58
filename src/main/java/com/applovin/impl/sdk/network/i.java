package com.applovin.impl.sdk.network;

/**
 * A postback: a request whose reply is read as text, which may be fired from a web view and whose result may
 * be reported as an event of the given type.
 */
public class i extends c<Object> {
    private final boolean a;
    private final String b;
    private final boolean c;

    public i(c.a<Object> request, boolean reportResult, String eventType, boolean fireInWebView) {
        super(request);
        this.a = reportResult;
        this.b = eventType;
        this.c = fireInWebView;
    }

    /**
     * Whether the result is reported as an event.
     */
    public boolean p() {
        return a;
    }

    /**
     * The event type the result is reported as.
     */
    public String q() {
        return b;
    }

    /**
     * Whether the postback is fired from a web view.
     */
    public boolean r() {
        return c;
    }
}
