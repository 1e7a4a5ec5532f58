/*
 * Builds a GradientDrawable from the values collected in the a builder and sets it as a view's
 * background. It also adds the offset to the view's padding on all four sides.
 */
package com.bytedance.sdk.openadsdk.core.widget;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Gives a view a rounded background: its fill colours, a border, the corner radius. */
public class c {
    /** The background's values. */
    public static class a {
        private int color;
        private int borderColor;
        private int[] colors;
        private int corner;
        private int offset;
        private int borderWidth;

        public a a(int color) {
            this.color = color;
            return this;
        }

        public a b(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public a a(int[] colors) {
            this.colors = colors;
            return this;
        }

        public a c(int corner) {
            this.corner = corner;
            return this;
        }

        public a d(int offset) {
            this.offset = offset;
            return this;
        }

        public a e(int borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }
    }

    /**
     * A null view is ignored; values is read without a null check, so it must be given.
     */
    public static void a(View view, a values) {
        if (view == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        // Two or more colours make a gradient; exactly one colour is used alone; with none, or an
        // empty array, the single color field is used, which stays 0 (transparent) if never set.
        if (values.colors != null && values.colors.length > 1) {
            background.setColors(values.colors);
        } else {
            background.setColor(values.colors != null && values.colors.length == 1 ? values.colors[0] : values.color);
        }
        background.setCornerRadius(values.corner);
        background.setStroke(values.borderWidth, values.borderColor);
        // The offset is added to the current padding, so each call on the same view grows the
        // padding again.
        view.setPadding(view.getPaddingLeft() + values.offset, view.getPaddingTop() + values.offset,
                view.getPaddingRight() + values.offset, view.getPaddingBottom() + values.offset);
        view.setBackground(background);
    }
}
