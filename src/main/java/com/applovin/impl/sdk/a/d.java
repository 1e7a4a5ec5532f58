package com.applovin.impl.sdk.a;

import android.view.View;

import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

/**
 * A view over the ad that measurement is told not to count as hiding it: the view, why it is there, and a note.
 */
public class d {
    private final View a;
    private final FriendlyObstructionPurpose b;
    private final String c;

    public d(View view, FriendlyObstructionPurpose purpose, String reason) {
        this.a = view;
        this.b = purpose;
        this.c = reason;
    }

    public View a() {
        return a;
    }

    public FriendlyObstructionPurpose b() {
        return b;
    }

    public String c() {
        return c;
    }
}
