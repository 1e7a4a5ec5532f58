/*
 * Runs work on the Android main thread and converts between density-independent and physical
 * pixels; one shared main-looper Handler serves the posting paths.
 */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Small helpers: the main thread and pixel sizes.
 */
public class AppLovinSdkUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once and synchronously; from any other thread it
        // is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        runOnUiThreadDelayed(runnable, delayMillis, mainHandler);
    }

    /**
     * The delay counts from now, and the runnable runs on the given handler's looper, which need
     * not be the main one.
     */
    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis, Handler handler) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds up: at density 1.5, 3 dp gives 4.5, then 5 px.
        return (int) Math.ceil(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        // Also rounds up: 5 px at density 1.5 gives 3.33, then 4 dp, so the two conversions are
        // not exact inverses.
        return (int) Math.ceil(px / context.getResources().getDisplayMetrics().density);
    }

    public static class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
