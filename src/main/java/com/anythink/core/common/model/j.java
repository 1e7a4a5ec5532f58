package com.anythink.core.common.model;

/**
 * The ad source header under the model package; its values are those of {@link com.anythink.core.common.e.j}.
 */
public abstract class j extends com.anythink.core.common.e.j {
}
