/*
 * Runs alpha animations that fade a view in or out, then set its final visibility and call an
 * optional callback when the animation ends.
 */
package com.applovin.impl.sdk.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fades views in and out.
 */
public class p {
    public static void a(View view, long durationMillis, Runnable onEnd) {
        view.setVisibility(View.INVISIBLE);
        a(view, 0f, 1f, durationMillis, () -> {
            view.setVisibility(View.VISIBLE);
            if (onEnd != null) onEnd.run();
        });
        // Made visible just after the animation starts at alpha 0, so the fade is drawn from
        // transparent.
        view.setVisibility(View.VISIBLE);
    }

    public static void b(View view, long durationMillis, Runnable onEnd) {
        a(view, 1f, 0f, durationMillis, () -> {
            // INVISIBLE rather than GONE keeps the view's layout space after fading out.
            view.setVisibility(View.INVISIBLE);
            if (onEnd != null) onEnd.run();
        });
    }

    private static void a(View view, float from, float to, long durationMillis, Runnable onEnd) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(durationMillis);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {
            }

            public void onAnimationEnd(Animation a) {
                // onEnd is never null here, because both callers pass a lambda that checks their
                // own callback.
                onEnd.run();
            }

            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }
}
