package com.bytedance.sdk.openadsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/** View and screen helpers: see {@link DimensionUtils}. */
public class ag extends DimensionUtils {
    /** dp to px. */
    public static float a(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** dp to px, rounded. */
    public static int c(Context context, float dp) {
        return (int) (a(context, dp) + 0.5f);
    }

    /** The screen's width in px. */
    public static int c(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Widens a small view's touch area by the given px on each side. */
    public static void a(final View view, final int top, final int bottom, final int left, final int right) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    /** px to dp. */
    public static int b(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen's height in px. */
    public static int d(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The activity's window width in px. */
    public static int g(Activity activity) {
        return activity.getWindow().getDecorView().getWidth() > 0
                ? activity.getWindow().getDecorView().getWidth() : c(activity);
    }

    /** The activity's window height in px. */
    public static int h(Activity activity) {
        return activity.getWindow().getDecorView().getHeight() > 0
                ? activity.getWindow().getDecorView().getHeight() : d(activity);
    }

    /** The height in px of the status bar above the activity's content. */
    public static int i(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /** Hides the system bars over a full-screen ad. */
    public static void a(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void a(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void a(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /** The view's place on the screen. */
    public static int[] a(View view) {
        int[] place = new int[2];
        if (view != null) {
            view.getLocationOnScreen(place);
        }
        return place;
    }

    /** The view's width and height. */
    public static int[] c(View view) {
        return view == null ? new int[2] : new int[]{view.getWidth(), view.getHeight()};
    }

    /** Sets the click listener of an area of the screen; the name marks which area it is. */
    public static void a(View view, View.OnClickListener listener, String name) {
        if (view != null) {
            view.setOnClickListener(listener);
            view.setContentDescription(name);
        }
    }

    public static void a(View view, View.OnTouchListener listener, String name) {
        if (view != null) {
            view.setOnTouchListener(listener);
        }
    }
}
