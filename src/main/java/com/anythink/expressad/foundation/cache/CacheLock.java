package com.anythink.expressad.foundation.cache;

/** The lock the cache DAOs synchronize on. */
public final class CacheLock {
}
