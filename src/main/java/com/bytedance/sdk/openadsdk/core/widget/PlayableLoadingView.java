/*
 * Builds a black cover in code: a centred column with a horizontal load bar over a white play
 * label. It starts hidden; callers show it with b(), feed it progress while the page loads, wire
 * up the play label and hide it with a().
 */
package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Covers a playable ad while its page loads: the load progress and a play button. */
public class PlayableLoadingView extends FrameLayout {
    private final ProgressBar progress;
    private final TextView play;

    public PlayableLoadingView(Context context) {
        this(context, null);
    }

    public PlayableLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // The horizontal style fills by value, and a max of 100 lets setProgress take a percentage
        // directly.
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        // The bar's width of 400 is in pixels, as layout params take raw pixels.
        column.addView(progress, new LinearLayout.LayoutParams(400, LayoutParams.WRAP_CONTENT));
        play = new TextView(context);
        play.setText("Play");
        play.setTextColor(Color.BLACK);
        play.setBackgroundColor(Color.WHITE);
        play.setPadding(24, 12, 24, 12);
        column.addView(play);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /**
     * ProgressBar clamps values outside 0 to 100.
     */
    public void setProgress(int percent) {
        progress.setProgress(percent);
    }

    /**
     * The cover sets no click handling itself; callers attach it to this view.
     */
    public View getPlayView() {
        return play;
    }

    /** Hides the cover. */
    public void a() {
        setVisibility(GONE);
    }

    /** Shows the cover. */
    public void b() {
        setVisibility(VISIBLE);
    }
}
