package com.mopub.mobileads;

/** Stand-in for the com.mopub ad SDK (not its real code): why an ad did not load. */
public enum MoPubErrorCode {
    NO_FILL
}
