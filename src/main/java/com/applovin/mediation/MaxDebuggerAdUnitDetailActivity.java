/*
 * Shows one ad unit's bidders and waterfall as a two-section list. initialize picks the section to
 * show, turns each AdUnitSpec into a non-clickable detail row and builds the adapter. onCreate
 * then sets the list layout and attaches that adapter, so initialize must run before onCreate for
 * the list to have an adapter.
 */
package com.applovin.mediation;

import android.os.Bundle;
import android.text.SpannedString;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.model.AdFormatGroup;
import com.applovin.impl.mediation.debugger.model.AdUnitSpec;
import com.applovin.impl.mediation.debugger.model.MediationSection;
import com.applovin.impl.mediation.debugger.ui.BaseDebuggerActivity;
import com.applovin.impl.mediation.debugger.ui.adapter.DebuggerListAdapter;
import com.applovin.impl.mediation.debugger.ui.adapter.HeaderItem;
import com.applovin.impl.mediation.debugger.ui.adapter.ListItem;
import com.applovin.impl.sdk.SdkContext;
import com.applovin.sdk.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mediation debugger's screen of one ad unit: the bidders and the waterfall of its preferred section.
 */
public class MaxDebuggerAdUnitDetailActivity extends BaseDebuggerActivity {
    private DebuggerListAdapter adapter;

    public void initialize(AdFormatGroup adUnit, MediationSection section, SdkContext sdk) {
        setTitle(adUnit.getName());
        // A null section falls back to the ad unit's preferred section; if that is null too, both
        // lists below are empty.
        MediationSection shown = section != null ? section : adUnit.getPreferredSection();
        final List<ListItem> bidders = rows(shown != null ? shown.getBidders() : Collections.<AdUnitSpec>emptyList());
        final List<ListItem> waterfall = rows(shown != null ? shown.getWaterfall() : Collections.<AdUnitSpec>emptyList());
        adapter = new DebuggerListAdapter(this) {
            @Override
            public int getSectionCount() {
                // Both sections are reported even when their lists are empty.
                return 2;
            }

            @Override
            public ListItem getSectionHeader(int sectionIndex) {
                // Any index other than 0 is treated as the waterfall.
                return new HeaderItem(sectionIndex == 0 ? "Bidders" : "Waterfall");
            }

            @Override
            public List<ListItem> getSectionItems(int sectionIndex) {
                return sectionIndex == 0 ? bidders : waterfall;
            }

            @Override
            public int getSectionItemCount(int sectionIndex) {
                return getSectionItems(sectionIndex).size();
            }
        };
        // The row lists are final and captured by this adapter, so calling initialize again builds
        // a new adapter instead of updating this one.
        adapter.notifyDataSetChanged();
    }

    private List<ListItem> rows(List<AdUnitSpec> specs) {
        List<ListItem> rows = new ArrayList<>(specs.size());
        for (AdUnitSpec spec : specs) {
            // The title comes from the spec's network through i(). The detail joins name and id
            // with one space, so name "Main" and id "abc123" give "Main abc123".
            rows.add(ListItem.newBuilder(ListItem.Type.DETAIL)
                    .setTitle(new SpannedString(spec.getNetwork().i()))
                    .setDetail(new SpannedString(spec.getName() + " " + spec.getAdUnitId()))
                    .setContext(this).setClickable(false)
                    .build());
        }
        return rows;
    }

    public DebuggerListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
    }
}
