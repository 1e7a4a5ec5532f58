package com.anythink.expressad.tracking;

/** Marks a class that builds tracking URLs. */
public interface Trackable {
}
