package com.bytedance.sdk.openadsdk.component.reward.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A short note over the video screen (the feedback was sent); it hides itself after two seconds. */
public class RewardDislikeToast extends FrameLayout {
    private final TextView text;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RewardDislikeToast(Context context) {
        super(context);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        text.setPadding(24, 16, 24, 16);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** Shows the note. */
    public void a(String message) {
        text.setText(message);
        setVisibility(VISIBLE);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::a, 2000L);
    }

    /** Hides the note. */
    public void a() {
        setVisibility(GONE);
    }

    /** The screen is closed. */
    public void b() {
        handler.removeCallbacksAndMessages(null);
    }
}
