package com.ironsource.mediationsdk.model;

/** A placement: its name, id and whether it is the default one. */
public class c {
    private final String a;
    private final int b;
    private final boolean c;

    public c(String placementName, int placementId, boolean isDefault) {
        this.a = placementName;
        this.b = placementId;
        this.c = isDefault;
    }

    public String getPlacementName() {
        return a;
    }

    public int getPlacementId() {
        return b;
    }

    public boolean isDefault() {
        return c;
    }
}
