package com.anythink.basead.a.a.a;

import com.anythink.basead.model.f;

/**
 * Hears the end of an offer's file caching ({@link com.anythink.basead.g.a.a}): all cached, or the failure.
 */
public interface a_2 {
    void a();

    void a(f error);
}
