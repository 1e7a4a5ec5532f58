package com.app.resources;

/** One row of the settings list: a title, a string resource under it and a drawable. */
public class ListItem {
    private final int value;
    private final String title;
    private final int id;

    public ListItem(int value, String title, int id) {
        this.value = value;
        this.title = title;
        this.id = id;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
