package com.anythink.basead.show;

import com.anythink.basead.callback.c;

import java.util.Map;

/**
 * An own-offer ad: it caches its offer's files, tells whether it is ready, and shows with the given settings.
 */
public interface a_2 {
    void a(c callback);

    boolean a();

    void a(Map<String, Object> params);
}
