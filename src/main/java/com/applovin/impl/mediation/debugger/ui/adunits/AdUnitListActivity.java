/*
 * Shows a single-section list of ad unit groups with one clickable row per group, and opens a
 * detail screen for the tapped group. initialize builds the rows and the adapter from the given
 * groups, and onCreate then attaches that adapter to the list view, so initialize has to run
 * before onCreate for the list to have rows. Rows keep the order of the group list, so a tap's
 * item index picks the group that is passed to the detail activity.
 */
package com.applovin.impl.mediation.debugger.ui.adunits;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.model.AdFormatGroup;
import com.applovin.impl.mediation.debugger.ui.BaseDebuggerActivity;
import com.applovin.impl.mediation.debugger.ui.adapter.DebuggerListAdapter;
import com.applovin.impl.mediation.debugger.ui.adapter.HeaderItem;
import com.applovin.impl.mediation.debugger.ui.adapter.ListItem;
import com.applovin.impl.mediation.debugger.ui.adapter.ListPosition;
import com.applovin.impl.sdk.SdkContext;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.R;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class AdUnitListActivity
        extends BaseDebuggerActivity
{
    private SdkContext sdk;
    private List<AdFormatGroup> adUnits;

    private List<ListItem> listItems;

    private ListView listView;
    private DebuggerListAdapter adapter;

    /**
     * Builds one DETAIL row per group, in input order. Each row has a bold 18-point black title
     * taken from the group name and a two-line detail; each line is a gray label followed by a
     * black value, the identifier on the first line and the format name on the second. Capacity is
     * preset to the group count, and an empty list yields no rows.
     */
    private List<ListItem> buildListItems(List<AdFormatGroup> abs)
    {
        List<ListItem> listItems = new ArrayList<ListItem>( abs.size() );

        for ( AdFormatGroup absG : abs )
        {
            SpannableStringBuilder detailBuilder = new SpannableStringBuilder( StringUtils.createListItemDetailSubSpannedString(StringResolver.resolve(""), Color.GRAY ) );
            detailBuilder.append( StringUtils.createListItemDetailSpannedString( absG.getIdentifier(), Color.BLACK ) );
            detailBuilder.append( new SpannedString("\n"));
            detailBuilder.append( StringUtils.createListItemDetailSubSpannedString(StringResolver.resolve(""), Color.GRAY ));
            detailBuilder.append( StringUtils.createListItemDetailSpannedString( absG.getAdFormatName(), Color.BLACK ) );

            listItems.add( ListItem.newBuilder( ListItem.Type.DETAIL )
                                   .setTitle( StringUtils.createSpannedString( absG.getName(), Color.BLACK, 18, Typeface.BOLD) )
                                   .setDetail( new SpannedString( detailBuilder ) )
                                   .setContext( this ).setClickable( true )
                                   .build() );
        }

        return listItems;
    }

    public void initialize(final List<AdFormatGroup> abs, final SdkContext c)
    {
        this.adUnits = abs;
        this.sdk = c;
        this.listItems = buildListItems(adUnits);

        // The adapter has exactly one section. Its item count comes from the group list, which
        // equals the row count because buildListItems adds one row per group.
        adapter = new DebuggerListAdapter(this)
        {
            @Override
            public int getSectionCount()
            {
                return 1;
            }

            @Override
            public ListItem getSectionHeader(int sectionIndex) {
                return new HeaderItem("");
            }

            @Override
            public List<ListItem> getSectionItems(int sectionIndex) {
                return listItems;
            }

            @Override
            public int getSectionItemCount(int sectionIndex) {
                return abs.size();
            }
        };

        // The tap's item index is used directly as an index into the group list, which works
        // because rows and groups share the same order. The detail activity is initialized with
        // that group, null and the SDK context.
        adapter.setListener(new DebuggerListAdapter.ItemClickListener()
        {
            @Override
            public void onItemClick(final ListPosition listPosition, ListItem listItem) {
                startActivity(MaxDebuggerAdUnitDetailActivity.class,
                              c.getActivityLifecycleManager(),
                              new ActivityInitializer<MaxDebuggerAdUnitDetailActivity>() {
                                  @Override
                                  public void initialize(MaxDebuggerAdUnitDetailActivity activity) {
                                      activity.initialize(abs.get(listPosition.getItemIndex()), null, c);
                                  }
                              });
            }
        });

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setTitle( StringResolver.resolve("") );
        setContentView( R.layout.list_view );

        listView = (ListView) findViewById( R.id.listView );
        // Attaches the adapter that initialize built; the rows shown come only from that adapter.
        listView.setAdapter( adapter );
    }

}
