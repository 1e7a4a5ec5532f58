package com.applovin.mediation;

/**
 * The mediation debugger's screen of one network.
 */
public class MaxDebuggerDetailActivity extends com.applovin.impl.mediation.debugger.ui.c.a {
}
