package com.applovin.impl.sdk.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers.
 */
public class b {
    /**
     * Puts the view on top of the group, adding it when it is not there yet.
     */
    public static void a(ViewGroup group, View view) {
        if (view.getParent() == null) {
            group.addView(view);
        }
        view.bringToFront();
    }
}
