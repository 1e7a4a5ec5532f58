package com.applovin.impl.mediation.debugger.ui.b;

import android.content.Context;

import com.applovin.impl.mediation.debugger.ui.networks.DebuggerAdapter;

/**
 * The debugger's main list, under its short name.
 */
public class b extends DebuggerAdapter {
    public b(Context context) {
        super(context);
    }
}
