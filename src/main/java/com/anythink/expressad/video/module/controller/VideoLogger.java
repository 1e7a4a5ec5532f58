/*
 * Default VideoEventListener that writes each event code and its object as one info line under a
 * shared tag. VideoAdUnit extends it and also uses an instance as its fallback listener.
 */
package com.anythink.expressad.video.module.controller;

import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.video.module.event.VideoEventListener;
import com.app.resources.StringResolver;

public class VideoLogger implements VideoEventListener {
    public static final String TAG = StringResolver.resolve("");

    @Override
    public void logEvent(int i, Object obj) {
        Logger2.info(TAG, StringResolver.resolve("") + i + StringResolver.resolve("") + obj);
    }
}
