/*
 * Handles an incoming broadcast Intent on the main thread: it logs the action through the
 * measurement instance's log and, when the action matches one resolved string, builds an explicit
 * Intent for a named component and hands it to the callback given at construction, which does the
 * actual start.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.MainThread;

import com.app.resources.StringResolver;
import com.google.android.gms.common.internal.Preconditions;

public final class zzff {
    private final zza zza;

    public zzff(zza ServiceStater) {
        // A null callback fails here, so the start call below never sees a null one.
        Preconditions.checkNotNull(ServiceStater);
        this.zza = ServiceStater;
    }

    @MainThread
    public final void zza(Context context, Intent intent) {
        zzfp measurement = zzfp.zzC(context, null, null);
        zzem log = measurement.zzau();
        // A null intent is only logged, and nothing further runs.
        if (intent == null) {
            log.zze().zza(StringResolver.resolve(""));
            return;
        }
        measurement.zzat();

        String action = intent.getAction();
        log.zzk().zzb(StringResolver.resolve(""), action);
        if (StringResolver.resolve("").equals(action)) {
            Intent className = new Intent().setClassName(context, StringResolver.resolve(""));
            className.setAction(StringResolver.resolve(""));
            log.zzk().zza(StringResolver.resolve(""));
            this.zza.doStartService(context, className);
        } else if (StringResolver.resolve("").equals(action)) {
            log.zze().zza(StringResolver.resolve(""));
        }
    }

    /** Starts the measurement service for a broadcast (the receiver that hands its broadcasts here). */
    public interface zza {
        void doStartService(Context context, Intent intent);
    }
}
