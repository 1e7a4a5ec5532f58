package com.plugin;

/** Stand-in for the outside ad plug-in (not its real code): the listener a caller hands in with an ad request. */
public interface AdLoadListener {
}
