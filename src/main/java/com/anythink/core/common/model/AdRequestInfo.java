package com.anythink.core.common.model;

/**
 * An ad request that the status watch follows: its id, its placement and its request id.
 */
public interface AdRequestInfo {

    String getId();

    String getPlacementId();

    String getRequestId();
}
