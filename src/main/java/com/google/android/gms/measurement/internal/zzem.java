/*
 * Gives two writers with fixed levels, error and verbose, that print under the tag FA with
 * Log.println, which writes without checking isLoggable. zzb joins message and argument with a
 * space, so a null argument prints as null.
 */
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** The measurement log: zze() writes errors, zzk() verbose lines. */
public final class zzem {

    private final zza zza = new zza(Log.ERROR);
    private final zza zzb = new zza(Log.VERBOSE);

    public final zza zze() {
        return zza;
    }

    public final zza zzk() {
        return zzb;
    }

    /** One level of the log. */
    public static final class zza {
        private final int zza;

        zza(int priority) {
            zza = priority;
        }

        public final void zza(String message) {
            Log.println(zza, "FA", message);
        }

        public final void zzb(String message, Object argument) {
            Log.println(zza, "FA", message + " " + argument);
        }
    }
}
