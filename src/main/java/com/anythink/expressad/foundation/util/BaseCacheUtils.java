package com.anythink.expressad.foundation.util;

/** Base of the file-cache helpers. */
public class BaseCacheUtils {
}
