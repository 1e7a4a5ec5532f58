package com.anythink.expressad.videocommon.cache;

/** A network request handle; VideoCacheTask only holds a field of this type. */
public final class NetworkRequest {
}
