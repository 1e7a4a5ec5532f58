/*
 * Defines a fixed registry of event keys, each with a non-empty name and group, and AdEventTracker
 * uses them to label the values it sends. Keys can only come from the private create method. It
 * throws IllegalArgumentException for an empty name, an empty group, or a name already used by any
 * key in this class. Because every call runs during class initialization, such a failure surfaces
 * as an ExceptionInInitializerError on first use of EventKey.
 */
package com.applovin.impl.sdk.adtracking;

import android.text.TextUtils;

import com.app.resources.StringResolver;

import java.util.HashSet;
import java.util.Set;

public class EventKey {
    /**
     * Must stay declared above the static block and the fields, since static initializers run in
     * textual order and create would otherwise find this set still null.
     */
    private static final Set<String> registeredNames = new HashSet<>(32);

    // Registers keys that have no field of their own
    static {
        // This block runs before eventKey1 to eventKey30 are built, so these names are claimed
        // first, and a field reusing one of them fails the duplicate check.
        EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
        EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
        EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
        EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
        EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
        EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
        EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    }

    /**
     * Public keys are built in declaration order, and each one's name must differ from every name
     * registered before it.
     */
    public static final EventKey eventKey1 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey2 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey3 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey4 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey5 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey6 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey7 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey8 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey9 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey10 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey11 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey12 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey13 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey14 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey15 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey16 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey17 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey18 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey19 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey20 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey21 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey22 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey23 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey24 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey25 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey26 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey27 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey28 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey29 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));
    public static final EventKey eventKey30 = EventKey.create(StringResolver.resolve(""), StringResolver.resolve(""));

    private final String name;
    private final String group;

    private EventKey(final String name, final String group) {
        this.name = name;
        this.group = group;
    }

    /**
     * Checks the name for emptiness, then for a duplicate, then checks the group, so a repeated
     * name with an empty group is reported as a duplicate.
     */
    private static EventKey create(final String name, final String group) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        if (registeredNames.contains(name)) {
            // The message has the rejected name appended, which identifies which key clashed.
            throw new IllegalArgumentException(StringResolver.resolve("") + name);
        }

        if (TextUtils.isEmpty(group)) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        // The name is only reserved after every check has passed, so a rejected call leaves the
        // set unchanged.
        registeredNames.add(name);
        return new EventKey(name, group);
    }
}
