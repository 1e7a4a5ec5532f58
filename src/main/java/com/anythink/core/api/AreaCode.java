package com.anythink.core.api;

/**
 * The area the app declares for its users.
 */
public interface AreaCode {
    int getAreaCode();
}
