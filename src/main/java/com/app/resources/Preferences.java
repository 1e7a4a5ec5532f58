/*
 * Static getters and setters over PreferenceStore2, one key per setting. A setting that was never
 * written reads as false or 0.
 */
package com.app.resources;

/** The app's typed settings, kept in {@link PreferenceStore2}. */
public final class Preferences {
    /**
     * These strings are the stored key names; renaming one loses the values already saved under
     * it.
     */
    private static final String AUTO_OFF = "auto_off";
    private static final String SPEED = "speed";
    private static final String TIMER = "timer";
    private static final String SOUND = "sound";
    private static final String VIBRATE = "vibrate";

    private Preferences() {
    }

    public static boolean isAutoOff() {
        return PreferenceStore2.getBooleanOrFalse(AUTO_OFF);
    }

    public static void setAutoOff(boolean autoOff) {
        PreferenceStore2.putBoolean(AUTO_OFF, autoOff);
    }

    /**
     * 0 until a speed has been saved.
     */
    public static int getSpeed() {
        return PreferenceStore2.getIntOrZero(SPEED);
    }

    public static void setSpeed(int speed) {
        PreferenceStore2.putInt(SPEED, speed);
    }

    /**
     * Stored under the key "timer"; 0 until set.
     */
    public static long getTimestamp() {
        return PreferenceStore2.getLongOrZero(TIMER);
    }

    public static void setTimestamp(long timestamp) {
        PreferenceStore2.putLong(TIMER, timestamp);
    }

    public static boolean isSoundEnabled() {
        return PreferenceStore2.getBooleanOrFalse(SOUND);
    }

    public static void setSoundEnabled(boolean enabled) {
        PreferenceStore2.putBoolean(SOUND, enabled);
    }

    public static boolean isVibrateEnabled() {
        return PreferenceStore2.getBooleanOrFalse(VIBRATE);
    }

    public static void setVibrateEnabled(boolean enabled) {
        PreferenceStore2.putBoolean(VIBRATE, enabled);
    }
}
