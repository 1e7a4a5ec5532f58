package com.applovin.impl.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's own broadcasts: receivers register for actions and get each intent sent with its extras.
 */
public class AppLovinBroadcastManager {
    private final Context a;
    private final CopyOnWriteArrayList<Object[]> b = new CopyOnWriteArrayList<>();

    public AppLovinBroadcastManager(Context context) {
        this.a = context;
    }

    public void registerReceiver(Receiver receiver, IntentFilter filter) {
        b.add(new Object[]{receiver, filter});
    }

    public void unregisterReceiver(Receiver receiver) {
        for (Object[] entry : b) {
            if (entry[0] == receiver) b.remove(entry);
        }
    }

    /**
     * Hands the intent to each receiver whose filter matches its action.
     */
    public void sendBroadcast(Intent intent, Map<String, Object> extras) {
        for (Object[] entry : b) {
            if (((IntentFilter) entry[1]).hasAction(intent.getAction())) {
                ((Receiver) entry[0]).onReceive(a, intent, extras);
            }
        }
    }

    public interface Receiver {
        void onReceive(Context context, Intent intent, Map<String, Object> extras);
    }
}
