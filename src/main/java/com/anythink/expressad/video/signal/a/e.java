/*
 * Implements video.signal.g with methods that only write a debug line through Logger2 under tag m
 * and keep no state. Most methods append their argument to the message, but a(int, int, int, int)
 * logs without any of its four values.
 */
package com.anythink.expressad.video.signal.a;

import com.anythink.expressad.video.module.AnythinkVideoView;
import com.app.resources.StringResolver;

// Default implementation that only logs its calls
public class e implements com.anythink.expressad.video.signal.g {
    public static final String m = StringResolver.resolve("");

    @Override
    public void a(int i) {
        // String.valueOf turns the int into its decimal text; for example, 5 is logged as "5".
        com.anythink.expressad.foundation.util.Logger2.debug(m, StringResolver.resolve("").concat(String.valueOf(i)));
    }

    @Override
    public void a() {
        com.anythink.expressad.foundation.util.Logger2.debug(m, StringResolver.resolve(""));
    }

    @Override
    public void a(int i, int j, int k, int l) {
        com.anythink.expressad.foundation.util.Logger2.debug(m, StringResolver.resolve(""));
    }

    @Override
    public void a(Object obj) {
        // String.valueOf logs a null obj as the text "null" rather than throwing.
        com.anythink.expressad.foundation.util.Logger2.debug(m, StringResolver.resolve("").concat(String.valueOf(obj)));
    }

    @Override
    public void a(AnythinkVideoView.a videoInteractionInfo) {
        // videoInteractionInfo must not be null, because toString() is called on it directly,
        // unlike the String.valueOf used in a(Object).
        com.anythink.expressad.foundation.util.Logger2.debug(m, StringResolver.resolve("") + videoInteractionInfo.toString());
    }

    @Override
    public void a(int i, String str) {
        // Concatenation writes the code and then the string, and a null str appears as the text
        // null.
        com.anythink.expressad.foundation.util.Logger2.debug(m, StringResolver.resolve("") + i + StringResolver.resolve("") + str);
    }
}
