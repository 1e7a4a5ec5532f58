package com.anythink.core.common.e;

/**
 * The source of a short-named offer ({@link w}).
 */
public class y {
}
