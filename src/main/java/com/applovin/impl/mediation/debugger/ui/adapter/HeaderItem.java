/*
 * Makes a section header row, handing its title to the inherited constructor.
 */
package com.applovin.impl.mediation.debugger.ui.adapter;

/**
 * A section's header row.
 */
public class HeaderItem extends com.applovin.impl.mediation.debugger.ui.d.e {
    public HeaderItem(String title) {
        super(title);
    }
}
