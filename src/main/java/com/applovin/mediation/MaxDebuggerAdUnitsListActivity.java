package com.applovin.mediation;

import com.applovin.impl.mediation.debugger.ui.adunits.AdUnitListActivity;

/**
 * The mediation debugger's list of ad units.
 */
public class MaxDebuggerAdUnitsListActivity extends AdUnitListActivity {
}
