package com.applovin.impl.adview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A button of the full-screen ad (close, skip, call to action): a dark circle or pill with a white label.
 */
public class m extends TextView {
    public m(i.a look, Activity activity) {
        super(activity);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(160, 0, 0, 0));
        background.setCornerRadius(100f);
        setBackground(background);
        setClickable(true);
        a(look);
    }

    /**
     * Takes the look: its label.
     */
    public void a(i.a look) {
        setText(look.a());
    }
}
