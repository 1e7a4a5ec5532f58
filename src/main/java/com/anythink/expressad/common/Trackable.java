package com.anythink.expressad.common;

/** Marks a class whose values go into tracking data. */
public interface Trackable {
}
