/*
 * Callback that LoadTask hands to the config fetch. A fetch error is wrapped, tagged with u(5) and
 * sent through BaseAdLoader.failWithError, with an optional debug log first. A successful config
 * is processed by a queued ResultTask. The second success path first resets the loader status when
 * the unit id changed, then queues FallbackResultTask.
 */
package com.anythink.core.common;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.c.e;
import com.anythink.core.common.b.f;
import com.anythink.core.common.e.d;
import com.anythink.core.common.j.a.a;
import com.anythink.core.common.util.g;
import com.app.resources.StringResolver;

import org.json.JSONObject;

public final class LoadCallback implements e.a {

    public final LoadTask loadTask;
    public final d adInfo;
    public final String uniqueId;
    public final Context context;
    /**
     * Unit id (J()) of the config cached before the fetch, or "" if there was none.
     */
    public final String unitId;

    public LoadCallback(LoadTask task,
                 d adInfo,
                 String uniqueId,
                 Context context,
                 String unitId) {
        this.loadTask = task;
        this.adInfo = adInfo;
        this.uniqueId = uniqueId;
        this.context = context;
        this.unitId = unitId;
    }

    @Override
    public final void a(AdError error) {
        String settingValue = ((f.h) null).g;
        LoadTask task = loadTask;
        String placement = task.placementId;
        String requestKeyText = g.d(task.requestKey);
        String errorTrace = error.printStackTrace();

        // Debug logging only runs when network log debug is on. Any failure while building it is
        // ignored.
        if (ATSDK.isNetworkLogDebug()) {
            try {
                JSONObject debugInfo = new JSONObject();
                debugInfo.put(StringResolver.resolve(""), ((f.h) null).t);
                debugInfo.put(StringResolver.resolve(""), settingValue);
                debugInfo.put(StringResolver.resolve(""), placement);
                debugInfo.put(StringResolver.resolve(""), requestKeyText);
                debugInfo.put(StringResolver.resolve(""), errorTrace);
                com.anythink.core.common.j.m.a(
                        StringResolver.resolve(""),
                        debugInfo.toString(),
                        TextUtils.equals(((f.h) null).g, settingValue)
                );
            } catch (Throwable ignore) {
            }
        }

        // The new error keeps the platform code and message from the fetch error.
        AdError realError = ErrorCode.getErrorCode(
                StringResolver.resolve(""),
                error.getPlatformCode(),
                error.getPlatformMSG()
        );
        adInfo.u(5);
        BaseAdLoader.failWithError(loadTask.loader, adInfo, realError, loadTask.config);
    }

    @Override
    public final void a(com.anythink.core.c.d config) {
        a.a().a(new ResultTask(this, config));
    }

    @Override
    public final void b(com.anythink.core.c.d config) {
        // A changed unit id means the cached result no longer belongs to this config, so the
        // cache-hit status is dropped.
        if (!TextUtils.equals(unitId, config.J())) {
            loadTask.loader.status = 0;
        }
        a.a().a(new FallbackResultTask(this, config));
    }
}
