/*
 * Runnable that LoadCallback queues when the config fetch succeeds. It runs under the loader's
 * lock. It sets the cache window from the config's H(), updates adInfo with the config and checks
 * that the config's M() matches the load's request key. A mismatch fails the load and clears
 * loading. A match runs BaseAdLoader.runLoad with the id that LoadTask generated.
 */
package com.anythink.core.common;

import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.c.d;
import com.anythink.core.common.config.i;
import com.anythink.core.common.report.c;
import com.anythink.core.common.util.g;
import com.app.resources.StringResolver;

public final class ResultTask implements Runnable {
    public final LoadCallback callback;
    public final d placementConfig;

    public ResultTask(LoadCallback callback, d placementConfig) {
        this.callback = callback;
        this.placementConfig = placementConfig;
    }

    @Override
    public final void run() {
        synchronized (callback.loadTask.loader) {

            BaseAdLoader.setCacheDuration(
                    callback.loadTask.loader,
                    placementConfig.H()
            );

            com.anythink.core.common.j.p.a(callback.adInfo, placementConfig);

            String fromConfigRequestId = String.valueOf(placementConfig.M());
            String formAdLoader = callback.loadTask.requestKey;

            // Example: M() = 5 and a request key of "5" proceed. A request key of "6" fails.
            boolean equals = TextUtils.equals(fromConfigRequestId, formAdLoader);

            if (!equals) {
                AdError error = ErrorCode.getErrorCode(
                        StringResolver.resolve(""),
                        "",
                        new StringBuilder(StringResolver.resolve(""))
                                .append(g.d(callback.loadTask.requestKey))
                                .append(StringResolver.resolve(""))
                                .append(g.d(String.valueOf(placementConfig.M())))
                                .toString()
                );

                // The error is delivered through a posted ErrorTask, while the failure report is
                // sent directly.
                i.a().a(new ErrorTask(this, error));

                callback.adInfo.a(false);
                c.a(callback.adInfo, error);

                callback.loadTask.loader.loading = false;
                return;
            }

            LoadTask loadTask = callback.loadTask;
            // uniqueId, the id generated in LoadTask, becomes the request id under which the
            // holder is registered.
            BaseAdLoader.runLoad(
                    loadTask.loader,
                    callback.context,
                    loadTask.placementId,
                    callback.uniqueId,
                    placementConfig,
                    callback.adInfo,
                    loadTask.config
            );
        }
    }
}
