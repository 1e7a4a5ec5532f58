package com.applovin.impl.adview;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Repeating tasks on the main thread, each under a name, each run at its interval while it asks to go on.
 */
public class j {
    private final Handler a = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> b = new HashMap<>();

    /**
     * Runs the task every interval while its {@link a#b()} answers true.
     */
    public void a(String name, long intervalMillis, a task) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!b.containsKey(name)) return;
                if (task.b()) {
                    task.a();
                    a.postDelayed(this, intervalMillis);
                } else {
                    b.remove(name);
                }
            }
        };
        b.put(name, runnable);
        a.postDelayed(runnable, intervalMillis);
    }

    /**
     * Stops every task.
     */
    public void c() {
        for (Runnable runnable : b.values()) {
            a.removeCallbacks(runnable);
        }
        b.clear();
    }

    public interface a {
        void a();

        boolean b();
    }
}
