package com.anythink.expressad.foundation.c;

import com.anythink.expressad.foundation.cache.DatabaseHelper;

/** The SDK database as the obfuscated DAOs of this package name it. */
public interface e extends DatabaseHelper {
}
