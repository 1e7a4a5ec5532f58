/*
 * Defines three full-screen formats as constants, each with a lookup label, a display name and a 0
 * by 0 size. formatFromString searches them by label.
 */
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

/**
 * The format of a mediated ad.
 */
public class MaxAdFormat {
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", "Interstitial", 0, 0);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", "Rewarded", 0, 0);
    public static final MaxAdFormat REWARDED_INTERSTITIAL = new MaxAdFormat("REWARDED_INTER", "Rewarded Interstitial", 0, 0);

    /**
     * This array is what formatFromString searches, so a new constant must be added here as well
     * or its label will never be found.
     */
    private static final MaxAdFormat[] ALL = {INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL};

    private final String label;
    private final String displayName;
    private final AppLovinSdkUtils.Size size;

    private MaxAdFormat(String label, String displayName, int width, int height) {
        this.label = label;
        this.displayName = displayName;
        this.size = new AppLovinSdkUtils.Size(width, height);
    }

    /**
     * The format whose label matches, ignoring case; null when none does.
     */
    public static MaxAdFormat formatFromString(String label) {
        for (MaxAdFormat format : ALL) {
            // The constant's label is the receiver, so a null argument gives false and the method
            // returns null. For example, "rewarded_inter" matches REWARDED_INTERSTITIAL.
            if (format.label.equalsIgnoreCase(label)) {
                return format;
            }
        }
        return null;
    }

    public String getLabel() {
        return label;
    }

    public String getDisplayName() {
        return displayName;
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }
}
