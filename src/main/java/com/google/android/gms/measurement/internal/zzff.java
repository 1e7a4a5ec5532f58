package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.MainThread;

import com.app.resources.StringResolver;
import com.google.android.gms.common.internal.Preconditions;

public final class zzff {
    private final zzff$zza zza;

    public zzff(zzff$zza ServiceStater) {
        Preconditions.checkNotNull(ServiceStater);
        this.zza = ServiceStater;
    }

    @MainThread
    public final void zza(Context context, Intent intent) {
        zzfp measurement = zzfp.zzC(context, null, null);
        zzem log = measurement.zzau();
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
}
