package com.anythink.expressad.network;

/** Told on the main thread of the result of a redirect resolution. */
public interface LoadCallback {
    void onResult(RedirectLoader.RedirectResult result);
}
