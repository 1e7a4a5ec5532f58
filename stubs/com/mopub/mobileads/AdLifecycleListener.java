package com.mopub.mobileads;

/** Stand-in for the com.mopub ad SDK (not its real code): the listener types of an ad's life. */
public interface AdLifecycleListener {
    interface InlineInteractionListener {
    }
}
