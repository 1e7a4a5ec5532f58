package com.anythink.core.common.tracker;

/**
 * The network-request reporter under its second package name; it is the same role as
 * {@link com.anythink.core.common.stats.Reporter}.
 */
public interface Reporter extends com.anythink.core.common.stats.Reporter {
}
