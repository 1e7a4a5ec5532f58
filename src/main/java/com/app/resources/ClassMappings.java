/*
 * Static bridges between a ClassDescriptor and Java Class objects. Most methods cast the
 * descriptor to JavaClassBacked and read getBackingClass, then return that class, its wrapper or
 * its primitive counterpart. Both primitive/wrapper conversions pick the target by switching on
 * the hash code of the class name and then confirming with equals, so a name that only shares a
 * hash falls through to the unmatched case. Each public method first passes its argument to
 * RuntimeChecks.checkParameterNotNull.
 */
package com.app.resources;

import java.lang.annotation.Annotation;

@ClassMetadata(bv = {1, 0, 3}, d1 = "", d2 = {"", "T", "", "", "k", "([Ljava/lang/Object;)Z", "Ljava/lang/Class;", "Lcom/fiepfqg/dcifg/xkhmrkl/buq;", "n", "(Ljava/lang/Class;)Lcom/fiepfqg/dcifg/xkhmrkl/buq;", "kotlin", "y", "(Ljava/lang/Object;)Ljava/lang/Class;", "javaClass", "o", "(Lcom/fiepfqg/dcifg/xkhmrkl/buq;)Ljava/lang/Class;", "getRuntimeClassOfKClassInstance$annotations", "(Lcom/fiepfqg/dcifg/xkhmrkl/buq;)V", "", "b", "(Ljava/lang/annotation/Annotation;)Lcom/fiepfqg/dcifg/xkhmrkl/buq;", "annotationClass", "u", "javaObjectType", "p", "getJavaClass$annotations", "java", "c", "javaPrimitiveType", "kotlin-stdlib"}, k = 2, mv = {1, 5, 1})
public final class ClassMappings {
    @NeverNull
    @JvmMethodName(name = "getKotlinClass")
    public static final <T> ClassDescriptor<T> getKotlinClass(@NeverNull Class<T> java) {
        RuntimeChecks.checkParameterNotNull(java, StringResolver.resolve(""));
        return ClassRegistry.kotlinClassOf(java);
    }

    // Holds the annotations of getRuntimeClassOfKClassInstance.
    @DeprecatedApi(level = DeprecationSeverity.ENFORCED, message = "Use 'java' property to get Java class corresponding to this Kotlin class or cast this instance to Any if you really want to get the runtime Java class of this implementation of KClass.", replaceWith = @ReplaceHint(expression = "(this as Any).javaClass", imports = {}))
    public static void getRuntimeClassOfKClassInstanceAnnotations(ClassDescriptor descriptor) {
    }

    @NeverNull
    public static final <T> Class<T> getJavaObjectType(@NeverNull ClassDescriptor<T> descriptor) {
        RuntimeChecks.checkParameterNotNull(descriptor, StringResolver.resolve(""));
        // The cast requires every descriptor passed here to implement JavaClassBacked; any other
        // implementation throws ClassCastException.
        Class cls = ((JavaClassBacked) descriptor).getBackingClass();
        // Non-primitive classes, including wrapper and array classes, are returned unchanged.
        if (!cls.isPrimitive()) {
            return cls;
        }
        String name = cls.getName();
        // The hash code narrows the name to one candidate, and the equals check confirms it; when
        // neither matches, cls keeps the primitive class, so a primitive missing from the table is
        // returned as it came in.
        switch (name.hashCode()) {
            case -1325958191:
                if (name.equals(StringResolver.resolve(""))) {
                    cls = Double.class;
                    break;
                }
                break;
            case 104431:
                if (name.equals(StringResolver.resolve(""))) {
                    cls = Integer.class;
                    break;
                }
                break;
            case 3039496:
                if (name.equals(StringResolver.resolve(""))) {
                    cls = Byte.class;
                    break;
                }
                break;
            case 3052374:
                if (name.equals(StringResolver.resolve(""))) {
                    cls = Character.class;
                    break;
                }
                break;
            case 3327612:
                if (name.equals(StringResolver.resolve(""))) {
                    cls = Long.class;
                    break;
                }
                break;
            case 3625364:
                if (name.equals(StringResolver.resolve(""))) {
                    cls = Void.class;
                    break;
                }
                break;
            case 64711720:
                if (name.equals(StringResolver.resolve(""))) {
                    cls = Boolean.class;
                    break;
                }
                break;
            case 97526364:
                if (name.equals(StringResolver.resolve(""))) {
                    cls = Float.class;
                    break;
                }
                break;
            case 109413500:
                if (name.equals(StringResolver.resolve(""))) {
                    cls = Short.class;
                    break;
                }
                break;
        }
        // At this point cls is either the wrapper chosen in the switch or the original class.
        return cls;
    }

    public static final <T> boolean isArrayOfAny(Object[] array) {
        RuntimeChecks.checkParameterNotNull(array, StringResolver.resolve(""));
        RuntimeChecks.markReifiedOperation(4, StringResolver.resolve(""));
        // Any array that can be passed as Object[] has a reference component type, and Object is
        // assignable from every reference type, so this is true for every non-null argument, e.g.
        // String[] with component String, or int[][] with component int[].
        return Object.class.isAssignableFrom(array.getClass().getComponentType());
    }

    @NeverNull
    @JvmMethodName(name = "getRuntimeClassOfKClassInstance")
    public static final <T> Class<ClassDescriptor<T>> getRuntimeClassOfKClassInstance(@NeverNull ClassDescriptor<T> descriptor) {
        RuntimeChecks.checkParameterNotNull(descriptor, StringResolver.resolve(""));
        // getClass gives the runtime class of the descriptor object itself, not the class the
        // descriptor describes.
        Class<?> cls = descriptor.getClass();
        if (cls == null) {
            throw new NullPointerException(StringResolver.resolve(""));
        }
        return (Class<ClassDescriptor<T>>) cls;
    }

    @NeverNull
    @JvmMethodName(name = "getJavaClass")
    public static final <T> Class<T> getJavaClass(@NeverNull ClassDescriptor<T> descriptor) {
        RuntimeChecks.checkParameterNotNull(descriptor, StringResolver.resolve(""));
        // Unlike getJavaObjectType, the backing class is returned as it is, whether primitive or
        // not.
        Class cls = ((JavaClassBacked) descriptor).getBackingClass();
        if (cls == null) {
            throw new NullPointerException(StringResolver.resolve(""));
        }
        return cls;
    }

    // Holds the annotations of getJavaClass.
    public static void getJavaClassAnnotations(ClassDescriptor descriptor) {
    }

    @NeverNull
    public static final <T extends Annotation> ClassDescriptor<? extends T> getAnnotationClass(@NeverNull T annotation) {
        RuntimeChecks.checkParameterNotNull(annotation, StringResolver.resolve(""));
        // annotationType gives the declared annotation interface rather than the runtime proxy
        // class of the instance, so the resulting descriptor describes the annotation type.
        Class annotationType = annotation.annotationType();
        RuntimeChecks.checkValueNotNull(annotationType, StringResolver.resolve(""));
        ClassDescriptor result = getKotlinClass(annotationType);
        if (result == null) {
            throw new NullPointerException(StringResolver.resolve(""));
        }
        return result;
    }

    @MaybeNull
    public static final <T> Class<T> getJavaPrimitiveType(@NeverNull ClassDescriptor<T> descriptor) {
        RuntimeChecks.checkParameterNotNull(descriptor, StringResolver.resolve(""));
        Class cls = ((JavaClassBacked) descriptor).getBackingClass();
        // This is the reverse of getJavaObjectType: a primitive class passes through unchanged,
        // and a recognized wrapper maps to its primitive through the TYPE constants.
        if (cls.isPrimitive()) {
            return (Class<T>) cls;
        }
        String name = cls.getName();
        // A name that matches no case, or fails the equals check after a hash match, yields null,
        // so callers must expect null for classes that have no primitive form.
        switch (name.hashCode()) {
            case -2056817302:
                if (name.equals(StringResolver.resolve(""))) {
                    return (Class<T>) Integer.TYPE;
                }
                return null;
            case -527879800:
                if (name.equals(StringResolver.resolve(""))) {
                    return (Class<T>) Float.TYPE;
                }
                return null;
            case -515992664:
                if (name.equals(StringResolver.resolve(""))) {
                    return (Class<T>) Short.TYPE;
                }
                return null;
            case 155276373:
                if (name.equals(StringResolver.resolve(""))) {
                    return (Class<T>) Character.TYPE;
                }
                return null;
            case 344809556:
                if (name.equals(StringResolver.resolve(""))) {
                    return (Class<T>) Boolean.TYPE;
                }
                return null;
            case 398507100:
                if (name.equals(StringResolver.resolve(""))) {
                    return (Class<T>) Byte.TYPE;
                }
                return null;
            case 398795216:
                if (name.equals(StringResolver.resolve(""))) {
                    return (Class<T>) Long.TYPE;
                }
                return null;
            case 399092968:
                if (name.equals(StringResolver.resolve(""))) {
                    return (Class<T>) Void.TYPE;
                }
                return null;
            case 761287205:
                if (name.equals(StringResolver.resolve(""))) {
                    return (Class<T>) Double.TYPE;
                }
                return null;
            default:
                return null;
        }
    }

    @NeverNull
    public static final <T> Class<T> getJavaClassOfObject(@NeverNull T t) {
        // The null check runs before getClass, so a null argument fails here rather than with a
        // bare NullPointerException.
        RuntimeChecks.checkParameterNotNull(t, StringResolver.resolve(""));
        Class<?> cls = t.getClass();
        if (cls == null) {
            throw new NullPointerException(StringResolver.resolve(""));
        }
        return (Class<T>) cls;
    }
}
