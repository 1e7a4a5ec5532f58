package com.applovin.impl.mediation.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.ListView;

import com.applovin.impl.mediation.MediationLoadTest;
import com.applovin.impl.mediation.debugger.ui.d.b;
import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.mediation.debugger.ui.d.d;
import com.applovin.impl.mediation.debugger.ui.items.rows.MediationNetworkItem;
import com.applovin.impl.mediation.debugger.ui.networks.DebuggerAdapter;
import com.applovin.impl.sdk.SdkStartTest;
import com.applovin.impl.sdk.l;
import com.applovin.mediation.MaxDebuggerActivity;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitsListActivity;
import com.applovin.mediation.MaxDebuggerDetailActivity;
import com.applovin.sdk.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MediationDebuggerTest {
    /**
     * The debugger lists the networks the server names (both with a warning: the one whose adapter is in the app
     * has an update out, the other no adapter); a network's row opens its detail, the ad units action opens the ad unit list, and an ad unit
     * its detail. (The rows are not drawn: the layout inflater's service name is hidden.)
     */
    @Test
    public void debuggerShowsNetworksAndOpensTheirScreens() throws Exception {
        SdkStartTest.startServer();
        // each network's fields are read under the hidden key "", so its one value is its name, title, adapter
        // class and latest adapter version alike: the found adapter's version differs from it (an update is out)
        String found = MediationLoadTest.Adapter.class.getName();
        JSONArray networks = new JSONArray()
                .put(new JSONObject().put("", found))
                .put(new JSONObject().put("", "no.such.Adapter"));
        stub.adserver.StubAdServer.respond("/mediation/debug_info", new JSONObject().put("", networks).toString());
        l sdk = SdkStartTest.started();

        sdk.F().a();
        assertEquals(MaxDebuggerActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        MaxDebuggerActivity main = Robolectric.buildActivity(MaxDebuggerActivity.class).create().start().get();
        DebuggerAdapter adapter = (DebuggerAdapter) ((ListView) main.findViewById(R.id.listView)).getAdapter();
        AtomicInteger countSeen = new AtomicInteger();
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                countSeen.set(adapter.getCount());
            }
        });
        SdkStartTest.await(adapter::isLoaded);
        SdkStartTest.await(() -> adapter.getCount() > 1);
        // observers are told once the rows are rebuilt
        assertEquals(adapter.getCount(), countSeen.get());
        assertEquals("2 networks are not fully integrated.", adapter.getAlertMessage());
        assertEquals(1, adapter.getLiveNetworks().size());

        tap(adapter, indexOf(adapter, MediationNetworkItem.class));
        MaxDebuggerDetailActivity detail = open(main, MaxDebuggerDetailActivity.class);
        assertEquals(found, detail.getTitle());

        tap(adapter, 4); // the ad units action, after the info header, its two rows and the actions header
        MaxDebuggerAdUnitsListActivity units = open(main, MaxDebuggerAdUnitsListActivity.class);
        tap((d) ((ListView) units.findViewById(R.id.listView)).getAdapter(), 1);
        MaxDebuggerAdUnitDetailActivity unit = open(units, MaxDebuggerAdUnitDetailActivity.class);
        assertNotNull(unit.getAdapter());
    }

    /** A debugger screen closed before it was shown, so before it had its list, closes without a crash. */
    @Test
    public void aDebuggerScreenClosedBeforeItHadItsListCloses() {
        Robolectric.buildActivity(MaxDebuggerActivity.class).create().destroy();
    }

    private static int indexOf(d adapter, Class<?> type) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) return i;
        }
        throw new AssertionError("no " + type);
    }

    /** A tap on the row at the position, as the list's row view hands it to the adapter. */
    private static void tap(d adapter, int position) {
        b holder = new b();
        holder.a(position);
        holder.a((c) adapter.getItem(position));
        View row = new View(RuntimeEnvironment.getApplication());
        row.setTag(holder);
        adapter.onClick(row);
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        T activity = Robolectric.buildActivity(type).create().get();
        assertTrue(type.isInstance(activity));
        return activity;
    }
}
