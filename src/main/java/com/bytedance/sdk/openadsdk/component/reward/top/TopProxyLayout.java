package com.bytedance.sdk.openadsdk.component.reward.top;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.d.i;

/** The video screen's top bar: dislike, sound, the countdown with the skip button, and close. */
public class TopProxyLayout extends LinearLayout {
    /** Told when a button of the bar is clicked: dislike, skip, sound, close. */
    public interface a {
        void a(View view);

        void b(View view);

        void c(View view);

        void d(View view);
    }

    private final TextView dislike;
    private final TextView sound;
    private final TextView skip;
    private final TextView close;
    private a listener;
    private boolean mute;
    private boolean skipEnable;
    private boolean showSkip;

    public TopProxyLayout(Context context) {
        this(context, null);
    }

    public TopProxyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dislike = button("Feedback");
        sound = button("Sound");
        skip = button("");
        close = button("Close");
        dislike.setOnClickListener(v -> { if (listener != null) listener.a(v); });
        skip.setOnClickListener(v -> { if (listener != null && skipEnable) listener.b(v); });
        sound.setOnClickListener(v -> {
            setSoundMute(!mute);
            if (listener != null) listener.c(v);
        });
        close.setOnClickListener(v -> { if (listener != null) listener.d(v); });
        close.setVisibility(GONE);
        skip.setVisibility(GONE);
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setPadding(16, 8, 16, 8);
        addView(view);
        return view;
    }

    public void setListener(a listener) {
        this.listener = listener;
    }

    /** Sets the bar up for a rewarded or a full-screen ad: a rewarded ad's skip waits for the video's end. */
    public void a(boolean rewarded, i ad) {
        skipEnable = !rewarded;
    }

    public void setShowDislike(boolean show) {
        dislike.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowSound(boolean show) {
        sound.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSoundMute(boolean mute) {
        this.mute = mute;
        sound.setText(mute ? "Muted" : "Sound");
    }

    public void setShowSkip(boolean show) {
        showSkip = show;
        skip.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowCountDown(boolean show) {
        skip.setVisibility(show || showSkip ? VISIBLE : GONE);
    }

    public void setSkipEnable(boolean enable) {
        skipEnable = enable;
    }

    /** Shows the seconds left and, when given, the skip button's text. */
    public void a(String seconds, String skipText) {
        skip.setText(skipText == null ? seconds : seconds + " | " + skipText);
    }

    /** Shows the close button. */
    public void c() {
        close.setVisibility(VISIBLE);
    }
}
