/*
 * Converts dp to pixels by the screen density, rounding half up. For example, 10 dp at density
 * 2.625 gives 26.25 + 0.5, which truncates to 26.
 */
package com.app.resources;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
