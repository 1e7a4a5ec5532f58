package com.applovin.mediation;

/**
 * The mediation debugger's live network test: the network picked shows its ads in test mode.
 */
public class MaxDebuggerTestLiveNetworkActivity extends com.applovin.impl.mediation.debugger.ui.e.a {
}
