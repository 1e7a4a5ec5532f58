/*
 * Builds step invocations, and the default version calls the class's no-argument constructor
 * reflectively.
 */
package com.bytedance.sdk.openadsdk.preload.chain;

/**
 * Creates the invocation of a step.
 */
public interface Registry {
    Object create(Class invocationClass);

    class DefaultRegistry implements Registry {
        @Override
        public Object create(Class invocationClass) {
            try {
                return invocationClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                // Any reflection failure becomes an IllegalArgumentException that names the class
                // and keeps the cause.
                throw new IllegalArgumentException(invocationClass.getName(), e);
            }
        }
    }
}
