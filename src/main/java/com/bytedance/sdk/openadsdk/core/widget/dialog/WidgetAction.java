package com.bytedance.sdk.openadsdk.core.widget.dialog;

/** What a widget over the video (a dialog, a landing page) asks of it. */
public enum WidgetAction {
    PAUSE_VIDEO,
    RELEASE_VIDEO,
    CONTINUE_VIDEO
}
