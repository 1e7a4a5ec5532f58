package com.app.resources;

/** The rows of the settings list, and the mode a {@link ModeChangedEvent} names by ordinal. */
public enum ItemType {
    SHARE,
    TOOLS,
    SOUND,
    VIBRATE,
    STRENGTH,
    TIMER
}
