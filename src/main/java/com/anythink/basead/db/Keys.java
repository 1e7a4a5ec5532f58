/*
 * Holds a fixed set of string constants. Each is produced by StringResolver when Keys.Values is
 * first initialized, not written as a literal, so the values only exist once that nested class is
 * first touched. Other code refers to the constants by field name. The outer class carries no
 * state or behaviour of its own.
 */
package com.anythink.basead.db;

import com.app.resources.StringResolver;

public final class Keys {
    /**
     * All 34 fields are initialized in declaration order when this nested class loads. If
     * StringResolver throws during that, the class fails to initialize, and every later access to
     * any of these fields fails too.
     */
    public static final class Values {
        /**
         * The value comes from a method call, so the field is not a compile-time constant. It
         * cannot be used as a switch case label, and it is not inlined into other classes that
         * read it.
         */
        public static final String KEY_A = StringResolver.resolve("");
        public static final String KEY_B = StringResolver.resolve("");
        public static final String KEY_C = StringResolver.resolve("");
        public static final String KEY_D = StringResolver.resolve("");
        public static final String KEY_E = StringResolver.resolve("");
        public static final String KEY_F = StringResolver.resolve("");
        public static final String KEY_G = StringResolver.resolve("");
        public static final String KEY_H = StringResolver.resolve("");
        public static final String KEY_I = StringResolver.resolve("");
        public static final String KEY_J = StringResolver.resolve("");
        public static final String KEY_K = StringResolver.resolve("");
        public static final String KEY_L = StringResolver.resolve("");
        public static final String KEY_M = StringResolver.resolve("");
        public static final String KEY_N = StringResolver.resolve("");
        public static final String KEY_O = StringResolver.resolve("");
        public static final String KEY_P = StringResolver.resolve("");
        public static final String KEY_Q = StringResolver.resolve("");
        public static final String KEY_R = StringResolver.resolve("");
        public static final String KEY_S = StringResolver.resolve("");
        public static final String KEY_T = StringResolver.resolve("");
        public static final String KEY_U = StringResolver.resolve("");
        public static final String KEY_V = StringResolver.resolve("");
        public static final String KEY_W = StringResolver.resolve("");
        public static final String KEY_X = StringResolver.resolve("");
        public static final String KEY_Y = StringResolver.resolve("");
        public static final String KEY_Z = StringResolver.resolve("");
        public static final String KEY_UPPER_A = StringResolver.resolve("");
        public static final String KEY_UPPER_B = StringResolver.resolve("");
        public static final String KEY_UPPER_C = StringResolver.resolve("");
        public static final String KEY_UPPER_D = StringResolver.resolve("");
        public static final String KEY_UPPER_E = StringResolver.resolve("");
        public static final String KEY_UPPER_F = StringResolver.resolve("");
        public static final String KEY_UPPER_G = StringResolver.resolve("");
        public static final String KEY_UPPER_H = StringResolver.resolve("");
    }
    
}
