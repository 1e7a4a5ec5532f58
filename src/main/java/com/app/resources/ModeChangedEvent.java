package com.app.resources;

/** Posted when a setting changes; the mode is the {@link ItemType} ordinal of its row. */
public class ModeChangedEvent {
    private final int mode;

    public ModeChangedEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
