package com.anythink.core.common.model;

/**
 * An offer that holds its ad source's settings.
 */
public interface w {
    j f();

    void a(j config);
}
