package com.anythink.core.common.b;

/**
 * Base type of the ad adapter classes that an ad source names ({@link com.anythink.core.api.ATBaseAdAdapter}).
 */
public abstract class b {
}
