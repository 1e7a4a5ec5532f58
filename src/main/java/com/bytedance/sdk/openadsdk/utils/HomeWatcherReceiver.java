package com.bytedance.sdk.openadsdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hears the system dialogs' close broadcast and tells whether the home key or the recent apps key was pressed. */
public class HomeWatcherReceiver extends BroadcastReceiver {
    /** Told that the home key ({@code H}) or the recent apps key ({@code I}) was pressed. */
    public interface a {
        void H();

        void I();
    }

    private a listener;

    public void a(a listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if (listener == null || reason == null) {
            return;
        }
        if ("homekey".equals(reason)) {
            listener.H();
        } else if ("recentapps".equals(reason)) {
            listener.I();
        }
    }
}
