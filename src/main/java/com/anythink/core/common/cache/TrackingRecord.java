/*
 * Holds one tracking record's name, key, type and data as plain mutable fields, with no checks on
 * what is set.
 */
package com.anythink.core.common.cache;

/**
 * One stored tracking record: its name, key, type and data.
 */
public class TrackingRecord {

    private String name;
    private String key;
    /**
     * Stays 0, and the string fields stay null, until their setters run, so readers must allow for
     * unset values.
     */
    private int type;
    private String data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
