/*
 * An activity that shows the detail list for one ad unit and reacts both to taps and to
 * communicator messages about that ad unit. initialize sets the title, builds the adapter from the
 * ad unit and installs the tap listener. onCreate then hands that adapter to the list view, so
 * initialize needs to have run by then. A tap either opens a multi-ad screen for the same ad unit
 * or shows an alert with the tapped item's m() text. A message naming this ad unit's id makes the
 * list repopulate and redraw.
 */
package com.applovin.impl.mediation.debugger.ui.c;

import android.os.Bundle;
import android.widget.ListView;

import com.app.resources.strings.StringDecoder;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.mediation.debugger.ui.a_2;
import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.mediation.debugger.ui.d.d;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.MaxDebuggerMultiAdActivity;
import com.applovin.sdk.R;

/**
 * This class represents the detail screen of a mediation debugger entry.
 */
public class a
        extends a_2 {
    private ListView b_3;
    private b a_4;

    {
        // This instance initializer adds both topics to the inherited communicatorTopics at
        // construction, so they are in place before onCreate runs.
        communicatorTopics.add(StringDecoder.resolve(""));
        communicatorTopics.add(StringDecoder.resolve(""));
    }

    /**
     * Launch the activity and initialize the data model.
     *
     * @param activity      Calling activity
     * @param activityClass Target activity class
     * @param sdk           The sdk instance to hand over
     * @param initializer   The initialization listener
     */
    public static void a(com.applovin.impl.mediation.debugger.ui.c.a activity, Class activityClass, com.applovin.impl.sdk.a_2 sdk, a_2.a initializer) {
        // Forwards to the inherited startActivity. The initializer is handed the new activity,
        // which the tap listener below uses to call initialize on the multi-ad screen.
        activity.startActivity(activityClass, sdk, initializer);
    }

    public void initialize(final com.applovin.impl.mediation.debugger.a.b.b adUnit) {
        setTitle(adUnit.i());

        a_4 = new b(adUnit, this);
        a_4.a(new d.a() {
            @Override
            public void a(com.applovin.impl.mediation.debugger.ui.d.a position, c item) {
                final String title;
                // Only rows in the section whose index equals the ordinal of b.a.e look at the ad
                // unit's mode. Taps in any other section just show an alert.
                if (position.a() == b.a.e.ordinal()) {
                    l sdk = adUnit.v();
                    com.applovin.impl.mediation.debugger.a.b.b.b_2 adUnitMode = adUnit.c();
                    // In mode e the tap opens the multi-ad screen for the same ad unit and returns
                    // early, so no alert is shown.
                    if (com.applovin.impl.mediation.debugger.a.b.b.b_2.e == adUnitMode) {
                        com.applovin.impl.mediation.debugger.ui.c.a.a(com.applovin.impl.mediation.debugger.ui.c.a.this, MaxDebuggerMultiAdActivity.class, sdk.ad(), new a_2.a<MaxDebuggerMultiAdActivity>() {
                            @Override
                            public void a(MaxDebuggerMultiAdActivity activity) {
                                activity.initialize(adUnit);
                            }
                        });

                        return;
                    } else if (com.applovin.impl.mediation.debugger.a.b.b.b_2.d == adUnitMode) {
                        // In mode d, sdk.I().d() is called before the alert is shown.
                        sdk.I().d();

                        title = StringDecoder.resolve("");
                    } else {
                        title = StringDecoder.resolve("");
                    }
                } else {
                    title = StringDecoder.resolve("");
                }

                // The alert body is the tapped item's m() text, and its title depends on the
                // branch taken above.
                Utils.showAlert(title, item.m(), com.applovin.impl.mediation.debugger.ui.c.a.this);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_view);

        b_3 = (ListView) findViewById(R.id.listView);
        // a_4 is assigned only in initialize, and if that has not run yet, the list gets a null
        // adapter.
        b_3.setAdapter(a_4);
    }

    @Override
    public void onMessageReceived(final AppLovinCommunicatorMessage message) {
        // Reads the ad unit id from the message payload and falls back to an empty string when the
        // key is absent.
        final String adUnitId = message.getMessageData().getString(StringDecoder.resolve(""), "");

        // Re-populate and reload list items
        if (a_4.a().m().equals(adUnitId)) {
            // Messages about other ad units leave the list untouched.
            a_4.c();
            a_4.i();
        }
    }
}
