package com.applovin.mediation;

import android.os.Bundle;
import android.widget.TextView;

import com.applovin.impl.mediation.debugger.ui.BaseDebuggerActivity;

/**
 * The mediation debugger's test of a network that shows several ads at once: it names the network under test.
 */
public class MaxDebuggerMultiAdActivity extends BaseDebuggerActivity {
    private com.applovin.impl.mediation.debugger.a.b.b network;

    public void initialize(com.applovin.impl.mediation.debugger.a.b.b network) {
        this.network = network;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(network != null ? network.i() : "");
        setContentView(text);
    }
}
