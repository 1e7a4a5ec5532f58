package com.anythink.expressad.foundation.tools.network.request.dispatcher;

/** A dispatcher queue entry; VideoCacheTask only holds a field of this type. */
public final class Entry {
}
