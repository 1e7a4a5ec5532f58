package com.tradplus.common;

import java.nio.charset.Charset;

/** The charset of the com.tradplus disk cache's journal. */
public final class DiskLruCacheUtil {

    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    private DiskLruCacheUtil() {
    }
}
