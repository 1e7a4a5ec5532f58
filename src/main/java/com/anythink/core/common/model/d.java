package com.anythink.core.common.model;

/**
 * Short-named tracking info between {@link com.anythink.core.common.e.d} and {@link AdInfo}.
 */
public class d extends com.anythink.core.common.e.d {
}
