package com.app.resources;

/** A {@link ClassDescriptor} that stands for a Java class. */
public interface JavaClassBacked {
    Class<?> getBackingClass();
}
