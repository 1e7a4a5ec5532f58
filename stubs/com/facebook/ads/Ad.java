package com.facebook.ads;

/** Stand-in for the com.facebook.ads ad SDK (not its real code): an ad, as its listeners are told of it. */
public interface Ad {
}
