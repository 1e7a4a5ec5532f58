/*
 * Keeps a store of offline web resource entries up to date for ads, through one process-wide
 * instance. preloadFromAd copies fields from the ad's z() object into a builder and passes them,
 * with a site id, to a(info, siteId). That method checks them and runs the update on a pooled
 * background thread. There the synchronized six-argument a either saves the given fields or, when
 * a field is empty and no entry exists, fetches them as JSON with a blocking request. Each save is
 * followed by e(), which trims the store, and cancelAll stops tracked requests and blocks new
 * fetches until setDisabled(false).
 */
package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.adnet.request.i;
import com.bytedance.sdk.adnet.request.j;
import com.bytedance.sdk.openadsdk.core.model.CacheEntry;
import com.bytedance.sdk.openadsdk.core.g_2;
import com.bytedance.sdk.openadsdk.core.n;
import com.bytedance.sdk.openadsdk.executor.ThreadPoolManager;
import com.bytedance.sdk.openadsdk.executor.g;
import com.bytedance.sdk.openadsdk.resource.NetworkManager;
import com.bytedance.sdk.openadsdk.utils.UrlBuilder;
import com.bytedance.sdk.openadsdk.utils.af;
import com.bytedance.sdk.openadsdk.utils.q;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 预缓存管理
 */
public class PreloadManager {

    /**
     * Lazily created singleton; volatile so that the double-checked lock in getInstance publishes
     * a fully built instance.
     */
    private static volatile PreloadManager a_4;

    /**
     * Set to false by d() at construction and in reset(), and again after each trim in e().
     */
    private AtomicBoolean b_3;
    /**
     * Requests and futures started with store set to true, kept so that cancelAll can cancel them;
     * copy-on-write lists let cancelAll iterate while background tasks add to them.
     */
    private CopyOnWriteArrayList<j> d_3;
    private CopyOnWriteArrayList<i> e_3;
    /**
     * When true, the blocking fetch returns null at once; set by cancelAll and by setDisabled.
     */
    private AtomicBoolean c_3 = new AtomicBoolean(false);

    private PreloadManager() {
        d_3 = new CopyOnWriteArrayList<>();
        e_3 = new CopyOnWriteArrayList<>();
        d();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static PreloadManager getInstance() {
        if (a_4 == null) {
            synchronized (PreloadManager.class) {
                if (a_4 == null) {
                    a_4 = new PreloadManager();
                }
            }
        }
        return a_4;
    }

    /**
     * 发起同步请求
     */
    private JSONObject a(final String url, final boolean store) {
        if (c_3.get()) {
            return null;
        }
        // The future is passed into the request, and building the request on the network queue
        // starts it; future.b() below then reads its outcome synchronously, so responses are not
        // sent to the main thread.
        final i<String> future = i.a();
        final j request = new j(0, UrlBuilder.buildUrl(url), future);
        request.setResponseOnMain(false).setShouldCache(false).build(NetworkManager.getInstance().getRequestQueue());
        // Only tracked requests can be stopped by cancelAll, and the lists are emptied only there.
        if (store) {
            d_3.add(request);
            e_3.add(future);
        }
        try {
            com.bytedance.sdk.adnet.core.m response = future.b();//开启同步请求
            // A result counts only when the response reports success and carries a body; a body
            // that is not valid JSON throws, is printed, and gives null like any other failure.
            if (response != null && response.a() && response.a != null) {
                return new JSONObject((String) response.a);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存或者更新缓存
     */
    public static void a(PreloadManager preloadManager, String pageUrlBase64Encoded, String childPageUrl, String version, String resourceZipUrl, String resourcePackageId, String storageKey) {
        preloadManager.a(pageUrlBase64Encoded, childPageUrl, version, resourceZipUrl, resourcePackageId, storageKey);
    }

    /**
     * 从网络下载资源 解析资源到本地
     */
    private void a(String childPageUrl, String storageKey, String pageUrlBase64Encoded) {
        // No child page URL means there is nothing to fetch, so nothing is saved.
        if (TextUtils.isEmpty(childPageUrl)) {
            return;
        }
        // Waits on this worker thread for the JSON; a null result leaves the store unchanged.
        JSONObject jsonObject = a(childPageUrl, true);
        if (jsonObject != null) {
            final String version = jsonObject.optString(StringResolver.resolve(""));
            final String resourceZipUrl = jsonObject.optString(StringResolver.resolve(""));
            final String resourcePackageId = jsonObject.optString(StringResolver.resolve(""));
            // All three fields must be non-empty, or the entry is not saved.
            if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(resourceZipUrl)
                    && !TextUtils.isEmpty(resourcePackageId)) {
                CacheEntry ce = new CacheEntry()
                        .a(storageKey)
                        .b(pageUrlBase64Encoded)
                        .c(version)
                        .d(childPageUrl)
                        .e(resourcePackageId)
                        .f(resourceZipUrl)
                        .a(System.currentTimeMillis());//插入数据存入的时间
                // The save is followed by a trim so that the store stays within its size limit.
                WebCacheStore.getInstance().save(ce);
                e();
                // When the offline config reports a newer version for the zip URL, the preloader
                // is told to reload.
                if (OfflineConfigStore.isVersionNewer(resourceZipUrl)) {
                    ce.f(resourceZipUrl);
                    WebResourcePreloader.getInstance().load(true);
                }
            }
        }
    }

    /**
     * 新的版本依次进行存储与更新
     */
    private synchronized void a(String pageUrlBase64Encoded, String childPageUrl, String version, String resourceZipUrl, String resourcePackageId, String storageKey) {
        // Records whether a save path ran; only then may the preloader reload below.
        boolean afterSave = false;
        // Looks up an existing entry by the first argument, checking memory first and then the
        // database.
        CacheEntry ce = getAdInfo(pageUrlBase64Encoded);
        if (ce != null) {
            // An existing entry is overwritten only when both fields are present; otherwise
            // nothing is saved and no reload follows.
            if (!TextUtils.isEmpty(resourceZipUrl) && !TextUtils.isEmpty(version)) {
                b(storageKey, pageUrlBase64Encoded, version, childPageUrl, resourceZipUrl, resourcePackageId);
                afterSave = true;
            }
        } else {//新的本地不存在
            // With no local entry and a missing field, the data is fetched over the network
            // instead; afterSave is set even if that fetch saves nothing.
            if (TextUtils.isEmpty(resourceZipUrl) || TextUtils.isEmpty(version)) {
                a(childPageUrl, storageKey, pageUrlBase64Encoded);//从 网络/连接 下载资源并且插入数据库
                afterSave = true;
            } else {
                b(storageKey, pageUrlBase64Encoded, version, childPageUrl, resourceZipUrl, resourcePackageId);
                afterSave = true;
            }
        }
        // Reloads when the cache is disabled or a newer package exists, but only after a save path
        // ran. For example, an existing entry with an empty version skips saving, so there is no
        // reload even when newer is true.
        final boolean newer = OfflineConfigStore.isVersionNewer(resourcePackageId);
        if ((!WebResourceCache.isCacheEnabled() || newer) && afterSave) {
            //缓存未启用或离线配置有新版本时重新加载
            WebResourcePreloader.getInstance().load(true);
        }
    }

    /**
     * 子网页信息保存到数据库
     */
    private void b(String storageKey, String pageUrlBase64Encoded, String version, String childPageUrl, String resourceZipUrl, String resourcePackageId) {
        // Stamps the entry with the current time, which e() later uses to find the oldest rows.
        CacheEntry ce = new CacheEntry()
                .a(storageKey)
                .b(pageUrlBase64Encoded)
                .c(version)
                .d(childPageUrl)
                .e(resourceZipUrl)
                .f(resourcePackageId)
                .a(System.currentTimeMillis());
        WebCacheStore.getInstance().save(ce);
        e();
    }

    private void d() {
        b_3 = new AtomicBoolean(false);
    }

    /**
     * 控制缓存资源的大小
     */
    private void e() {
        // With no settings object there is no limit to enforce, so the store is left as it is.
        if (n.h() == null) {
            return;
        }
        // A limit of zero or below falls back to 100 entries.
        int maxSize = n.h().b();
        if (maxSize <= 0) {
            maxSize = 100;
        }
        List<CacheEntry> entries = WebCacheStore.getInstance().b();
        String simpleCache = StringResolver.resolve("") + entries.size();
        q.e(StringResolver.resolve(""), simpleCache);
        // Nothing is trimmed until the count goes over the limit.
        if (entries.isEmpty() || maxSize >= entries.size()) {
            String breakCache = StringResolver.resolve("") + maxSize + StringResolver.resolve("") + entries.size();
            q.b(StringResolver.resolve(""), breakCache);
            return;
        }
        // 按存入时间排序，删除最早的记录
        Map<Long, CacheEntry> map = new TreeMap<>();
        // The TreeMap orders entries by saved time, oldest first. Entries that share a time keep
        // only the last one read, so fewer rows may be picked.
        for (CacheEntry ce : entries) {
            map.put(ce.g(), ce);
        }

        Set<String> removeSet = new HashSet<>();
        int count = 0;
        // Trims down to three quarters of the limit, not just back to it. For example, a limit of
        // 100 with 130 entries gives (int)(130 - 75) = 55 removals, leaving 75.
        int removeNum = (int) (entries.size() - maxSize * 0.75f);
        for (Map.Entry<Long, CacheEntry> entry : map.entrySet()) {
            if (entry == null) {
                continue;
            }
            if (count < removeNum) {
                count++;
                CacheEntry ce = entry.getValue();
                if (ce == null) {
                    continue;
                }
                // Rows are removed by the same b() key that save stores them under.
                removeSet.add(ce.b());
            } else {
                break;
            }
        }
        a(removeSet);
        b_3.set(false);
    }

    private void f() {
        if (d_3 != null) {
            d_3.clear();
        }
        if (e_3 != null) {
            e_3.clear();
        }
    }

    /**
     * 查询本地该URL是否存在
     */
    public CacheEntry getAdInfo(String url) {
        // Empty input returns null without touching the store.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return WebCacheStore.getInstance().a(url);
    }

    public void preloadFromAd(com.bytedance.sdk.openadsdk.core.d.i adInfo) {
        if (adInfo == null || adInfo.z() == null) {
            return;
        }
        String storageKey = adInfo.z().b();
        String id = adInfo.z().d();
        String version = adInfo.z().c();
        String urlBase64Encoded = adInfo.z().e();
        String resourcePackageId = adInfo.z().a();
        // The site id is af.d applied to the ad's S(); the other fields come from its z() object.
        int siteId = af.d(adInfo.S());
        // The int site id becomes text here, so it is never empty, and the fallback in the next
        // method does not apply on this path.
        a(com.bytedance.sdk.openadsdk.core.g.f.a().a(storageKey).b(version).c(id).d(urlBase64Encoded).e(resourcePackageId), siteId + "");
    }

    /**
     * 预加载更新数据库
     */
    public void a(com.bytedance.sdk.openadsdk.core.g.f info, String siteId) {
        if (info == null) {
            q.e(StringResolver.resolve(""), StringResolver.resolve(""));
            return;
        }
        final String key = info.a;
        final String version = info.c;
        final String url = info.b;
        final String pageUrlBase64Encoded = info.d;
        final String resourcePackageId = info.e;
        // Callers that pass an empty site id fall back to g_2.b().d() as the storage key.
        final String storageKey = TextUtils.isEmpty(siteId) ? g_2.b().d() : siteId;
        // Without a key there is nothing to look up, so the call is logged and dropped.
        if (TextUtils.isEmpty(key)) {
            q.e(StringResolver.resolve(""), StringResolver.resolve(""));
            return;
        }
        // The work, including any blocking fetch, runs on a pooled thread at priority 10, so this
        // method returns at once; the synchronized target handles one update at a time.
        ThreadPoolManager.executeCachedWithPriority(new g(StringResolver.resolve("")) {
            @Override
            public void run() {
                PreloadManager.a(PreloadManager.this, key, version, url, pageUrlBase64Encoded, resourcePackageId, storageKey);
            }
        }, 10);
    }

    /**
     * 根据 URL 删除缓存
     */
    public void a(Set<String> removeSet) {
        // Any failure in the store is caught and its message logged, so a failed delete never
        // reaches the trimming caller.
        try {
            WebCacheStore.getInstance().a(removeSet);
        } catch (final Throwable e) {
            String exception = e.getMessage();
            q.b(StringResolver.resolve(""), exception);
        }
    }

    /**
     * After cancelAll, this must be called with false before fetches run again.
     */
    public void setDisabled(boolean disabled) {
        c_3.set(disabled);
    }

    /**
     * 通过 key 查询相关 URL 数据
     */
    public Set<String> getUrlsByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return WebCacheStore.getInstance().b(key);
    }


    /**
     * Only recreates the flag that d() sets; the tracked requests and the disabled flag are
     * unchanged.
     */
    public void reset() {
        d();
    }

    public void cancelAll() {
        // Set first, so that fetches which check the flag later return null.
        c_3.set(true);
        if (e_3 != null && e_3.size() > 0) {
            for (i<?> future : e_3) {
                if (future != null) {
                    try {
                        if (!future.isDone() || !future.isCancelled()) {
                            future.cancel(true);
                        }
                    } catch (final Throwable ignore) {
                    }
                }
            }
        }
        if (d_3 != null && d_3.size() > 0) {
            for (j request : d_3) {
                if (request != null) {
                    request.cancel();
                }
            }
        }
        // Drops the tracked lists after cancelling, so later cancelAll calls skip these requests.
        f();
    }
}
