/*
 * Describes one viewability verification vendor as an immutable set of public string fields,
 * filled in through a fluent Builder. build() is the only way to create an instance, and it
 * refuses a vendor that has no script URL.
 */
package com.tradplus.vast;

import android.text.TextUtils;

/** A viewability verification vendor of a VAST ad: its script, API framework, key, parameters and not-executed tracker. */
public class ViewabilityVendor {

    /**
     * Every field may be null except javascriptResourceUrl, because each with-method is optional
     * and the fields default to null when it is skipped.
     */
    public final String javascriptResourceUrl;
    public final String apiFramework;
    public final String vendorKey;
    public final String verificationParameters;
    public final String verificationNotExecuted;

    private ViewabilityVendor(Builder builder) {
        javascriptResourceUrl = builder.javascriptResourceUrl;
        apiFramework = builder.apiFramework;
        vendorKey = builder.vendorKey;
        verificationParameters = builder.verificationParameters;
        verificationNotExecuted = builder.verificationNotExecuted;
    }

    public static class Builder {
        /**
         * The script URL is fixed in the constructor; the other four settings are set by chained
         * calls in any order, and a repeated call simply overwrites the earlier value.
         */
        private final String javascriptResourceUrl;
        private String apiFramework;
        private String vendorKey;
        private String verificationParameters;
        private String verificationNotExecuted;

        public Builder(String javascriptResourceUrl) {
            this.javascriptResourceUrl = javascriptResourceUrl;
        }

        public Builder withApiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
            return this;
        }

        public Builder withVendorKey(String vendorKey) {
            this.vendorKey = vendorKey;
            return this;
        }

        public Builder withVerificationParameters(String verificationParameters) {
            this.verificationParameters = verificationParameters;
            return this;
        }

        public Builder withVerificationNotExecuted(String verificationNotExecuted) {
            this.verificationNotExecuted = verificationNotExecuted;
            return this;
        }

        /** The vendor, or null without a script URL to verify with. */
        public ViewabilityVendor build() {
            // TextUtils.isEmpty treats both null and "" as empty, so new
            // Builder("").withVendorKey("k").build() returns null and callers must handle a
            // missing vendor.
            return TextUtils.isEmpty(javascriptResourceUrl) ? null : new ViewabilityVendor(this);
        }
    }
}
