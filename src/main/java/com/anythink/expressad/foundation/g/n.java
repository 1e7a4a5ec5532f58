package com.anythink.expressad.foundation.g;

import com.anythink.expressad.foundation.util.Logger2;

/** The static logger under the short name the obfuscated DAOs call; it hands on to Logger2. */
public final class n {
    public static void c(String tag, String msg) {
        Logger2.error(tag, msg);
    }
}
