package com.applovin.impl.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The countdown: the seconds left, in a dark circle.
 */
public class t extends TextView {
    public t(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.argb(160, 0, 0, 0));
    }

    /**
     * Shows the seconds left.
     */
    public void a(long secondsLeft) {
        setText(String.valueOf(Math.max(0, secondsLeft)));
    }
}
