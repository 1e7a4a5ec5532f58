package com.applovin.impl.mediation.debugger.ui.d;

import com.applovin.impl.mediation.debugger.ui.adapter.ListPosition;

/**
 * A row's position: section and index in it.
 */
public class a extends ListPosition {
    public a(int section, int itemIndex) {
        super(section, itemIndex);
    }

    /**
     * The section.
     */
    public int a() {
        return getSection();
    }
}
