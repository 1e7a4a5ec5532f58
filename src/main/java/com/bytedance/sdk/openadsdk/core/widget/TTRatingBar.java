/*
 * Draws a rating as a row of plain coloured ovals, amber for filled and light grey for empty,
 * built in code. The setters only store values; a() must be called afterwards to rebuild the row.
 */
package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A row of stars: filled ones for the score, then empty ones. */
public class TTRatingBar extends LinearLayout {
    private int fill;
    private int empty;
    private int starWidth;
    private int starHeight;
    private int starPadding;

    public TTRatingBar(Context context) {
        super(context);
    }

    public TTRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the count only; nothing changes on screen until a() runs.
     */
    public void setStarFillNum(int fill) {
        this.fill = fill;
    }

    public void setStarEmptyNum(int empty) {
        this.empty = empty;
    }

    public void setStarImageWidth(int width) {
        this.starWidth = width;
    }

    public void setStarImageHeight(int height) {
        this.starHeight = height;
    }

    public void setStarImagePadding(int padding) {
        this.starPadding = padding;
    }

    /** Draws the stars. */
    public void a() {
        // Clears the old stars first, so calling a() again rebuilds the row instead of adding to
        // it.
        removeAllViews();
        // With fill 3 and empty 2, five ovals are added and indexes 0 to 2 are amber; a sum of
        // zero or less adds none.
        for (int i = 0; i < fill + empty; i++) {
            View star = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i < fill ? Color.rgb(255, 180, 0) : Color.LTGRAY);
            star.setBackground(shape);
            LayoutParams params = new LayoutParams(starWidth, starHeight);
            // Every star, the last included, gets the right margin.
            params.rightMargin = starPadding;
            addView(star, params);
        }
    }
}
