/*
 * Holds named boolean state flags in a map that toJson turns into a JSONObject. The constructor
 * puts four keys: two take their value from the visibility and orientation fields, and two start
 * false. Both fields start as View.INVISIBLE, so all four start false.
 */
package com.ironsource.sdk.webview;

import android.view.View;

import com.app.resources.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

public final class StateFlags {
    // State holding hash.
    public HashMap<String, Boolean> states;

    // Single source flags.
    public int visibility = View.INVISIBLE;
    public int orientation = View.INVISIBLE;

    public StateFlags() {
        states = new HashMap<String, Boolean>() {{
            put(StringDecoder.resolve(""), (visibility == 0));
            put(StringDecoder.resolve(""), (orientation == 0));
            put(StringDecoder.resolve(""), false);
            put(StringDecoder.resolve(""), false);
        }};
    }

    public final JSONObject toJson() {
        return new JSONObject(this.states);
    }
}
