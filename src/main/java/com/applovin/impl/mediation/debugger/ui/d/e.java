package com.applovin.impl.mediation.debugger.ui.d;

import android.text.SpannedString;

import com.app.resources.strings.StringDecoder;

/**
 * This class represents a plain list item that shows a title.
 */
public class e
        extends c {
    public e(String title) {
        super(c.b.a);
        this.d = new SpannedString(title);
    }

    @Override
    public String toString() {
        return
                StringDecoder.resolve("") + d + StringDecoder.resolve("");
    }
}
