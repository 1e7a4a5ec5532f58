package com.applovin.impl.mediation.debugger.ui.adapter;

/**
 * Where a row sits: its section and its index in the section.
 */
public class ListPosition {
    private final int a;
    private final int b;

    public ListPosition(int section, int itemIndex) {
        this.a = section;
        this.b = itemIndex;
    }

    public int getSection() {
        return a;
    }

    public int getItemIndex() {
        return b;
    }
}
