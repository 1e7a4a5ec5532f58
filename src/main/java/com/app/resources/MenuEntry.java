package com.app.resources;

/** The timer choices: how long the torch stays on, in milliseconds, and the label shown. */
public enum MenuEntry {
    NEVER(0L, "Never"),
    ONE_MINUTE(60_000L, "1 min"),
    FIVE_MINUTES(300_000L, "5 min"),
    TEN_MINUTES(600_000L, "10 min"),
    THIRTY_MINUTES(1_800_000L, "30 min");

    private final long value;
    private final String label;

    MenuEntry(long value, String label) {
        this.value = value;
        this.label = label;
    }

    public long getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
