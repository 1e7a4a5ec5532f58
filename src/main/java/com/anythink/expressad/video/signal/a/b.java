/*
 * Implements video.signal.b with three methods that ignore their arguments and only log a fixed
 * message under tag a, keeping no state.
 */
package com.anythink.expressad.video.signal.a;

import com.app.resources.StringResolver;

// Default implementation that only logs its calls
public class b implements com.anythink.expressad.video.signal.b {
    private static final String a = "";

    @Override
    public void reactDeveloper(Object obj, String str) {
        // Neither the object nor the string is read; the logged message is the same on every call.
        com.anythink.expressad.foundation.g.n.a(a, StringResolver.resolve(""));
    }

    @Override
    public void click(int i, String str) {
        com.anythink.expressad.foundation.g.n.a(a, StringResolver.resolve(""));
    }

    @Override
    public void handlerH5Exception(int i, String str) {
        com.anythink.expressad.foundation.g.n.a(a, StringResolver.resolve(""));
    }
}
