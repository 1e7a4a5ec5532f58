package com.google.android.gms.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The receiver of the measurement broadcasts: it hands each one to zzff, which starts the service for its action. */
public final class MeasurementReceiver extends BroadcastReceiver implements zzff.zza {

    @Override
    public void onReceive(Context context, Intent intent) {
        new zzff(this).zza(context, intent);
    }

    @Override
    public void doStartService(Context context, Intent intent) {
        context.startService(intent);
    }
}
