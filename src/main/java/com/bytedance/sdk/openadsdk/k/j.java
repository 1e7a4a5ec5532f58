/*
 * Installs a JVM-wide ProxySelector that sends one host and port direct and passes every other
 * non-null URI, and every failure report, to the selector that was the default when it was
 * installed.
 */
package com.bytedance.sdk.openadsdk.k;

import com.app.resources.StringResolver;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public class j extends ProxySelector {

    private final String c;
    private final int d;
    private final ProxySelector b;

    /**
     * One shared immutable list, returned for each matching URI.
     */
    private static final List<Proxy> a;

    static {
        a = Collections.singletonList(Proxy.NO_PROXY);
    }

    private j(final String host, final int port) {
        // Captured before setDefault replaces it, so installing twice chains the second selector
        // onto the first.
        this.b = ProxySelector.getDefault();
        this.c = host;
        this.d = port;
    }

    public static void a(final String host, final int port) {
        ProxySelector.setDefault(new j(host, port));
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException e) {
        b.connectFailed(uri, sa, e);
    }

    @Override
    public List<Proxy> select(URI uri) {
        // A null URI is rejected rather than delegated.
        if (uri == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        // Direct connection for the configured host and port; everything else goes to the previous default.
        if (c.equalsIgnoreCase(uri.getHost()) && d == uri.getPort()) {
            return a;
        }
        return b.select(uri);
    }
}
