/*
 * Keeps one process-wide map from string keys to Callback objects, so that code holding only a key
 * can reach the listener registered under it. The single instance is created lazily through the
 * nested holder class. Callers register with setListener, fetch with getListener and call
 * removeListener when done, because entries stay otherwise. The map is a plain HashMap with no
 * synchronization.
 */
package com.anythink.basead.callback;

import com.anythink.basead.model.f;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {
    public static final String TAG = "b";
    /**
     * Starts with capacity 2; setting a key that already exists replaces the earlier listener.
     */
    private Map<String, Callback> listeners = new HashMap<>(2);

    private CallbackRegistry() {

    }

    public static final class CallbackHolder {
        private static final CallbackRegistry INSTANCE = new CallbackRegistry();

        private CallbackHolder() {

        }

        public static CallbackRegistry getInstance() {
            return CallbackHolder.INSTANCE;
        }
    }

    public static CallbackRegistry getInstance() {
        return CallbackHolder.getInstance();
    }


    public final Callback getListener(String cacheKey) {
        return listeners.get(cacheKey);
    }

    public final void setListener(String cacheKey, Callback listener) {
        listeners.put(cacheKey, listener);
    }

    public final void removeListener(String cacheKey) {
        listeners.remove(cacheKey);
    }


    /**
     * Event set for one ad display; VideoAd registers one anonymous instance per show and removes
     * it in onClosed.
     */
    public interface Callback extends Serializable {

        void onFailed(f adError);

        void onShow();

        void onClick();

        void onClosed();

        void onPlayStart();

        void onPlayEnd();

        void onPlayEvent();

        // 是否成功deeplink
        void onDeeplink(boolean isSucc);
    }
}
