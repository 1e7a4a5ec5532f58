/*
 * Static null and equality checks. checkNotNull throws the same message as checkParameterNotNull.
 */
package com.app.resources;

public final class RuntimeChecks {

    private RuntimeChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * The message starts with the expression, e.g. "x.y must not be null".
     */
    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNull(Object value, String name) {
        checkParameterNotNull(value, name);
    }

    /**
     * Two nulls are equal, and null never equals a non-null value, e.g. areEqual(null, "") is
     * false. Otherwise it uses first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Marks a place where a reified type is used; nothing to do at run time. */
    public static void markReifiedOperation(int operation, String typeName) {
    }
}
