/*
 * Dislike reason with an id, a name, a selection flag and a list of sub-reasons, which makes a
 * tree of reasons.
 */
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

/** A reason a user gives for not liking an ad, with its sub-reasons. */
public class FilterWord {
    private String id;
    private String name;
    private boolean isSelected;
    /**
     * Never null. getOptions hands out this live list, so sub-reasons are added through it, and
     * hasSecondOptions reflects them.
     */
    private final List<FilterWord> options = new ArrayList<>();

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    /**
     * Valid only when both id and name are non-null.
     */
    public boolean isValid() {
        return id != null && name != null;
    }

    public boolean hasSecondOptions() {
        return !options.isEmpty();
    }

    public List<FilterWord> getOptions() {
        return options;
    }
}
