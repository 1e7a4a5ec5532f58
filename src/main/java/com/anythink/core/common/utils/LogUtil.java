package com.anythink.core.common.utils;

import com.anythink.core.common.util.Logger2;

/**
 * Log helper of the DB layer.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        Logger2.log(tag, msg);
    }
}
