package com.mopub.common;

/** Stand-in for the com.mopub ad SDK (not its real code): told when the init is done. */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
