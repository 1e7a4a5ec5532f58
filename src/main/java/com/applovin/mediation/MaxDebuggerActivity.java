package com.applovin.mediation;

import com.applovin.impl.mediation.debugger.ui.networks.MediationDebuggerListActivity;

/**
 * The mediation debugger's main screen.
 */
public class MaxDebuggerActivity extends MediationDebuggerListActivity {
}
