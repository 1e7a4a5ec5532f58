package com.app.resources;

/** A class as the library describes it. */
public interface ClassDescriptor<T> {
}
