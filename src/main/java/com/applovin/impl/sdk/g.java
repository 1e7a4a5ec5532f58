/*
 * Tracks ringer-mode changes: the receiver is registered when the first listener is added and
 * unregistered when a removal empties the list, and each broadcast's mode goes to every listener.
 */
package com.applovin.impl.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the device's ringer mode and tells the listeners of each change.
 */
public class g {
    /**
     * The ringer mode before any change was seen.
     */
    public static int a = -1;

    private final Context b;
    /**
     * The list is copy-on-write, so onReceive iterates a snapshot and listeners added or removed
     * meanwhile cause no ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<a> c = new CopyOnWriteArrayList<>();
    private final BroadcastReceiver d = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without the extra, the mode is -1, the value of a.
            int mode = intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, a);
            for (g.a listener : c) {
                listener.a(mode);
            }
        }
    };

    public g(Context context) {
        this.b = context;
    }

    /**
     * Whether the mode is silent or vibrate.
     */
    public static boolean a(int ringerMode) {
        return ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE;
    }

    public void a(g.a listener) {
        // The check comes before the add, so only the step from empty to one listener registers;
        // adding the same listener twice keeps two entries.
        if (c.isEmpty()) {
            b.registerReceiver(d, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
        }
        c.add(listener);
    }

    public void b(g.a listener) {
        c.remove(listener);
        if (c.isEmpty()) {
            b.unregisterReceiver(d);
        }
    }

    public interface a {
        void a(int ringerMode);
    }
}
