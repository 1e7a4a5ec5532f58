package com.anythink.core.c;

import com.anythink.core.cache.CacheConfig;

/**
 * Short-named twin of {@link CacheConfig}, as the short-named settings {@link a} keep it.
 */
public final class c {

    public final CacheConfig config;

    private c(CacheConfig config) {
        this.config = config;
    }

    public static c b(String json) {
        CacheConfig config = CacheConfig.parseFromJson(json);
        return config != null ? new c(config) : null;
    }
}
