package com.anythink.core.common.j;

import com.anythink.core.common.util.DigestUtil;

/**
 * Short-named twin of {@link DigestUtil}: a() is the lower-case hex digest.
 */
public final class f {

    private f() {
    }

    public static String a(String input) {
        return DigestUtil.digestLowerHex(input);
    }
}
