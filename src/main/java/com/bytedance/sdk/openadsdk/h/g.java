/*
 * Mutes and restores the music stream's volume through AudioManager and reports outside volume
 * changes to a listener f. Muting stores the current non-zero volume in savedVolume, unmuting
 * writes it back, and -1 stands for nothing saved. After e() registers the nested receiver a, each
 * matching broadcast about the music stream reads the current volume and compares it with
 * lastVolume, and the listener hears only of changes. f() undoes that registration and drops the
 * listener. A one-shot flag records that the controller itself changed the volume and is cleared
 * when read through c().
 */
package com.bytedance.sdk.openadsdk.h;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.utils.q;

import java.lang.ref.WeakReference;

public class g {
    private AudioManager audioManager;
    /**
     * Volume to restore on unmute; -1 means none is saved, and it is reset to -1 after each
     * restore.
     */
    private int savedVolume = -1;
    private Context context;
    private boolean registered = false;
    private a receiver;
    private f listener;
    /**
     * Set after each volume write by a(boolean, boolean) and cleared by c(), so c() returns true
     * at most once per write.
     */
    private boolean volumeChanged = false;
    /**
     * Last volume seen by the receiver, used to suppress repeated notifications; it stays -1 until
     * the first broadcast is handled.
     */
    private int lastVolume = -1;

    public g(Context c) {
        this.context = c;
        this.audioManager = (AudioManager) c.getApplicationContext().getSystemService(StringResolver.resolve(""));
    }

    public int a() {
        return lastVolume;
    }

    public void a(int lastVolume) {
        this.lastVolume = lastVolume;
    }

    public void a(f listener) {
        this.listener = listener;
    }

    public int b() {
        return savedVolume;
    }

    public void b(int savedVolume) {
        this.savedVolume = savedVolume;
    }

    public boolean c() {
        if (volumeChanged) {
            volumeChanged = false;
            return true;
        }

        return false;
    }

    public void a(boolean muted) {
        a(muted, false);
    }

    /**
     * Does nothing when no AudioManager is available; otherwise mute writes 0 and unmute picks a
     * restore level from savedVolume.
     */
    public void a(boolean mute, boolean persist) {
        if (audioManager == null) {
            return;
        }

        if (mute) {
            // A current volume of 0 leaves the earlier saved value in place, so muting an already
            // silent stream does not overwrite the volume to restore.
            int currentVolume = g();
            if (currentVolume != 0) {
                savedVolume = currentVolume;
            }

            q.b(StringResolver.resolve(""), StringResolver.resolve(""));
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        } else {
            int toRestore;
            int flags = 0;
            // savedVolume is 0 only when set through b(int), since muting never stores 0. The
            // fallback is then one fifteenth of the maximum, shown with the system volume UI: max
            // 15 gives 1, max 30 gives 2, and max 7 gives 0 by integer division.
            if (savedVolume == 0) {
                toRestore = d() / 15;
                flags = AudioManager.FLAG_SHOW_UI;
            } else if (savedVolume != -1) {
                toRestore = savedVolume;
            } else {
                // With nothing saved and persist false, unmuting does nothing and volumeChanged
                // stays unset.
                if (!persist) {
                    return;
                }
                toRestore = d() / 15;
                flags = AudioManager.FLAG_SHOW_UI;
            }

            String logInfo = StringResolver.resolve("") + toRestore + StringResolver.resolve("") + savedVolume;
            q.b(StringResolver.resolve(""), logInfo);

            // Cleared before the write, so a second unmute without a new mute falls into the
            // nothing-saved branch.
            savedVolume = -1;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, toRestore, flags);
        }

        volumeChanged = true;
    }

    public int d() {
        try {
            // Falls back to 15 when there is no manager or the query throws, so the one-fifteenth
            // fallback then yields 1.
            return audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15;
        } catch (Throwable t) {
            q.a(
                StringResolver.resolve(""),
                StringResolver.resolve(""),
                t
            );
            return 15;
        }
    }

    public void e() {
        try {
            // Each call creates a new receiver that holds this controller weakly; registered
            // becomes true only if registration did not throw.
            receiver = new a(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringResolver.resolve(""));
            context.registerReceiver(receiver, filter);

            registered = true;
        } catch (Throwable t) {
            q.a(
                StringResolver.resolve(""),
                StringResolver.resolve(""),
                t
            );
        }
    }

    public void f() {
        // Only a successful unregister clears the listener and the flag; if it throws, both keep
        // their values.
        if (registered) {
            try {
                context.unregisterReceiver(receiver);
                listener = null;
                registered = false;
            } catch (Throwable t) {
                q.a(StringResolver.resolve(""), StringResolver.resolve(""), t);
            }
        }
    }

    public int g() {
        try {
            // -1 signals no manager or a failed read; the receiver never forwards negative values
            // to the listener.
            return audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
        } catch (Throwable t) {
            q.a(StringResolver.resolve(""), StringResolver.resolve(""), t);
            return -1;
        }
    }

    public f h() {
        return listener;
    }

    public static class a extends BroadcastReceiver {
        /**
         * Weak, so a receiver that is still registered does not keep the controller alive; once
         * the controller is collected, broadcasts do nothing.
         */
        private WeakReference<g> controller;

        public a(g controller) {
            this.controller = new WeakReference<g>(controller);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String expected = StringResolver.resolve("");
            try {
                if (expected.equals(intent.getAction())) {
                    // The stream type extra defaults to -1 when absent, which never equals
                    // STREAM_MUSIC, so such broadcasts are ignored.
                    int type = intent.getIntExtra(StringResolver.resolve(""), -1);
                    if (type != AudioManager.STREAM_MUSIC) {
                        return;
                    }

                    q.b(
                        StringResolver.resolve(""),
                            StringResolver.resolve("")
                    );
                    g volumeController = controller.get();
                    if (volumeController != null) {
                        f listener = volumeController.h();
                        if (listener != null) {
                            int currentVolume = volumeController.g();
                            // lastVolume is updated even when the read returned -1, but only
                            // non-negative volumes reach the listener. For example, readings of 5,
                            // then -1, then 5 notify twice, both times with 5.
                            if (currentVolume != volumeController.a()) {
                                volumeController.a(currentVolume);
                                if (currentVolume >= 0) {
                                    listener.b(currentVolume);
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Any failure while handling the broadcast is logged here, so it does not
                // propagate out of onReceive.
                q.a(StringResolver.resolve(""), StringResolver.resolve(""), e);
            }
        }
    }
}
