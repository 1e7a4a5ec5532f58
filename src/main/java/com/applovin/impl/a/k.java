/*
 * Exposes six strings from StringDecoder.resolve as a public array whose elements any caller can
 * reassign.
 */
package com.applovin.impl.a;

import com.app.resources.text.StringDecoder;

public class k {
    public static final String[] a = new String[]{
            StringDecoder.resolve(""),
            StringDecoder.resolve(""),
            StringDecoder.resolve(""),
            StringDecoder.resolve(""),
            StringDecoder.resolve(""),
            StringDecoder.resolve("")
    };
}
