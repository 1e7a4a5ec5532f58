/*
 * Static helpers that build log text from resolved string resources. The enabled flag, set by
 * setEnabled, decides whether format also appends the message with its first and last characters
 * removed.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.app.resources.StringResolver;

public class LogFormatter {
    private static boolean enabled = false;

    public static String emptyString() {
        return "";
    }

    public static String format(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return StringResolver.resolve("");
        }
        // When enabled, msg needs at least two characters, since substring(1, length - 1) throws
        // for a one-character msg; exactly two characters give an empty extra and take the else
        // branch.
        String extra = enabled ? msg.substring(1, msg.length() - 1) : "";
        msg = StringResolver.resolve("") + msg;
        if (!extra.isEmpty()) {
            msg += StringResolver.resolve("") + extra + StringResolver.resolve("");
        }else {
            msg +=StringResolver.resolve("");
        }
        return msg;
    }

    /**
     * Null and any throwable that is not an r both report code 0.
     */
    public static String describeError(@Nullable Throwable err) {
        return StringResolver.resolve("") +
                (err instanceof com.bytedance.sdk.openadsdk.g.a.r ? ((com.bytedance.sdk.openadsdk.g.a.r) err).code : 0) + StringResolver.resolve("");
    }

    /**
     * Sets enabled.
     */
    public static void setEnabled(boolean keep) {
        enabled = keep;
    }

}
