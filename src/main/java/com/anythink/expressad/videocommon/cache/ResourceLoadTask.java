package com.anythink.expressad.videocommon.cache;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** One zip resource being loaded: saves the bytes in the file cache and tells every waiting listener. */
public final class ResourceLoadTask implements ResourceLoader.LoadCallback {

    private final ConcurrentMap<String, ResourceLoadTask> loaders;
    private final ResourceFileCache fileCache;
    private final String url;
    private final CopyOnWriteArrayList<ResourceLoader.Listener> listeners = new CopyOnWriteArrayList<>();

    public ResourceLoadTask(ConcurrentMap<String, ResourceLoadTask> loaders, ResourceFileCache fileCache,
                            ResourceLoader.Listener listener, String url) {
        this.loaders = loaders;
        this.fileCache = fileCache;
        this.url = url;
        addListener(listener);
    }

    public final void addListener(ResourceLoader.Listener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFailure(String error) {
        loaders.remove(url);
        for (ResourceLoader.Listener listener : listeners) {
            listener.onError(url, error);
        }
    }

    @Override
    public final void onSuccess(byte[] loadedFile, String loadedUrl) {
        String error = fileCache.saveResource(url, loadedFile);
        if (!TextUtils.isEmpty(error) || loadedFile == null || loadedFile.length == 0) {
            onFailure(TextUtils.isEmpty(error) ? "empty resource" : error);
            return;
        }
        loaders.remove(url);
        for (ResourceLoader.Listener listener : listeners) {
            listener.onSuccess(url);
        }
    }
}
