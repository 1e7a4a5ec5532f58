/*
 * Each public method passes its arguments unchanged to the inherited overload of the same shape,
 * so what a signal does is decided by the superclass.
 */
package com.anythink.expressad.video.signal.impl;

import com.anythink.expressad.video.module.AnythinkVideoView.VideoInteractionInfo;

/** The player's H5 signals under readable names; its short-named twin signal.a.e logs each one. */
public class PlayerLogger extends com.anythink.expressad.video.signal.a.e {

    public void initBridge() {
        a();
    }

    public void sendCode(int code) {
        a(code);
    }

    public void sendState(int mute, int sound, int width, int height) {
        a(mute, sound, width, height);
    }

    public void sendError(int code, String message) {
        a(code, message);
    }

    /**
     * VideoInteractionInfo extends AnythinkVideoView.a, so this call resolves to the
     * a(AnythinkVideoView.a) overload.
     */
    public void sendProgress(VideoInteractionInfo progress) {
        a(progress);
    }

    public void sendData(Object data) {
        a(data);
    }
}
