package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.common.util.PrefUtil;

/**
 * The placements whose strategy asked to be fetched again on the next load, kept in the preferences.
 */
public final class PlacementUpdateTracker {

    static final String PREFS = "anythink_placement_update";
    private static final PlacementUpdateTracker instance = new PlacementUpdateTracker();

    private PlacementUpdateTracker() {
    }

    public static PlacementUpdateTracker getInstance() {
        return instance;
    }

    public boolean isMarked(Context context, String placementId) {
        return PrefUtil.getInt(context, PREFS, placementId, 0) == 1;
    }

    public void mark(Context context, String placementId) {
        PrefUtil.putInt(context, PREFS, placementId, 1);
    }
}
