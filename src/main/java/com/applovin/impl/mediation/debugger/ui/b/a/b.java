/*
 * Shows a list row that pairs one setting with the boolean it is expected to hold. The title is
 * the setting's a() text, the detail is its b(o) text, and d_ reports whether its current a(o)
 * value matches the expected one.
 */
package com.applovin.impl.mediation.debugger.ui.b.a;

import android.content.Context;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.sdk.i;

/**
 * This class represents an item that shows whether a setting has the expected value.
 */
public class b
        extends c {
    private final i.a a;
    private final Context o;
    private final boolean p;

    public b(i.a setting, boolean expected, Context context) {
        super(c.b.e);

        this.a = setting;
        this.o = context;
        this.d = new SpannedString(setting.a());
        this.p = expected;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public SpannedString c_() {
        return new SpannedString(a.b(o));
    }

    @Override
    public boolean d_() {
        final Boolean correct = a.a(o);
        // A null reading never counts as a match: for example, expected true with a(o) null gives
        // false.
        return (correct != null) ? correct.equals(p) : false;
    }
}
