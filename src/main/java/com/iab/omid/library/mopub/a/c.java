package com.iab.omid.library.mopub.a;

/** Told the new volume. */
public interface c {
    void a(float volume);
}
