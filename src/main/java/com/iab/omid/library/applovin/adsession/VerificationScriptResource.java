package com.iab.omid.library.applovin.adsession;

import java.net.URL;

/**
 * A verification script a native session loads: its address, and its vendor and parameters when it takes them.
 */
public final class VerificationScriptResource {
    final String vendorKey;
    final URL resourceUrl;
    final String parameters;

    private VerificationScriptResource(String vendorKey, URL resourceUrl, String parameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.parameters = parameters;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl, String parameters) {
        if (vendorKey == null || vendorKey.isEmpty() || resourceUrl == null || parameters == null || parameters.isEmpty()) {
            throw new IllegalArgumentException("Vendor key, address and parameters are required");
        }
        return new VerificationScriptResource(vendorKey, resourceUrl, parameters);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        if (resourceUrl == null) {
            throw new IllegalArgumentException("Address is null");
        }
        return new VerificationScriptResource(null, resourceUrl, null);
    }
}
