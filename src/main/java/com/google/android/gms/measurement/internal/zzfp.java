package com.google.android.gms.measurement.internal;

import android.content.Context;

/** The measurement runtime of the app: one for the process, made by zzC from the app context. */
public final class zzfp {

    private static volatile zzfp zzb;

    private final Context zza;
    private final zzem zzc;

    private zzfp(Context context) {
        zza = context;
        zzc = new zzem();
    }

    /** The runtime, made on the first call; the two other arguments are optional settings, unused here. */
    public static zzfp zzC(Context context, Object options, Long initTime) {
        if (zzb == null) {
            synchronized (zzfp.class) {
                if (zzb == null) {
                    zzb = new zzfp(context.getApplicationContext());
                }
            }
        }
        return zzb;
    }

    /** The log. */
    public final zzem zzau() {
        return zzc;
    }

    /** The app context. */
    public final Context zzat() {
        return zza;
    }
}
