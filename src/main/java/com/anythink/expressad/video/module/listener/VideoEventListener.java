package com.anythink.expressad.video.module.listener;

/** The video controllers' name for the playback event listener of module.event. */
public interface VideoEventListener extends com.anythink.expressad.video.module.event.VideoEventListener {
}
