/*
 * Enforces a minimum time between shows by storing a last-shown wall-clock time in shared
 * preferences, once per unit and once per unit-and-ad pair. The check methods compare the time
 * elapsed since that value with the configured interval, where -1 disables the check and a null
 * config or candidate returns true. A stored time in the future is replaced with now and the check
 * returns false. recordTime writes on the caller's thread, while recordAdTime writes on
 * TaskExecutor.
 */
package com.anythink.core.capping;

import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.util.PrefUtil;
import com.anythink.core.common.util.thread.TaskExecutor;
import com.app.resources.StringResolver;

public final class IntervalLimiter {

    private static IntervalLimiter instance = null;
    private final String prefix = StringResolver.resolve("");

    public static IntervalLimiter getInstance() {
        if (instance == null) {
            instance = new IntervalLimiter();
        }
        return instance;
    }

    /**
     * Preference errors are swallowed, so a failed write leaves the previous time in place.
     */
    public static void recordTime(final String unitId) {
        try {
            PrefUtil.putLong(
                    SdkInitManager.getInstance().getContext(),
                    StringResolver.resolve(""),
                    StringResolver.resolve("").concat(String.valueOf(unitId)),
                    System.currentTimeMillis());
        } catch (Exception ignored) {
        }
    }

    public static boolean isWithinInterval(final String unitId, final PlacementConfig config) {
        if (config == null) {
            return true;
        }
        // An interval of -1 disables the check.
        if (config.getInterval() == -1) {
            return false;
        }
        // With nothing stored the default is 0, so elapsed time is the whole epoch offset and the
        // check passes.
        final long previous = PrefUtil.getLong(SdkInitManager.getInstance().getContext(), StringResolver.resolve(""), StringResolver.resolve("").concat(String.valueOf(unitId)), Long.valueOf(0));
        // A negative difference means the stored time is ahead of the clock; it is reset to now
        // rather than blocking indefinitely.
        if (System.currentTimeMillis() - previous < 0) {
            recordTime(unitId);
            return false;
        }
        // With a 30000 ms interval and a last time 10000 ms ago, 10000 < 30000 and this returns
        // true.
        return System.currentTimeMillis() - previous < config.getInterval();
    }

    public final void recordAdTime(final String unitId, final String adId) {
        TaskExecutor.getInstance().execute(new Runnable() {
            public final void run() {
                try {
                    PrefUtil.putLong(SdkInitManager.getInstance().getContext(), StringResolver.resolve(""), StringResolver.resolve("") + String.valueOf(unitId) + StringResolver.resolve("") + adId, System.currentTimeMillis());
                } catch (Exception ignored) {
                }

            }
        });
    }

    public final boolean isAdWithinInterval(final String unitId, final AdCandidate candidate) {
        if (candidate == null) {
            return true;
        }
        if (candidate.getInterval() == -1) {
            return false;
        }
        // The key combines the prefix field, the unit id, a separator and the ad id.
        final long previous = PrefUtil.getLong(SdkInitManager.getInstance().getContext(), StringResolver.resolve(""), prefix + unitId + StringResolver.resolve("") + candidate.getAdId(), Long.valueOf(0));
        if (System.currentTimeMillis() - previous < 0) {
            recordAdTime(unitId, candidate.getAdId());
            return false;
        }
        return System.currentTimeMillis() - previous < candidate.getInterval();
    }
}
