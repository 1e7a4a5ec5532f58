/*
 * Forwards app-internal broadcasts to the shared AdEventHub. It reads two string extras, a request
 * id and a placement id, matches the intent action against four resolved action strings, and calls
 * one hub method for each match. A null action, or an action that matches none of the four, does
 * nothing.
 */
package com.anythink.basead.click;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.resources.StringResolver;

public final class ActionReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            String requestId = intent.getStringExtra(StringResolver.resolve(""));
            String placementId = intent.getStringExtra(StringResolver.resolve(""));
            int index = -1;
            // The hash switch only narrows the candidates. The equals check confirms the match,
            // because different strings can share a hash code. When nothing matches, index stays
            // at -1.
            switch (action.hashCode()) {
            case -1301069232:
                if (action.equals(StringResolver.resolve(""))) {
                    index = 1;
                }
                break;
            case -478940009:
                if (action.equals(StringResolver.resolve(""))) {
                    index = 0;
                }
                break;
            case 468136042:
                if (action.equals(StringResolver.resolve(""))) {
                    index = 2;
                }
                break;
            case 1256250514:
                if (action.equals(StringResolver.resolve(""))) {
                    index = 3;
                }
                break;
            default:
                break;
            }
            // Index 0 takes the else branch and calls sendEvent19. An index of -1 passes all three
            // checks below without a match, so an unknown action is ignored.
            if (index != 0) {
                if (index == 1) {
                    // The hub is fetched with the application context, which outlives this
                    // onReceive call. The early returns keep the later checks from running once
                    // one event has been sent.
                    AdEventHub.getInstance(context.getApplicationContext()).sendEvent18(requestId, placementId);
                    return;
                }
                if (index == 2) {
                    AdEventHub.getInstance(context.getApplicationContext()).sendEvent20(requestId, placementId);
                    return;
                }
                if (index == 3) {
                    AdEventHub.getInstance(context.getApplicationContext()).removeAd(requestId, placementId);
                }
            } else {
                AdEventHub.getInstance(context.getApplicationContext()).sendEvent19(requestId, placementId);
            }
        }
    }
}
