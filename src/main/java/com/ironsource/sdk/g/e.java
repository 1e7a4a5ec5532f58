/*
 * Pairs an int code with a message, turning a null message into "" so toString never prints
 * "null".
 */
package com.ironsource.sdk.g;

import com.app.resources.StringResolver;

public final class e {
    public int b;
    public String a;

    public e(int errorCode, String errorMessage) {
        this.b = errorCode;
        this.a = (errorMessage != null) ? errorMessage : "";
    }

    @Override
    public final String toString() {
        // Output is a resolved label, the code, a second resolved string, then the message.
        StringBuilder buffer = new StringBuilder();
        buffer.append(StringResolver.resolve(""));
        buffer.append(b);
        buffer.append(StringResolver.resolve(""));
        buffer.append(a);
        return buffer.toString();
    }
}
