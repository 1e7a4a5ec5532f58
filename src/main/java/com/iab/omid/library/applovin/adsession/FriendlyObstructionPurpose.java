package com.iab.omid.library.applovin.adsession;

/**
 * Why a view lies over the ad without hiding it.
 */
public enum FriendlyObstructionPurpose {
    OTHER, CLOSE_AD, VIDEO_CONTROLS
}
