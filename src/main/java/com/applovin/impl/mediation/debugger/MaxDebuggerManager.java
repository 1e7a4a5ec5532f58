/*
 * Loads mediation debugger data over the network, fills one shared list adapter with the parsed ad
 * units and format groups, and opens MaxDebuggerActivity. loadDebuggerData starts a request that
 * is handed this manager, and the a(JSONObject, int) override parses the response. Ad units are
 * parsed before groups because group parsing looks up instance ids in the adUnitsById map that the
 * unit step fills. The override then either opens the debugger after a delay or prompts the user.
 * showDebuggerActivity registers a lifecycle callback once; that callback attaches the adapter to
 * each started debugger activity and tracks it in a static weak reference, while two atomic flags
 * keep loads and launches from overlapping.
 */
package com.applovin.impl.mediation.debugger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.applovin.impl.mediation.debugger.model.AdFormatGroup;
import com.applovin.impl.sdk.e.o;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.network.b;
import com.applovin.impl.sdk.t;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.app.resources.StringResolver;
import com.applovin.mediation.MaxDebuggerActivity;
import com.applovin.sdk.AppLovinSdkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class MaxDebuggerManager
        implements b.c<JSONObject> {
    /**
     * Static, so it is shared by every manager; it is a weak reference so the activity can be
     * collected, and it is nulled when the activity is destroyed.
     */
    private static         WeakReference<MaxDebuggerActivity> activityRef = null;
    /**
     * Set when a launch intent is sent and cleared only when a MaxDebuggerActivity reaches
     * onActivityStarted, so repeated calls in between send one intent.
     */
    private static final   AtomicBoolean                       launching   = new AtomicBoolean();
    private final          l                                   sdk;
    private final          t                                   logger;
    private final          Context                             context;
    private final          com.applovin.impl.mediation.debugger.ui.b.b adapter;
    /**
     * Parsed units keyed by their m() value; MediationSection resolves instance ids through this
     * map, and a later unit with the same key replaces the earlier one.
     */
    private final          Map<String, com.applovin.impl.mediation.debugger.a.b.b> adUnitsById = new HashMap<>();
    /**
     * Guards against a second request starting while this flag is set; the error override clears
     * it.
     */
    private final AtomicBoolean loadingInProgress = new AtomicBoolean();
    private       boolean       listenerRegistered;
    private       boolean       autoDismiss      = false;
    /**
     * Seconds before the debugger opens when autoDismiss is on; 2 gives 2000 ms through
     * TimeUnit.SECONDS.toMillis.
     */
    private       int           autoDismissDelay = 2;

    public MaxDebuggerManager(l sdk) {
        this.sdk = sdk;
        this.logger = sdk.A();
        this.context = sdk.K();
        this.adapter = new com.applovin.impl.mediation.debugger.ui.b.b(context);
    }

    // --- Lifecycle listener ---

    private void registerActivityListener() {
        // The anonymous subclass handles only MaxDebuggerActivity instances and ignores every
        // other activity passing through the callbacks.
        sdk.ad().a(new com.applovin.impl.sdk.utils.a() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (activity instanceof MaxDebuggerActivity) {
                    t.f(
                            StringResolver.resolve(""),
                            StringResolver.resolve("")
                    );
                    // The short-circuit means activityRef is only dereferenced when
                    // isDebuggerActive found a live referent, so the adapter is attached to a new
                    // or different instance and not re-attached to the one already tracked.
                    if (!isDebuggerActive() || activityRef.get() != activity) {
                        MaxDebuggerActivity debugger = (MaxDebuggerActivity) activity;
                        activityRef = new WeakReference<>(debugger);
                        debugger.setListAdapter(adapter, sdk.ad());
                    }
                    // Clearing the flag here lets a later showDebuggerActivity launch again once
                    // this activity is gone.
                    launching.set(false);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof MaxDebuggerActivity) {
                    t.f(
                            StringResolver.resolve(""),
                            StringResolver.resolve("")
                    );
                    // With the reference gone, isDebuggerActive returns false and the next
                    // showDebuggerActivity sends a fresh intent.
                    activityRef = null;
                }
            }
        });
    }

    private boolean isDebuggerActive() {
        // Reads the static field once into a local so the null check and get() see the same
        // reference.
        WeakReference<MaxDebuggerActivity> ref = activityRef;
        return ref != null && ref.get() != null;
    }
    // --- Data loading ---

    public void loadDebuggerData() {
        // Only the caller that flips the flag from false to true builds and submits a request;
        // other calls return without doing anything.
        if (loadingInProgress.compareAndSet(false, true)) {
            com.applovin.impl.mediation.debugger.b.a request = new com.applovin.impl.mediation.debugger.b.a(this, sdk);
            sdk.R().a(request, o.a.j);
        }
    }
    @Override
    public void a(int statusCode, String error, JSONObject raw) {
        logger.e(
                StringResolver.resolve(""),
                StringResolver.resolve("") + statusCode
        );
        t.i(
                StringResolver.resolve(""),
                StringResolver.resolve("")
        );
        // Passing nulls for every list and key resets the adapter to an empty state, and the flag
        // is cleared afterwards so a later load can retry.
        adapter.a(null, null, null, null, null, sdk);
        loadingInProgress.set(false);
    }

    @Override
    public void a(JSONObject response, int statusCode) {
        // This must run before parseAdUnitGroups, because the sections inside each group resolve
        // instances through adUnitsById, which this call fills.
        List<com.applovin.impl.mediation.debugger.a.b.b> units = parseAdUnits(response, sdk);
        List<AdFormatGroup> groups = parseAdUnitGroups(response, units, sdk);

        // Missing objects or keys yield null, so appKey and sdkKey are null when the developer
        // object is absent.
        JSONObject developer = JsonUtils.getJSONObject(response,
                StringResolver.resolve(""), null);
        String appKey = JsonUtils.getString(developer,
                StringResolver.resolve(""), null);
        String sdkKey = JsonUtils.getString(developer,
                StringResolver.resolve(""), null);
        String adUnitId = JsonUtils.getString(response,
                StringResolver.resolve(""), null);

        adapter.a(units, groups, appKey, sdkKey, adUnitId, sdk);

        // With the flag on, the debugger opens on the UI thread after autoDismissDelay seconds and
        // no prompt is shown; otherwise the alert path decides.
        if (isAutoDismiss()) {
            AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          showDebuggerActivity();
                                                      }
                                                  }, TimeUnit.SECONDS.toMillis(autoDismissDelay)
            );
        } else {
            showAlertIfNeeded(units);
        }
    }

    // --- Parsing ---

    private List<com.applovin.impl.mediation.debugger.a.b.b> parseAdUnits(JSONObject json, l sdk) {
        // A missing array becomes an empty JSONArray, giving an empty list; elements that are not
        // JSON objects are skipped.
        JSONArray array = JsonUtils.getJSONArray(json,
                StringResolver.resolve(""),
                new JSONArray());
        List<com.applovin.impl.mediation.debugger.a.b.b> units = new ArrayList<>(array.length());

        for (int i = 0; i < array.length(); i++) {
            JSONObject unitJson = JsonUtils.getJSONObject(array, i, null);
            if (unitJson != null) {
                com.applovin.impl.mediation.debugger.a.b.b unit = new com.applovin.impl.mediation.debugger.a.b.b(unitJson, sdk);
                units.add(unit);
                adUnitsById.put(unit.m(), unit);
            }
        }

        // Sorted by the units' natural ordering after the map is filled, so only the list order
        // changes, not the map contents.
        Collections.sort(units);
        return units;
    }

    private List<AdFormatGroup> parseAdUnitGroups(JSONObject json, List<com.applovin.impl.mediation.debugger.a.b.b> units, l sdk) {
        JSONArray array = JsonUtils.getJSONArray(json, StringResolver.resolve(""), new JSONArray());
        List<AdFormatGroup> groups = new ArrayList<>(array.length());

        for (int i = 0; i < array.length(); i++) {
            JSONObject groupJson = JsonUtils.getJSONObject(array, i, null);
            if (groupJson != null) {
                groups.add(new AdFormatGroup(groupJson, adUnitsById, sdk));
            }
        }

        // Groups end up in case-insensitive name order through AdFormatGroup.compareTo.
        Collections.sort(groups);
        return groups;
    }

    // --- Prompt to open the debugger ---

    private void showAlertIfNeeded(List<com.applovin.impl.mediation.debugger.a.b.b> units) {
        // The loop stops at the first unit whose e() is true and whose a() equals b.a.c; an empty
        // list never prompts.
        boolean shouldPrompt = false;
        for (com.applovin.impl.mediation.debugger.a.b.b unit : units) {
            if (unit.e() && unit.a() == com.applovin.impl.mediation.debugger.a.b.b.a.c) {
                shouldPrompt = true;
                break;
            }
        }

        if (shouldPrompt) {
            AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          // The dialog is built on the UI thread, 2 seconds
                                                          // later, using the Activity returned by sdk.ad().a()
                                                          // as its context.
                                                          Activity main = sdk.ad().a();
                                                          new AlertDialog.Builder(main)
                                                                  .setTitle(StringResolver.resolve(""))
                                                                  .setMessage(StringResolver.resolve(""))
                                                                  .setPositiveButton(StringResolver.resolve(""),
                                                                          new DialogInterface.OnClickListener() {
                                                                              @Override
                                                                              public void onClick(DialogInterface dialog, int which) {
                                                                                  // The positive button opens the debugger; the
                                                                                  // negative button has no listener, so it only closes
                                                                                  // the dialog.
                                                                                  showDebuggerActivity();
                                                                              }
                                                                          })
                                                                  .setNegativeButton(StringResolver.resolve(""), null)
                                                                  .create()
                                                                  .show();
                                                      }
                                                  },
                    TimeUnit.SECONDS.toMillis(2)
            );
        }
    }

    // --- Public action to launch activity ---

    public void setAutoDismiss(boolean autoDismiss, int autoDismissDelay) {
        this.autoDismiss = autoDismiss;
        this.autoDismissDelay = autoDismissDelay;
    }

    public boolean isAutoDismiss() {
        return this.autoDismiss;
    }

    public void showDebuggerActivity() {
        // A load is started on every call; the loadingInProgress flag makes it a no-op while a
        // request is still flagged.
        loadDebuggerData();
        if (!isDebuggerActive()) {
            if (launching.compareAndSet(false, true)) {
                // The lifecycle callback is registered before the first intent is sent, so
                // onActivityStarted sees that launch; the boolean keeps it to one registration per
                // manager.
                if (!listenerRegistered) {
                    registerActivityListener();
                    listenerRegistered = true;
                }

                Intent intent = new Intent(context, MaxDebuggerActivity.class);
                // The context comes from sdk.K() rather than from an Activity, and Android
                // requires this flag to start an activity from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                t.f(
                        StringResolver.resolve(""),
                        StringResolver.resolve("")
                );

                context.startActivity(intent);
                // Returning here skips the log below, which is reached only when a debugger is
                // already alive or a launch is still pending.
                return;
            }
        }

        t.i(
                StringResolver.resolve(""),
                StringResolver.resolve("")
        );
    }

    @Override
    public String toString() {
        // Embeds the adapter's own string form between two resolved strings.
        return StringResolver.resolve("")
                + adapter
                + StringResolver.resolve("");
    }
}
