package com.anythink.core.common.model;

/**
 * An offer ({@link AdInfo3}).
 */
public class AdInfo2 extends AdTrackingInfo {
}
