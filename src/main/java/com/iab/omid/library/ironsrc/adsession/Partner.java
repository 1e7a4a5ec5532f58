/*
 * A plain holder; createPartner passes name and version straight through, with no checks.
 */
package com.iab.omid.library.ironsrc.adsession;

/** The integration partner's name and version. */
public final class Partner {
    public final String a;
    public final String b;

    private Partner(String name, String version) {
        this.a = name;
        this.b = version;
    }

    public static Partner createPartner(String name, String version) {
        return new Partner(name, version);
    }
}
