/*
 * Reports changes to the music stream volume as a percentage. register attaches a VolumeReceiver
 * for a resolved broadcast action. On each matching broadcast whose stream-type extra is 3, the
 * receiver reads the percentage through the monitor and passes it to the listener if it is not
 * negative. unregister detaches the receiver and drops the listener, and the static volumePercent
 * is overwritten by every read on any instance.
 */
package com.anythink.expressad.atsignalcommon.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.app.resources.StringResolver;

import java.lang.ref.WeakReference;

public final class VolumeMonitor {
    private static final String volumeChangeAction
            = StringResolver.resolve("");
    private static final String keyName
        = StringResolver.resolve("");
    /**
     * Starts at -1 and then holds the last value computed by any instance.
     */
    public static double volumePercent = -1;

    public interface VolumeListener {
        /**
         * Listener for system volume changes, receiving the current system
         * volume ratio 0-100.
         *
         * @param volume current volume, 0-100
         */
        void onVolumeChanged(double volume);
    }

    public static final class VolumeReceiver extends BroadcastReceiver {
        /**
         * The reference is weak so a registered receiver does not keep the monitor alive; once the
         * monitor is collected, broadcasts are ignored.
         */
        private WeakReference<VolumeMonitor> monitorRef;

        public VolumeReceiver(VolumeMonitor acm) {
            monitorRef = new WeakReference<VolumeMonitor>(acm);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringResolver.resolve("")
                    .equals(intent.getAction())) {
                // An intent without this extra gives -1 and is ignored.
                int type = intent.getIntExtra(StringResolver.resolve(""), -1);
                if (type == 3) {
                    // 3  STREAM_MUSIC mode
                    VolumeMonitor acm = monitorRef.get();
                    if (acm != null) {
                        VolumeListener listener = acm.getListener();
                        if (listener != null) {
                            double volumePercent = acm.getVolumePercent();
                            if (volumePercent >= 0) {
                                listener.onVolumeChanged(volumePercent);
                            }
                        }
                    }
                }
            }
        }
    }

    private VolumeReceiver receiver;
    private Context context;
    private VolumeListener listener;
    /**
     * Guards unregister, because unregistering a receiver that is not registered throws.
     */
    private boolean registered = false;
    private AudioManager audioManager;

    public VolumeMonitor(Context context) {
        this.context = context;
        // The service comes from the application context and may be null, which getVolumePercent
        // allows for.
        this.audioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(StringResolver.resolve(""));
    }

    /**
     * Get the volume of the system at the moment
     *
     * @return volume 0-100.0
     */
    public final double getVolumePercent() {
        // Stream 3 is the same stream the receiver filters on.
        int max = -1;
        if (audioManager != null) {
            max = this.audioManager.getStreamMaxVolume(3);
        }

        int cur = -1;
        if (audioManager != null) {
            cur = this.audioManager.getStreamVolume(3);
        }
        // For example, a current level of 6 out of a maximum of 15 gives 40.0; with no
        // AudioManager both values stay -1 and the result is 100.0.
        volumePercent = (cur * 100.0 / max);
        return volumePercent;
    }

    public final void setListener(VolumeListener listener) {
        this.listener = listener;
    }

    public final VolumeListener getListener() {
        return this.listener;
    }

    /**
     * Registers the volume broadcast receiver
     */
    public final void register() {
        if (context != null) {
            // Each call creates a new receiver, and only the latest one is kept for unregister.
            receiver = new VolumeReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(volumeChangeAction);
            this.context.registerReceiver(receiver, intentFilter);
            registered = true;
        }
    }

    /**
     * Unregisters the volume broadcast receiver
     */
    public final void unregister() {
        if (!registered || this.context == null) {
            return;
        }
        try {
            this.context.unregisterReceiver(receiver);
            // The listener and flag are cleared only when unregistering succeeds; on failure the
            // error is printed and the state stays as it was.
            this.listener = null;
            registered = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
