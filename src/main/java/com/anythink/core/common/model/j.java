package com.anythink.core.common.model;

/**
 * The ad source header under the model package ({@link BaseConfig} under its short name); its values are those of
 * {@link com.anythink.core.common.e.j}.
 */
public abstract class j extends BaseConfig {
}
