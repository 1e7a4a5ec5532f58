/*
 * An Android screen that lists ad-unit items from a_4 in a single section and lets the user tap
 * one to change which item is marked. initialize must run before onCreate, because onCreate hands
 * c_3 to the ListView and c_3 is only built in initialize. The shared row list d is read by the
 * adapter on every call. a() rebuilds d from b_3 whenever a communicator message arrives, so the
 * adapter picks up the new rows without being recreated.
 */
package com.applovin.impl.mediation.debugger.ui.e;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import com.app.resources.strings.StringDecoder;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.mediation.debugger.ui.a_2;
import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.mediation.debugger.ui.d.d;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.R;

import java.util.ArrayList;
import java.util.List;

public class a
        extends a_2 {
    /**
     * Source items are kept so that onMessageReceived can rebuild the rows from them.
     */
    private List<com.applovin.impl.mediation.debugger.a.b.b> b_3;
    private l a_4;
    /**
     * Replaced as a whole rather than edited in place; the adapter methods read this field each
     * time they are called.
     */
    private List<c> d;
    private d c_3;
    private ListView e;

    public a() {
        communicatorTopics.add(StringDecoder.resolve(""));
    }

    public void initialize(List<com.applovin.impl.mediation.debugger.a.b.b> items, l sdk) {
        this.a_4 = sdk;
        this.b_3 = items;
        d = a(items);
        // The adapter has exactly one section, and its header row is built with the c.b.b type.
        c_3 = new d(com.applovin.impl.mediation.debugger.ui.e.a.this) {
            @Override
            public List<c> c(final int section) {
                // The section argument is ignored because b() reports only one section.
                return com.applovin.impl.mediation.debugger.ui.e.a.this.d;
            }

            @Override
            public int b() {
                return 1;
            }

            @Override
            public c b(final int section) {
                return new c.a(c.b.b)
                        .a(StringDecoder.resolve(""))
                        .a();
            }

            @Override
            public int a(final int section) {
                return com.applovin.impl.mediation.debugger.ui.e.a.this.d.size();
            }
        };

        c_3.a(new d.a() {
            @Override
            public void a(final com.applovin.impl.mediation.debugger.ui.d.a position, final c item) {
                // Toggles between the two selection calls depending on whether a selection is already stored
                if (StringUtils.isValidString(sdk.I().c())) {
                    // The cast holds because a() only creates ui.b.a.a rows.
                    sdk.I().a(((com.applovin.impl.mediation.debugger.ui.b.a.a) item).d().h());
                } else {
                    sdk.I().b(((com.applovin.impl.mediation.debugger.ui.b.a.a) item).d().h());
                    Utils.showAlert(StringDecoder.resolve(""), item.m(),
                            com.applovin.impl.mediation.debugger.ui.e.a.this);
                }
                // Redraws the rows so that f() and g() are evaluated again against the new
                // selection.
                com.applovin.impl.mediation.debugger.ui.e.a.this.c_3.notifyDataSetChanged();
            }
        });
        c_3.notifyDataSetChanged();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringDecoder.resolve(""));
        setContentView(R.layout.list_view);
        e = (ListView) findViewById(R.id.listView);
        e.setAdapter(c_3);
    }

    @Override
    public void onMessageReceived(final AppLovinCommunicatorMessage message) {
        // Rebuilds the rows from the stored items before c_3.i() is called.
        d = a(b_3);
        c_3.i();
    }

    /**
     * Builds one row per item in the same order; an empty list gives no rows.
     */
    private List<c> a(List<com.applovin.impl.mediation.debugger.a.b.b> items) {
        final List<c> listItems = new ArrayList<>(items.size());
        for (final com.applovin.impl.mediation.debugger.a.b.b adUnit : items) {
            listItems.add(new com.applovin.impl.mediation.debugger.ui.b.a.a(adUnit,
                    com.applovin.impl.mediation.debugger.ui.e.a.this) {
                @Override
                public int f() {
                    // The null check comes before equals. A row is marked only when its h() value
                    // equals sdk.I().c(), so at most matching rows get the check mark.
                    if (com.applovin.impl.mediation.debugger.ui.e.a.this.a_4.I().c() != null &&
                            com.applovin.impl.mediation.debugger.ui.e.a.this.a_4.I().c().equals(adUnit.h())) {
                        return R.drawable.applovin_ic_check_mark_borderless;
                    }
                    // Returns 0 rather than a drawable id for rows that are not marked.
                    return 0;
                }

                @Override
                public int g() {
                    if (com.applovin.impl.mediation.debugger.ui.e.a.this.a_4.I().c() != null &&
                            com.applovin.impl.mediation.debugger.ui.e.a.this.a_4.I().c().equals(adUnit.h())) {
                        return Color.BLUE;
                    }
                    // Rows that are not marked keep the colour inherited from the base row.
                    return super.g();
                }

                @Override
                public String m() {
                    // The message puts the item's i() value between two decoded strings.
                    return StringDecoder.resolve("") +
                            adUnit.i() +
                            StringDecoder.resolve("");
                }
            });
        }
        return listItems;
    }
}
