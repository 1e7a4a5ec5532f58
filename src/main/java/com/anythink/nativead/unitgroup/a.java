package com.anythink.nativead.unitgroup;

/**
 * Base of a network's native ad, as a renderer receives it.
 */
public abstract class a {
}
