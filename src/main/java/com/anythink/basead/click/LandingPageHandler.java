/*
 * Handles the outcome of an ad click reported through ClickCallback. A direct jump runs
 * AdActionHandler.handleAction at once; otherwise the ad's BaseConfig priority picks the path: 1
 * delays the action behind a CountdownTimer that pauses and resumes with activities, 3 posts a
 * ConfirmDialog on CommonEventBus, and other values do nothing. When the countdown finishes it
 * removes its lifecycle listener before acting and reports flow event 6 only if the action
 * succeeded.
 */
package com.anythink.basead.click;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.anythink.basead.ActivityLifecycleAdapter;
import com.anythink.basead.CountdownTimer;
import com.anythink.basead.model.ConfirmDialog;
import com.anythink.core.common.CommonEventBus;
import com.anythink.core.common.callback.ClickCallback;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdTrackingInfo;
import com.anythink.core.common.model.BaseConfig;
import com.anythink.core.common.report.ReportHelper;
import com.app.resources.StringResolver;

/**
 * 广告点击处理
 */
@SuppressWarnings("WeakerAccess")
public final class LandingPageHandler implements ClickCallback {

    /**
     * Holds the timer of the latest priority-1 click; lifecycle listeners read this field, so a
     * newer click swaps the timer that older listeners pause and resume.
     */
    public CountdownTimer countdown;
    public Context appContext;

    public LandingPageHandler() {
        // Later cast to Application for lifecycle registration, so this must be the application
        // context.
        appContext = SdkInitManager.getInstance().getContext();
    }

    @Override
    public final void onClickResult(final AdTrackingInfo adInfo, final String requestId, final String formAbstractId, boolean isDirectJump) {
        // Direct jumps skip the config, so they still act when BaseConfig is null.
        if (isDirectJump) {
            AdActionHandler.handleAction(appContext, adInfo);
            return;
        }
        BaseConfig baseConfig = adInfo.getBaseConfig();
        if (baseConfig == null) {
            return;
        }
        int priority = baseConfig.getPriority();
        // The waterfall mode value becomes the CountdownTimer duration.
        final int waterfallTimeout = baseConfig.getWaterfallMode();
        if (priority == 1) {
            // 倒计时在页面暂停时暂停、恢复时继续，结束后执行点击动作
            final ActivityLifecycleAdapter lifecycle = new ActivityLifecycleAdapter() {
                @Override
                public void onActivityPaused(Activity activity) {
                    super.onActivityPaused(activity);
                    // Guards callbacks that arrive before the timer below has been assigned.
                    if (countdown != null) {
                        countdown.pause();
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    super.onActivityResumed(activity);
                    if (countdown != null) {
                        countdown.resume();
                    }
                }
            };
            // Runs once the countdown completes; unregistering first stops pause and resume calls
            // reaching a finished timer.
            countdown = new CountdownTimer(waterfallTimeout, new Runnable() {
                @Override
                public void run() {
                    ((Application) appContext).unregisterActivityLifecycleCallbacks(lifecycle);
                    // Flow event 6 is sent only when handleAction returns true.
                    if (AdActionHandler.handleAction(appContext, adInfo)) {
                        ReportHelper.sendFlowEvent(requestId, adInfo.getUnitId(), formAbstractId, 6, null, 0L, 0L);
                    }
                }
            });
            // A failed cast or registration is reported as a message event carrying the session
            // key instead of being thrown to the caller.
            try {
                ((Application) appContext).registerActivityLifecycleCallbacks(lifecycle);
            } catch (Exception e) {
                ReportHelper.sendMessageEvent(StringResolver.resolve(""), StringResolver.resolve(""), SdkInitManager.getInstance().getSessionKey());
            }
        } else if (priority == 3) {
            // Priority 3 leaves the decision to a bus subscriber, which receives the ad, form id
            // and request id in the ConfirmDialog.
            CommonEventBus.getInstance().post(StringResolver.resolve(""), new ConfirmDialog(adInfo, formAbstractId, requestId));
        }
    }

}
