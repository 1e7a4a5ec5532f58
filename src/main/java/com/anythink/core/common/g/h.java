package com.anythink.core.common.g;

/**
 * Receives whether a notice request reached its URL.
 */
public interface h {
    void a(int type, boolean success);
}
