/*
 * Plain holder of public counters, positions, times and codes for one record, with integer
 * constants and a toString that prints a subset of the fields.
 */
package com.anythink.basead.model;

import com.app.resources.StringResolver;

public final class StatsRecord {
    public int resultCode;
    public int width;
    public long startTime;
    public int retryCount;
    public int sourceType;
    public int priority;
    public long endTime;
    public int position;
    public int duration;
    public int errorCode;
    public int status;
    public int flags;
    public int height;
    public int beginPosition;
    public int endPosition;
    public int scene;
    public int type;
    public int mode;
    public int order;
    public int trackingKey;

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_HIGH = 2;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 4;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_VIDEO = 2;

    @Override
    public final String toString() {
        // Only nine fields appear, each after a resolved label and ending in a brace: status,
        // errorCode, retryCount, priority, sourceType, duration, position, resultCode and flags.
        // Sizes, times and the remaining fields are left out.
        return StringResolver.resolve("") + this.status + StringResolver.resolve("") + this.errorCode + StringResolver.resolve("") + this.retryCount + StringResolver.resolve("") + this.priority + StringResolver.resolve("") + this.sourceType + StringResolver.resolve("") + this.duration + StringResolver.resolve("") + this.position + StringResolver.resolve("") + this.resultCode + StringResolver.resolve("") + this.flags + '}';
    }
}
