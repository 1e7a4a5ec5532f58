package com.anythink.expressad.videocommon.cache;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.task.TaskCallback;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.foundation.util.PreferenceUtil;
import com.anythink.expressad.foundation.util.StringUtil;
import com.app.resources.StringResolver;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ResourceLoader {

    public static final String cacheKeyPrefix = StringResolver.resolve("");

    public static final String timeKeyPrefix = StringResolver.resolve("");

    private boolean initialized = false;

    private ResourceFileCache fileCache;

    private ResourceDiskCache diskCache;

    private static ResourceLoader instance;

    private ConcurrentMap<String, ResourceLoadTask> loaders;

    private CopyOnWriteArrayList<String> pendingUrls;

    private static final String logTag = StringResolver.resolve("");

    private ResourceLoader() {
        try {
            fileCache = ResourceFileCache.getInstance();
            diskCache = ResourceDiskCache.Holder.INSTANCE;
            pendingUrls = new CopyOnWriteArrayList<>();
            loaders = new ConcurrentHashMap<>();
        } catch (Throwable throwable) {
            Logger2.error(StringResolver.resolve(""), throwable.getMessage(), throwable);
        }
    }

    public static synchronized ResourceLoader getInstance() {
        if (instance == null) {
            instance = new ResourceLoader();
        }
        return instance;
    }

    public final String resolveUrl(String url) {
        try {
            if (!Patterns.WEB_URL.matcher(url).matches() && !URLUtil.isValidUrl(url)) {
                // not url
            } else {
                Uri imageUri = Uri.parse(url);
                String path = imageUri.getPath();
                if (!TextUtils.isEmpty(path)) {
                    String queryValue = imageUri.getQueryParameter(StringResolver.resolve(""));
                    if (!TextUtils.isEmpty(queryValue)) {
                        // marked url is returned unchanged
                    } else if (path.toLowerCase().endsWith(StringResolver.resolve(""))) {
                        if (fileCache != null) {
                            return fileCache.getCachedUrl(url);
                        }
                        return null;
                    } else if (diskCache != null) {
                        return diskCache.findCachedPath(url);
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return url;
    }

    private void loadResource(String url, Listener listener) {
        try {
            String fileUrl = fileCache.getCachedUrl(url);
            if (!TextUtils.isEmpty(fileUrl)) {
                if (listener != null) {
                    listener.onSuccess(url);
                }
            } else {
                // not cached yet, add load task
                if (loaders.containsKey(url)) {
                    ResourceLoadTask loader = loaders.get(url);
                    if (loader != null) {
                        loader.addListener(listener);
                    }
                } else {
                    ResourceLoadTask loader = new ResourceLoadTask(loaders, fileCache, listener, url);
                    loaders.put(url, loader);
                    ResourceDownloader.download(url, loader);
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(url, StringResolver.resolve(""));
            }
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    private void prepareResource(String url, ReadyListener listener) {
        try {
            String fileUrl = fileCache.getCachedUrl(url);
            if (!TextUtils.isEmpty(fileUrl)) {
                if (listener != null) {
                    listener.onSuccess(url);
                }
            } else {
                // not cached yet, add load task
                if (loaders.containsKey(url)) {
                    ResourceLoadTask loader = loaders.get(url);
                    if (loader != null) {
                        loader.addListener(listener);
                    }
                } else {
                    ResourceLoadTask loader = new ResourceLoadTask(loaders, fileCache, listener, url);
                    loaders.put(url, loader);
                    ResourceDownloader.download(url, loader);
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(url, StringResolver.resolve(""));
            }
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    private void loadWithoutListener(String url) {
        loadWithListener(url, null);
    }

    /** Starts caching the campaign's H5 resources: its end card page. */
    public final void preload(CampaignEx campaign) {
        if (campaign != null) {
            preload(campaign.getEndCardUrl());
        }
    }

    /** Starts caching a page with no one waiting for it. */
    public final void preload(String url) {
        if (!TextUtils.isEmpty(url)) {
            loadWithListener(url, null);
        }
    }

    public final void download(String url) {
        downloadAsync(url, null);
    }

    public final void download(String url, Listener listener) {
        downloadAsync(url, listener);
    }

    public final void loadWithListener(String url, Listener listener) {
        try {
            if (!Patterns.WEB_URL.matcher(url).matches() && !URLUtil.isValidUrl(url)) {
                // not url
            } else {
                Uri imageUri = Uri.parse(url);
                String path = imageUri.getPath();
                if (!TextUtils.isEmpty(path)) {
                    if (path.toLowerCase().endsWith(StringResolver.resolve(""))) {
                        loadResource(url, listener);
                        return;
                    }

                    downloadAsync(url, listener);
                    return;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (listener != null) {
            listener.onError(url, StringResolver.resolve(""));
        }
    }

    private static void onError(String error, String url) {
        try {
            Logger2.error(logTag, StringResolver.resolve("").concat(String.valueOf(error)));
            PreferenceUtil.putPref(AppContext.getInstance().getContext(), cacheKeyPrefix.concat(String.valueOf(url)), error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void writeTime(String url) {
        try {
            PreferenceUtil.putPref(AppContext.getInstance().getContext(), timeKeyPrefix.concat(String.valueOf(url)), System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static long readTime(String url) {
        try {
            Object time = PreferenceUtil.getPref(AppContext.getInstance().getContext(), timeKeyPrefix.concat(String.valueOf(url)), 0L);
            if (time != null && (time instanceof Long)) {
                return ((Long) time).longValue();
            }
            return 0L;
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    private static String readRecord(String url) {
        try {
            Object rec = PreferenceUtil.getPref(AppContext.getInstance().getContext(), cacheKeyPrefix.concat(String.valueOf(url)), "");
            if (rec != null && (rec instanceof String)) {
                String recStr = (String) rec;
                if (StringUtil.isNotEmpty(recStr)) {
                    return recStr;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String resolvePath(String url) {
        return diskCache != null ? diskCache.findCachedPath(url) : url;
    }

    private String getCachedPath(String url) {

        return fileCache != null ? fileCache.getCachedUrl(url) : null;
    }

    private void downloadAsync(final String url, final Listener listener) {
        try {
            Logger2.debug(logTag, StringResolver.resolve("").concat(String.valueOf(url)));
            if (pendingUrls.contains(url)) {
                return;
            }
            pendingUrls.add(url);
            TaskRunner.Holder.INSTANCE.execute(new TaskCallback() {
                @Override
                public final void runTask() {
                    HttpClient.getInstance().loadBytesFromUrl(url, new LoadCallback() {
                        @Override
                        public final void onSuccess(final byte[] loadedFile, final String imgurl) {
                            try {
                                // source file url
                                pendingUrls.remove(imgurl);
                                if (loadedFile == null || loadedFile.length <= 0) {
                                    return;
                                }
                                boolean saved = diskCache.saveBytes(imgurl, loadedFile);
                                if (saved) {
                                    if (listener != null) {
                                        listener.onSuccess(imgurl);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onError(imgurl, StringResolver.resolve(""));
                                    }
                                }
                            } catch (Exception e2) {
                                if (SdkConfig.DEBUG) {
                                    e2.printStackTrace();
                                }
                                if (listener != null) {
                                    listener.onError(imgurl, e2.getMessage());
                                }
                            }
                        }

                        @Override
                        public final void onFailure(String error) {
                            try {
                                pendingUrls.remove(url);
                                if (listener != null) {
                                    listener.onError(url, error);
                                }
                            } catch (Exception e) {
                                if (SdkConfig.DEBUG) {
                                    e.printStackTrace();
                                }
                                if (listener != null) {
                                    listener.onError(url, error);
                                }
                            }
                        }

                        @Override
                        public final void onStart() {
                        }
                    });
                }

                @Override
                public final void cancelTask() {

                }

                @Override
                public final void pauseTask() {

                }
            });
        } catch (Throwable e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    private void startDownload(final String url, final Listener listener) {

        downloadAsync(url, listener);
    }

    public interface LoadCallback {
        void onStart();

        void onFailure(String error);

        void onSuccess(byte[] loadedFile, String imgurl);
    }

    public interface Listener {
        void onSuccess(String url);

        void onError(String url, String error);
    }

    public abstract static class LoadListener implements ReadyListener {
        public abstract void onFailed(String url, String error);

        @Override
        public final void onError(String url, String error) {
            onFailed(url, error);
        }
    }

    public interface RetryListener extends Listener {
    }

    public interface ReadyListener extends Listener {
    }

}
