/*
 * Implements a_2 with methods that keep no state and only write a log line through foundation.g.n
 * under the tag c. Where an argument is logged, it is appended to a resolved message, and e()
 * returns a constant.
 */
package com.anythink.expressad.video.signal.a;

import android.content.res.Configuration;

import com.anythink.expressad.video.signal.a_2;
import com.app.resources.StringResolver;

// Default implementation that only logs its calls
public class a implements a_2 {
    /**
     * A single public log tag, shared by every method in this class.
     */
    public static final String c = StringResolver.resolve("");

    @Override
    public void a(Configuration configuration) {
        // configuration must not be null, because its orientation field is read directly before
        // logging.
        com.anythink.expressad.foundation.g.n.a(c, StringResolver.resolve("") + configuration.orientation);
    }

    @Override
    public void a(int i) {
        com.anythink.expressad.foundation.g.n.a(c, StringResolver.resolve("").concat(String.valueOf(i)));
    }

    @Override
    public void a() {
        com.anythink.expressad.foundation.g.n.a(c, StringResolver.resolve(""));
    }

    @Override
    public void b() {
        com.anythink.expressad.foundation.g.n.a(c, StringResolver.resolve(""));
    }

    @Override
    public void c() {
        com.anythink.expressad.foundation.g.n.a(c, StringResolver.resolve(""));
    }

    @Override
    public int e() {
        com.anythink.expressad.foundation.g.n.a(c, StringResolver.resolve(""));
        // The result is 0 on every call, since no state is kept to report.
        return 0;
    }

    @Override
    public void d() {
        com.anythink.expressad.foundation.g.n.a(c, StringResolver.resolve(""));
    }
}
