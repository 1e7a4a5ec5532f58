/*
 * Tracks whether the screen is off through a broadcast receiver and pushes the matching foreground
 * flag to every ad session returned by com.iab.omid.library.mopub.b.a.a().b(). a(Context) must
 * store the application context before b() starts tracking, because b() registers the receiver on
 * that context; c() unregisters it and resets the state. Between b() and c(), a change in screen
 * state first updates all sessions and then the optional listener.
 */
package com.iab.omid.library.mopub.b;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.app.resources.strings.StringDecoder;

public class b
{
    @SuppressLint("StaticFieldLeak")
    private static b a_4 = new b();

    private BroadcastReceiver c;
    private Context b_3;
    private a f;
    /**
     * True while the screen is considered off; it starts false, so a fresh tracker reports
     * foreground.
     */
    private boolean e;
    /**
     * True between b() and c(); changes seen outside that window still update e but notify nobody.
     */
    private boolean d;

    private b() {}

    public static b a() {
        return a_4;
    }

    private void e() {
        c = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                // Of the three registered actions, the first marks the screen off and the second
                // marks it on.
                if (StringDecoder.decode("")
                        .equals(intent.getAction())) {
                    b.a(b.this, true);
                } else if (StringDecoder.decode("")
                        .equals(intent.getAction())) {
                    b.a(b.this, false);
                } else if (StringDecoder.decode("")
                        .equals(intent.getAction())) {
                    KeyguardManager keyguardManager = (KeyguardManager)
                            context.getSystemService(StringDecoder.decode(""));
                    // For the third action the screen counts as on only once the keyguard no
                    // longer restricts input; a null KeyguardManager leaves the state unchanged.
                    if (keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
                        b.a(b.this, false);
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        b_3.registerReceiver(c, filter);
    }

    private void f() {
        if (b_3 != null && c != null) {
            b_3.unregisterReceiver(c);
            c = null;
        }
    }

    private void g() {
        // Sessions receive the inverse of the screen-off flag.
        boolean foregrounded = !e;
        for (com.iab.omid.library.mopub.adsession.a session :
                com.iab.omid.library.mopub.b.a.a().b()) {
            session.getAdSessionStatePublisher().a(foregrounded);
        }
    }

    public void a(@NonNull Context context) {
        this.b_3 = context.getApplicationContext();
    }

    public void a(a listener) {
        this.f = listener;
    }

    public void b() {
        e();
        // The current state is pushed once on start, without waiting for a broadcast to arrive.
        d = true;
        g();
    }

    public void c() {
        f();
        d = false;
        // Resetting e means a later b() starts again from screen-on.
        e = false;
        f = null;
    }

    public boolean d() {
        return !this.e;
    }

    public interface a
    {
        void a(
                boolean screenOn
        );
    }
    /**
     * Repeated broadcasts for the same state are ignored; the listener receives d(), which is true
     * when the screen is on.
     */
    private void a(boolean screenOff) {
        // Check if this change is different
        if (this.e != screenOff) {
            // Set the new status
            this.e = screenOff;
            if (d) {
                g();
                if (f != null) {
                    f.a(d());
                }
            }
        }
    }

    /**
     * The anonymous receiver routes each state change through this entry point to the private
     * method.
     */
    public static void a(
            b target,
            boolean screenOff
    ) {
        target.a(screenOff);
    }


}
