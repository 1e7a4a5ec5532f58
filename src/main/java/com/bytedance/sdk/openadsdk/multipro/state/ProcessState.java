/*
 * Holds seven playback-style state fields and converts them to and from JSON. fromJson reads each
 * field with an opt getter and toJson writes them back under resolved key names in the same order,
 * muted last. Setters return this so calls can be chained.
 */
package com.bytedance.sdk.openadsdk.multipro.state;

import com.app.resources.StringResolver;

import org.json.JSONObject;

public class ProcessState {

    public boolean enabled;
    public boolean visible;
    public boolean paused;
    public boolean muted;
    public long timestamp;
    public long duration;
    public long expireTime;

    /**
     * Returns null only for a null object; a missing key gives false or 0 through optBoolean and
     * optLong.
     */
    public static ProcessState fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        ProcessState state = new ProcessState();
        state.setEnabled(json.optBoolean(StringResolver.resolve("")));
        state.setVisible(json.optBoolean(StringResolver.resolve("")));
        state.setPaused(json.optBoolean(StringResolver.resolve("")));
        state.setTimestamp(json.optLong(StringResolver.resolve("")));
        state.setDuration(json.optLong(StringResolver.resolve("")));
        state.setExpireTime(json.optLong(StringResolver.resolve("")));
        state.setMuted(json.optBoolean(StringResolver.resolve("")));
        return state;
    }

    public ProcessState setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public ProcessState setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Stops at the first failed put and returns what was written so far.
        try {
            json.put(StringResolver.resolve(""), enabled);
        } catch (Exception e) {
            return json;
        }
        try {
            json.put(StringResolver.resolve(""), visible);
        } catch (Exception e) {
            return json;
        }
        try {
            json.put(StringResolver.resolve(""), paused);
        } catch (Exception e) {
            return json;
        }
        try {
            json.put(StringResolver.resolve(""), timestamp);
        } catch (Exception e) {
            return json;
        }
        try {
            json.put(StringResolver.resolve(""), duration);
        } catch (Exception e) {
            return json;
        }
        try {
            json.put(StringResolver.resolve(""), expireTime);
        } catch (Exception e) {
            // An earlier failure drops every field written after it, muted included.
            return json;
        }
        try {
            json.put(StringResolver.resolve(""), muted);
        } catch (Exception e) {}
        return json;
    }

    public ProcessState setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ProcessState setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ProcessState setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public ProcessState setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public ProcessState setPaused(boolean paused) {
        this.paused = paused;
        return this;
    }

    /**
     * Lets callers supply ProcessState instances without calling the constructor directly.
     */
    public interface Factory {
        ProcessState create();
    }
}
