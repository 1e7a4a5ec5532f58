/*
 * Holds the debugger's main list as one row list per Section constant, rebuilt by a(...) whenever
 * server data arrives. a(...) stores the data and clears every section. It then adds two key rows,
 * two action rows whose details count ad units and live networks, and one row per network, sorted
 * into NETWORK or NETWORK_WARNING. Last, it sets the alert text and the loaded flag. The section
 * getters read these lists by Section ordinal, and header titles are the constant names.
 */
package com.applovin.impl.mediation.debugger.ui.networks;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.a.b.b;
import com.applovin.impl.mediation.debugger.model.AdFormatGroup;
import com.applovin.impl.mediation.debugger.ui.adapter.DebuggerListAdapter;
import com.applovin.impl.mediation.debugger.ui.adapter.HeaderItem;
import com.applovin.impl.mediation.debugger.ui.adapter.ListItem;
import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.mediation.debugger.ui.items.rows.MediationNetworkItem;
import com.applovin.impl.sdk.l;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The debugger's main list: the app's keys, the actions (ad units, live network test) and the networks, those with a
 * complete integration apart from those with a warning.
 */
public class DebuggerAdapter extends DebuggerListAdapter {
    private final List<List<ListItem>> sections = new ArrayList<>();
    private List<b> networks = Collections.emptyList();
    private List<AdFormatGroup> adUnits = Collections.emptyList();
    private l sdk;
    private boolean loaded;
    private boolean alertShown;
    private String alertMessage;

    public DebuggerAdapter(Context context) {
        super(context);
        // One empty list per Section is created up front, so the section getters work and report
        // zero rows before any data arrives.
        for (Section ignored : Section.values()) sections.add(new ArrayList<>());
    }

    /**
     * Takes the server's data (null when the request failed) and rebuilds the list.
     */
    public void a(List<b> networks, List<AdFormatGroup> adUnits, String appKey, String sdkKey, String adUnitId, l sdk) {
        this.sdk = sdk;
        // Null inputs become empty lists, so the counts and the network loop below still run on a
        // failed request.
        this.networks = networks != null ? networks : Collections.<b>emptyList();
        this.adUnits = adUnits != null ? adUnits : Collections.<AdFormatGroup>emptyList();
        for (List<ListItem> rows : sections) rows.clear();
        sections.get(Section.INFO.ordinal()).add(row("App key", appKey, false));
        sections.get(Section.INFO.ordinal()).add(row("SDK key", sdkKey, false));
        sections.get(Section.ACTIONS.ordinal()).add(row("Ad units", this.adUnits.size() + " ad units", true));
        // This reads the field set just above, so the stores must come before the action rows.
        sections.get(Section.ACTIONS.ordinal()).add(row("Live network test", getLiveNetworks().size() + " networks", true));
        int incomplete = 0;
        for (b network : this.networks) {
            // Example: of five networks where two have a() other than b.a.b, three rows go to
            // NETWORK and two to NETWORK_WARNING, and the alert reads "2 networks are not fully
            // integrated."
            boolean complete = network.a() == b.a.b;
            if (!complete) incomplete++;
            sections.get((complete ? Section.NETWORK : Section.NETWORK_WARNING).ordinal())
                    .add(new MediationNetworkItem(network, c_3));
        }
        alertMessage = incomplete > 0 ? incomplete + " networks are not fully integrated." : null;
        // Tests the parameter rather than the field, so a failed request leaves the list filled
        // with key and action rows but not loaded.
        loaded = networks != null;
        i();
    }

    private ListItem row(String title, String detail, boolean clickable) {
        return new c.a(c.b.d).a(title).b(new android.text.SpannedString(detail != null ? detail : "")).a(clickable).a();
    }

    @Override
    public int getSectionCount() {
        return Section.values().length;
    }

    @Override
    public ListItem getSectionHeader(int sectionIndex) {
        // A new header is made on each call, titled with the constant's name, for example
        // "NETWORK_WARNING".
        return new HeaderItem(Section.values()[sectionIndex].name());
    }

    @Override
    public List<ListItem> getSectionItems(int sectionIndex) {
        return sections.get(sectionIndex);
    }

    @Override
    public int getSectionItemCount(int sectionIndex) {
        return sections.get(sectionIndex).size();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getAlertTitle() {
        return "Review integration";
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public boolean isAlertShown() {
        return alertShown;
    }

    public void setAlertShown(boolean alertShown) {
        this.alertShown = alertShown;
    }

    public Bitmap captureAsBitmap(ListView listView) {
        return a(listView);
    }

    public List<AdFormatGroup> getAdUnits() {
        return adUnits;
    }

    /**
     * The networks whose adapter and SDK are in the app.
     */
    public List<b> getLiveNetworks() {
        // The filter runs again on each call and returns a new list.
        List<b> live = new ArrayList<>();
        for (b network : networks) {
            if (network.d() && network.e()) live.add(network);
        }
        return live;
    }

    public l getSdk() {
        return sdk;
    }

    public enum Section {
        INFO, ACTIONS, NETWORK, NETWORK_WARNING
    }

    public enum Action {
        /**
         * Listed in the same order as the two rows a(...) adds to ACTIONS.
         */
        AD_UNITS, LIVE_NETWORK_TEST
    }
}
