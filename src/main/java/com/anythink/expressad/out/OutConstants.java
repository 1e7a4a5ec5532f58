package com.anythink.expressad.out;

/** Constants the H5 signal pages are sent. */
public final class OutConstants {
    /** The prefix of the SDK tag sent to the H5 pages. */
    public static final String PREFIX = "expressad_";
}
