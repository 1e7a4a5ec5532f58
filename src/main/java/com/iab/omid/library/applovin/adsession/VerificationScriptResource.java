/*
 * Describes one verification script by its URL, and in the parameter form also by a vendor key and
 * parameters. Two factories choose the form. The fields are package-private, so other classes in
 * this package read them directly, with no getters.
 */
package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.d.e;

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

    /**
     * Each of the three values goes to e.a with its own message before the object is built.
     */
    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl, String parameters) {
        e.a(vendorKey, "VendorKey is null or empty");
        e.a(resourceUrl, "ResourceURL is null");
        e.a(parameters, "VerificationParameters is null or empty");
        return new VerificationScriptResource(vendorKey, resourceUrl, parameters);
    }

    /**
     * This form leaves vendorKey and parameters null, so code that reads those fields must handle
     * null.
     */
    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        e.a(resourceUrl, "ResourceURL is null");
        return new VerificationScriptResource(null, resourceUrl, null);
    }
}
