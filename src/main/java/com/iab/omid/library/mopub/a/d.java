/*
 * Watches system settings and reports the music stream's volume, as a float built from the current
 * and maximum levels, whenever that float changes. a() reads the starting value, pushes it to the
 * callback and then registers under Settings.System.CONTENT_URI with descendants included.
 * onChange re-reads and pushes only a differing value, and b() unregisters.
 */
package com.iab.omid.library.mopub.a;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.app.resources.strings.StringDecoder;

public final class d extends ContentObserver
{
    private final AudioManager b;
    private final a c;
    private final c d;
    private float e;
    private final Context a;

    public d(
            Handler handler,
            Context context,
            a listener,
            c callback
    ) {
        super(handler);

        this.a = context;
        b = (AudioManager) context
                .getSystemService(StringDecoder.decode(""));

        this.c = listener;
        this.d = callback;
    }

    /**
     * An exact float comparison against the last pushed value, so onChange stays quiet when an
     * unrelated setting changes and the volume does not.
     */
    private boolean a(float newVolume) {
        return newVolume != e;
    }

    private float c() {
        int current = b
                .getStreamVolume(3); // AudioManager.STREAM_MUSIC
        int max = b
                .getStreamMaxVolume(3);

        // The listener turns the raw level pair into the float that is stored and pushed, so any
        // scaling is decided there.
        return c.a(current, max);
    }

    private void d() {
        d.a(e);
    }

    public void a() {
        e = c();
        d();
        a.getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                this
        );
    }

    public void b() {
        a.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolume = c();
        if (a(newVolume)) {
            e = newVolume;
            d();
        }
    }
}
