package com.applovin.impl.adview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A loading indicator: a spinner of the given size and style, centred, shown and hidden on demand.
 */
public class a extends FrameLayout {
    private final ProgressBar a;

    public a(Context context, int sizeDp, int style) {
        super(context);
        a = new ProgressBar(context, null, style);
        int size = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        addView(a, new LayoutParams(size, size, Gravity.CENTER));
        setClickable(false);
    }

    public void setColor(int color) {
        a.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    /**
     * Shows it.
     */
    public void a() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Hides it.
     */
    public void b() {
        setVisibility(View.GONE);
    }
}
