/*
 * Holds two shared constants, each a resolved string typed as Object.
 */
package com.ironsource.sdk.f;

import com.app.resources.StringResolver;

public final class b {
    public static final Object a = StringResolver.resolve("");
    public static final Object b = StringResolver.resolve("");
}
