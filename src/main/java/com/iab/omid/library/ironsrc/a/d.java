/*
 * Keeps the last volume value computed from the music stream's current and maximum levels and
 * hands it to the listener. a() sends one initial value and then starts observing every system
 * settings URI, including descendants, so onChange runs on any settings change. onChange passes a
 * value on only when it differs from the stored one, and b() stops the observing.
 */
package com.iab.omid.library.ironsrc.a;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.app.resources.StringResolver;

// Watches system settings and reports the stream volume whenever it changes.
public final class d extends ContentObserver {
    private final AudioManager b;
    private final a c;
    private final Context a;
    private final c d;
    /**
     * Last value passed to the listener; it stays 0 until a() sets it.
     */
    private float e;

    public d(Handler handler, Context context, a volumeNormalizer, c listener) {
        super(handler);
        this.a = context;
        this.b = (AudioManager) context.getSystemService(StringResolver.resolve(""));
        this.c = volumeNormalizer;
        this.d = listener;
    }

    private boolean a(float newVolume) {
        // Exact float comparison, so any difference in the computed value counts as a change.
        return newVolume != this.e;
    }

    // Reads the volume of stream 3 (music) relative to its maximum.
    private float c() {
        int currentVolume = this.b.getStreamVolume(3);
        int maxVolume = this.b.getStreamMaxVolume(3);

        return this.c.a(currentVolume, maxVolume);
    }

    private void d() {
        this.d.a(this.e);
    }

    public final void a() {
        this.e = this.c();
        this.d();
        // The current value is sent before registering, so the listener gets a starting reading
        // even if no setting ever changes.
        this.a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public final void b() {
        this.a.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float newVolume = this.c();

        if (this.a(newVolume)) {
            this.e = newVolume;
            this.d();
        }
    }
}
