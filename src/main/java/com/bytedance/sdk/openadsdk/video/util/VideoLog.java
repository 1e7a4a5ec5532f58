/*
 * A switchable logger: nothing is written until enable is called, which also sets the level to
 * DEBUG. verbose and debug both join their arguments with spaces and send them through
 * android.util.Log.v. They differ only in the level threshold they test. VideoFileUtil also reads
 * isEnabled to choose its cache root.
 */
package com.bytedance.sdk.openadsdk.video.util;

import com.app.resources.StringResolver;

public class VideoLog {
    private static boolean enabled;
    /**
     * At this INFO default, debug's threshold check passes and verbose's does not.
     */
    private static int level = android.util.Log.INFO;

    private static String join(Object... args) {
        if (args != null && args.length != 0) {
            StringBuilder builder = new StringBuilder();
            Object[] items = args;
            int count = args.length;

            for(int position = 0; position < count; ++position) {
                Object item = items[position];
                // Null items print as a resolved placeholder, and every item, the last included,
                // is followed by a space.
                builder.append(item == null ? StringResolver.resolve("") : item.toString()).append(" ");
            }

            return builder.toString();
        } else {
            return "";
        }
    }

    public static void enable() {
        enabled = true;
        // DEBUG meets both thresholds, so after enable both methods log until setLevel raises the
        // level.
        setLevel(android.util.Log.DEBUG);
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void verbose(String tag, Object... args) {
        if (enabled) {
            if (args == null) {
                return;
            }

            // Passes only at DEBUG (3) or VERBOSE (2).
            if (level <= android.util.Log.DEBUG) {
                android.util.Log.v(tag, join(args));
            }

        }
    }

    public static void debug(String tag, Object... args) {
        if (enabled) {
            if (args == null) {
                return;
            }

            // The threshold is INFO (4), so debug output also appears at the default level once
            // logging is enabled.
            if (level <= android.util.Log.INFO) {
                android.util.Log.v(tag, join(args));
            }

        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

}
