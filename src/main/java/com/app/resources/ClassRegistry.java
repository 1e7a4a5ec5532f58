/*
 * Wraps a Java Class in a ClassDescriptor that also exposes it through JavaClassBacked.
 * kotlinClassOf makes a new wrapper on each call, but equals and hashCode go by the backing
 * class's identity. So two wrappers of one class compare equal and hash alike, and can serve as
 * map keys.
 */
package com.app.resources;

public final class ClassRegistry {

    private static final class JavaClassDescriptor<T> implements ClassDescriptor<T>, JavaClassBacked {
        private final Class<T> backingClass;

        JavaClassDescriptor(Class<T> backingClass) {
            this.backingClass = backingClass;
        }

        @Override
        public Class<?> getBackingClass() {
            return backingClass;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof JavaClassDescriptor && ((JavaClassDescriptor<?>) other).backingClass == backingClass;
        }

        @Override
        public int hashCode() {
            return backingClass.hashCode();
        }
    }

    private ClassRegistry() {
    }

    public static <T> ClassDescriptor<T> kotlinClassOf(Class<T> cls) {
        return new JavaClassDescriptor<>(cls);
    }
}
