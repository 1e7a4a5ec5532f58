/*
 * Holds six public string constants, each produced once at class load by passing a literal to
 * StringDecoder.decode; the class keeps no other state and has no behavior.
 */
package com.anythink.expressad.foundation.keys;

import com.app.resources.strings.StringDecoder;

public final class ConfigKeys {

    public static final String PREF_KEY_A = StringDecoder.decode("");

    public static final String PREF_KEY_B = StringDecoder.decode("");
    public static final String PREF_KEY_C = StringDecoder.decode("");
    public static final String PREF_KEY_D = StringDecoder.decode("");

    public static final String PREF_KEY_E = StringDecoder.decode("");
    public static final String PREF_KEY_F = StringDecoder.decode("");

}
