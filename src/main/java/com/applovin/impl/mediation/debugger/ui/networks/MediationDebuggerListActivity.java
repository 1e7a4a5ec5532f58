package com.applovin.impl.mediation.debugger.ui.networks;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.applovin.impl.adview.LoadingIndicatorView;
import com.applovin.impl.mediation.debugger.ui.BaseDebuggerActivity;
import com.applovin.impl.mediation.debugger.ui.adapter.DebuggerListAdapter;
import com.applovin.impl.mediation.debugger.ui.adapter.ListItem;
import com.applovin.impl.mediation.debugger.ui.adapter.ListPosition;
import com.applovin.impl.mediation.debugger.ui.items.rows.MediationNetworkItem;
import com.applovin.impl.sdk.ActivityLifecycleManager;
import com.applovin.impl.sdk.AppLovinContentProviderUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.MaxDebuggerAdUnitsListActivity;
import com.applovin.mediation.MaxDebuggerDetailActivity;
import com.applovin.mediation.MaxDebuggerTestLiveNetworkActivity;
import com.applovin.sdk.R;
import com.app.resources.StringResolver;

/**
 * Activity showing the mediation debugger's main list.
 */
public class MediationDebuggerListActivity
        extends BaseDebuggerActivity
{
    private FrameLayout contentFrame;
    private ListView    listView;

    private LoadingIndicatorView loadingView;

    private DebuggerAdapter adapter;
    private DataSetObserver adapterObserver;

    //region Activity Lifecycle Methods

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );

        setTitle( StringResolver.resolve("") );
        setContentView( R.layout.list_view );

        contentFrame = (FrameLayout) findViewById( android.R.id.content );
        listView = (ListView) findViewById( R.id.listView );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate( R.menu.mediation_debugger_activity_menu, menu );

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        int id = menuItem.getItemId();
        if ( R.id.action_share == id )
        {
            shareScreenshot();
            return true;
        }

        return super.onOptionsItemSelected( menuItem );
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if ( adapter != null )
        {
            adapter.unregisterDataSetObserver( adapterObserver );
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        listView.setAdapter( adapter );

        if ( adapter != null && !adapter.isLoaded() )
        {
            showLoadingIndicator();
        }
    }

    //endregion

    //region Utility Methods

    private void showLoadingIndicator()
    {
        hideLoadingIndicator();

        loadingView = new LoadingIndicatorView( this, 50, android.R.attr.progressBarStyleLarge );
        loadingView.setColor( Color.LTGRAY );
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER );
        contentFrame.addView( loadingView, layoutParams );
        contentFrame.bringChildToFront( loadingView );

        loadingView.start();
    }

    private void hideLoadingIndicator()
    {
        if ( loadingView != null )
        {
            loadingView.stop();
            contentFrame.removeView( loadingView );
            loadingView = null;
        }
    }

    private void maybeShowAlert(final Context context)
    {
        if ( StringUtils.isValidString( adapter.getAlertMessage() ) && !adapter.isAlertShown() )
        {
            adapter.setAlertShown( true );
            runOnUiThread( new Runnable()
            {
                @Override
                public void run()
                {
                    Utils.showAlert( adapter.getAlertTitle(), adapter.getAlertMessage(), context );
                }
            } );
        }
    }

    // Captures the list as a screenshot and shares image via available sources.
    private void shareScreenshot()
    {
        Bitmap bitmap = adapter.captureAsBitmap( listView );
        if ( bitmap == null ) return;

        Uri uri = AppLovinContentProviderUtils.cacheJPEGImageWithFileName( bitmap,
                                                                           StringResolver.resolve(""));
        if ( uri == null ) return;

        Intent shareIntent = new Intent( StringResolver.resolve("") );
        shareIntent.setType( StringResolver.resolve("") );
        shareIntent.putExtra( StringResolver.resolve(""), uri );
        shareIntent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
        startActivity( Intent.createChooser( shareIntent, StringResolver.resolve("") ) );
    }

    //endregion

    //region Getters and Setters

    public void setListAdapter(DebuggerAdapter listAdapter, final ActivityLifecycleManager sdk)
    {
        if ( adapter != null && adapterObserver != null )
        {
            adapter.unregisterDataSetObserver( adapterObserver );
        }

        adapter = listAdapter;

        adapterObserver = new DataSetObserver()
        {
            @Override
            public void onChanged()
            {
                hideLoadingIndicator();
                maybeShowAlert( MediationDebuggerListActivity.this );
            }
        };

        maybeShowAlert( this );
        adapter.registerDataSetObserver( adapterObserver );
        adapter.setListener( new DebuggerListAdapter.ItemClickListener()
            {
                @Override
                public void onItemClick(ListPosition listPosition, final ListItem listItem)
                {
                    int section = listPosition.getSection();
                    String title;
                    String message;

                    if ( section == DebuggerAdapter.Section.INFO.ordinal() )
                    {
                        title = listItem.getTitle();
                        message = listItem.getDetail();
                    }
                    else if ( section == DebuggerAdapter.Section.ACTIONS.ordinal() )
                    {
                        if ( listPosition.getItemIndex() == DebuggerAdapter.Action.AD_UNITS.ordinal() )
                        {
                            if ( adapter.getAdUnits().size() > 0 )
                            {
                                startActivity( MaxDebuggerAdUnitsListActivity.class,
                                               sdk,
                                               new BaseDebuggerActivity.ActivityInitializer<MaxDebuggerAdUnitsListActivity>()
                                           {
                                               @Override
                                               public void initialize( MaxDebuggerAdUnitsListActivity activity )
                                               {
                                                   activity.initialize( adapter.getAdUnits(),
                                                                        adapter.getSdk() );}
                                           } );
                                return;
                            }
                            else
                            {
                                title = StringResolver.resolve("");
                                message = StringResolver.resolve("");
                            }
                        }
                        else if ( listPosition.getItemIndex() == DebuggerAdapter.Action.LIVE_NETWORK_TEST.ordinal() )
                        {
                            if ( adapter.getLiveNetworks().size() > 0 )
                            {
                                if ( adapter.getSdk().getDebuggerSettings().isLiveNetworkTestDisabled() )
                                {
                                    Utils.showAlert( StringResolver.resolve(""), listItem.getDetail(), MediationDebuggerListActivity.this );
                                    return;
                                }
                                else
                                {
                                    startActivity( MaxDebuggerTestLiveNetworkActivity.class,
                                                   sdk,
                                                   new BaseDebuggerActivity.ActivityInitializer<MaxDebuggerTestLiveNetworkActivity>()
                                    {
                                        @Override
                                        public void initialize(MaxDebuggerTestLiveNetworkActivity activity)
                                        {
                                            activity.initialize( adapter.getLiveNetworks(),
                                                                 adapter.getSdk() );
                                        }
                                    } );
                                    return;
                                }
                            }
                            else
                            {
                                title = StringResolver.resolve("");
                                message = StringResolver.resolve("");
                            }
                        }
                        else
                        {
                            return;
                        }
                    }
                    else if ( section == DebuggerAdapter.Section.NETWORK.ordinal() || section == DebuggerAdapter.Section.NETWORK_WARNING.ordinal() )
                    {
                        if ( listItem instanceof MediationNetworkItem )
                        {

                            startActivity( MaxDebuggerDetailActivity.class, sdk, new BaseDebuggerActivity.ActivityInitializer<MaxDebuggerDetailActivity>()
                            {
                                @Override
                                public void initialize(MaxDebuggerDetailActivity activity)
                                {
                                    activity.initialize( ( (MediationNetworkItem) listItem ).getNetwork() );
                                }
                            } );
                            return;
                        }
                        else
                        {
                            return;
                        }
                    }
                    else
                    {
                        return;
                    }

                    Utils.showAlert( title, message, MediationDebuggerListActivity.this );
                }
            } );
    }

    //endregion
}
