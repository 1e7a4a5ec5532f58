/*
 * Holds the name and version of the measuring partner. It is built only through createPartner,
 * which passes each value to e.a before the private constructor runs; applovin's session reads
 * both values when it starts.
 */
package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.d.e;

/**
 * The integration partner that measures: its name and version.
 */
public final class Partner {
    private final String name;
    private final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        e.a(name, "Name is null or empty");
        e.a(version, "Version is null or empty");
        return new Partner(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
