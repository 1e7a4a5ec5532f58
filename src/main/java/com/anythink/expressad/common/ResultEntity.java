package com.anythink.expressad.common;

/** Marks the result object of a loader. */
public interface ResultEntity {
}
