/*
 * Process-wide fan-out point for resource download results. ImageDownloadTask calls
 * notifyDownloaded or notifyFailed with the url. Each registered DownloadListener, such as a
 * PreloadTask while it waits, then receives that url. Listeners are kept in a copy-on-write list,
 * so notifications iterate without locking while tasks add or remove themselves.
 */
package com.anythink.basead.preload;

import com.anythink.basead.model.StringPair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PreloadManager {
    public static final String TAG = "c";
    private static PreloadManager instance;
    /**
     * Copy-on-write means a listener removed during a notification is still called by that
     * in-progress iteration, so callbacks must tolerate a late call.
     */
    private List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    private PreloadManager() {
    }

    public static synchronized PreloadManager getInstance() {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }

    public final synchronized void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    public final void notifyDownloaded(String key) {
        if (listeners != null) {
            // Every listener hears every url, not only the ones it asked for. Filtering is left to
            // the listener.
            for (DownloadListener l : listeners) {
                l.onDownloaded(key);
            }
        }
    }

    public final void notifyFailed(String key, StringPair pair) {
        if (listeners != null) {
            for (DownloadListener l : listeners) {
                l.onFailed(key, pair);
            }
        }
    }

    public final synchronized void removeListener(DownloadListener listener) {
        int index = -1;
        int sz = listeners.size();
        // Matches by identity, not equals, and removes only the first match. A listener added
        // twice therefore needs two removals.
        for (int i = 0; i < sz; i++) {
            if (listener == listeners.get(i)) {
                index = i;
                break;
            }
        }
        if (index != -1)
            listeners.remove(index);
    }

    public interface DownloadListener {
        void onDownloaded(String key);

        void onFailed(String key, StringPair pair);
    }
}
