package com.anythink.basead.click;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.anythink.basead.model.ClickParams;
import com.anythink.basead.entity.ClickResult;
import com.anythink.basead.model.EventMessage;
import com.anythink.basead.entity.LandingPageParams;
import com.anythink.basead.ui.web.WebLandPageActivity;
import com.anythink.core.api.IExHandler;
import com.anythink.core.common.StatusManager;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdInfo2;
import com.anythink.core.common.model.AdInfo3;
import com.anythink.core.common.model.BaseConfig;
import com.anythink.core.common.model.NetworkInfo2;
import com.anythink.core.common.model.NetworkResultB;
import com.anythink.core.common.model.PlacementConfig;
import com.anythink.core.common.model.TrackingConfig;
import com.anythink.core.common.util.DeviceUtils;
import com.app.resources.StringResolver;

import java.net.HttpURLConnection;
import java.net.URL;

public final class ClickHandler {

    private final String TAG = ClickHandler.class.getSimpleName();

    public static final int TYPE_JUMP = 1;
    public static final int TYPE_WEB = 2;
    public static final int TYPE_BROWSER = 3;
    public static final int TYPE_DOWNLOAD = 4;

    public static final int ACTION_NONE = 0;
    public static final int ACTION_OPEN = 1;

    private final int STATE_NONE = 0;
    private final int STATE_FIRST = 1;
    private final int STATE_SECOND = 2;

    private final int MAX_REDIRECTS = 10;

    public AdInfo3 offer;
    public NetworkInfo2 request;
    public Context context2;
    public ClickListener listener;
    public boolean isDirectLinkEnabled;
    public boolean isClicking;
    public boolean isCancelled;

    public interface ClickListener {

        void onStart();

        void onLoadingChanged(boolean show);

        void onFinish();
    }

    public ClickHandler(Context context, NetworkInfo2 networkInfo2, AdInfo3 adInfo) {
        offer = adInfo;
        request = networkInfo2;
        context2 = context.getApplicationContext();
        BaseConfig config = networkInfo2.config;
        if (adInfo instanceof AdInfo2) {
            isDirectLinkEnabled = config instanceof TrackingConfig && ((TrackingConfig) config).getPlacement() == 1;
        } else if (adInfo instanceof PlacementConfig) {
            isDirectLinkEnabled = ((PlacementConfig) adInfo).getRetryCount() == 1;
        }
        offer.setPlacementId(networkInfo2.placementId);
    }

    private String resolveRedirectUrl(String url) {
        String loc = url;
        boolean redirected = false;
        for (int i = 0; i < MAX_REDIRECTS; i++) {
            HttpURLConnection c = null;
            try {
                URL u = new URL(loc);
                c = (HttpURLConnection) u.openConnection();
                c.setRequestMethod(StringResolver.resolve(""));
                c.setInstanceFollowRedirects(false);
                BaseConfig config = request.config;
                if (config != null && AdActionHandler.isEnabled(9, config)) {
                    String UA = com.anythink.core.common.util.DeviceInfo.getUserAgentInfo();
                    if (!TextUtils.isEmpty(UA)) {
                        c.addRequestProperty(StringResolver.resolve(""), UA);
                    }
                }
                c.setConnectTimeout(30000);
                c.connect();
                int code = c.getResponseCode();
                if (code == HttpURLConnection.HTTP_MOVED_TEMP || code == HttpURLConnection.HTTP_MOVED_PERM || code == 307) {
                    loc = c.getHeaderField(StringResolver.resolve(""));
                    // Plain web redirects are followed; any other location ends the chain
                    if (!UrlOpener.isAdHost(loc) && !loc.contains(StringResolver.resolve(""))
                            && loc.startsWith(StringResolver.resolve(""))) {
                        continue;
                    }
                    redirected = true;
                }
                if (!redirected && code != HttpURLConnection.HTTP_OK) {
                    com.anythink.core.common.report.ReportHelper.sendFullEvent(request.reportKey, offer.getRequestId(), offer.getPlacementId(), url, loc, String.valueOf(code), "");
                    return "";
                }
                return loc;
            } catch (Exception e) {
                com.anythink.core.common.report.ReportHelper.sendFullEvent(request.reportKey, offer.getRequestId(), offer.getPlacementId(), url, loc, "", e.getMessage());
                return "";
            } finally {
                if (c != null) {
                    c.disconnect();
                }
            }
        }
        return "";
    }

    private void handleClick(int behaviorId, EventMessage message) {
        String targetUrl = "";
        String clickUrl = (offer.getClickUrl() != null) ? offer.getClickUrl() : "";
        String placeIdMacro = StringResolver.resolve("");
        String req = request.placementId != null ? request.placementId : "";
        long now = System.currentTimeMillis();
        String targetUrl2 = TrackingUrlUtils.replaceAllMacros(clickUrl.replaceAll(placeIdMacro, req), message, now);
        ClickResult result;
        if (isSpecialType() && offer.getClickType() == TYPE_DOWNLOAD) {
            result = new ClickResult("", "", "");
        } else {
            result = new ClickResult(targetUrl2, "", "");
        }

        cacheResult(result);

        int type = offer.getClickType();
        switch (type) {
            case TYPE_WEB:
            case TYPE_BROWSER:
                if (isSpecialType() && !TextUtils.isEmpty(offer.getFallbackUrl())) {
                    targetUrl = resolveRedirectUrl(targetUrl2);
                    String fbUrl = com.anythink.basead.parse.http.AdHttpFetcher.getQueryParameter2(targetUrl);
                    result.finalUrl = targetUrl;
                    result.queryValue = fbUrl;
                    cacheResult(result);
                }
                if (!TextUtils.isEmpty(targetUrl)) {
                    jumpToTarget(targetUrl, behaviorId, message);
                } else {
                    jumpToTarget(result.clickUrl, behaviorId, message);
                }
                break;
            case TYPE_DOWNLOAD:
                if (isSpecialType() && TextUtils.isEmpty(result.clickUrl)) {
                    ClickResult res = com.anythink.basead.parse.http.AdHttpFetcher.request(request, offer, targetUrl2);
                    if (res != null) {
                        result.clickUrl = res.clickUrl;
                        result.queryValue = res.queryValue;
                    }
                }
                targetUrl = resolveRedirectUrl(result.clickUrl);
                result.finalUrl = targetUrl;
                cacheResult(result);
                if (TextUtils.isEmpty(targetUrl)) {
                    targetUrl = result.clickUrl;
                } else {
                    message.resolved = true;
                }
                jumpToTarget(targetUrl, behaviorId, message);
                break;
            case TYPE_JUMP:
                boolean jumped = true;
                if (targetUrl2.startsWith(StringResolver.resolve(""))) {
                    if (isDirectLinkEnabled && !TextUtils.isEmpty(offer.getTargetUrl())) {
                        jumpToTarget(offer.getTargetUrl(), behaviorId, message);
                        jumped = false;
                    }
                    targetUrl = resolveRedirectUrl(targetUrl2);
                    if (jumped) {
                        if (!TextUtils.isEmpty(targetUrl)) {
                            jumpToTarget(targetUrl, behaviorId, message);
                        } else {
                            jumpToTarget(result.clickUrl, behaviorId, message);
                        }
                    }
                } else {
                    jumpToTarget(targetUrl2, behaviorId, message);
                }
                break;
            default:
                jumpToTarget(result.clickUrl, behaviorId, message);
                break;
        }
    }

    private void cacheResult(ClickResult result) {
        ClickResultCache.getInstance().putResult(offer.getPlacementId(), offer.getRequestId(), result);
    }

    private void jumpToTarget(String url, int state, EventMessage message) {
        if (state == STATE_FIRST) {
            return;
        }
        if (isCancelled) {
            isClicking = false;
            if (!TextUtils.isEmpty(offer.getDeepLinkUrl()) || !TextUtils.isEmpty(offer.getFallbackUrl())) {
                if (listener != null) {
                    listener.onLoadingChanged(false);
                }
            }
            AdActionHandler.track(9, offer, message);
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        if (state == STATE_NONE && tryOpenFallbackUrl(message)) {
            return;
        }
        if (!TextUtils.isEmpty(offer.getDeepLinkUrl()) || !TextUtils.isEmpty(offer.getFallbackUrl())) {
            if (listener != null) {
                listener.onLoadingChanged(false);
            }
        }
        if (!TextUtils.isEmpty(offer.getDirectUrl())) {
            boolean open = launchApp(context2, offer.getDirectUrl());
            message.clickParams = new ClickParams();
            ClickResult result = unregisterReceiver();
            message.clickParams.url = result != null ? result.queryValue : "";
            if (message.stats != null) {
                message.stats.downloadType = open ? 5 : message.stats.downloadType;
            }
            if (open) {
                AdActionHandler.track(9, offer, message);
                AdActionHandler.track(25, offer, message);
                isClicking = false;
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            AdActionHandler.track(26, offer, message);
        }
        if (message.stats != null && offer.getClickType() == TYPE_DOWNLOAD) {
            if (message.resolved) {
                IExHandler ex = SdkInitManager.getInstance().createExHandler();
                message.stats.downloadType = ex != null ? ex.checkDownloadType(offer, request) : message.stats.downloadType;
            } else {
                message.stats.downloadType = 3;
            }
        }
        AdActionHandler.track(9, offer, message);
        if (TextUtils.isEmpty(url)) {
            url = offer.getTargetUrl();
        }
        if (TextUtils.isEmpty(url)) {
            Log.e(StringResolver.resolve(""), StringResolver.resolve(""));
            SdkInitManager.getInstance().runOnMain(new Runnable() {
                @Override
                public final void run() {
                    try {
                        if (TextUtils.isEmpty(ClickHandler.this.offer.getClickUrl())) {
                            Context ctx = ClickHandler.this.context2;
                            Toast.makeText(ctx,
                                    DeviceUtils.getResourceId(ctx, StringResolver.resolve(""), StringResolver.resolve("")),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Context ctx = ClickHandler.this.context2;
                        Toast.makeText(ctx,
                                DeviceUtils.getResourceId(ctx, StringResolver.resolve(""), StringResolver.resolve("")),
                                Toast.LENGTH_SHORT).show();
                    } catch (Throwable e) {
                    }
                }
            });
            isClicking = false;
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        switch (offer.getClickType()) {
            case TYPE_WEB: {
                com.anythink.core.common.util.UrlOpener.openUrl(context2, url);
                break;
            }
            case TYPE_BROWSER: {
                LandingPageParams params = new LandingPageParams();
                params.offer = offer;
                params.request = request;
                params.url = url;
                com.anythink.basead.ui.web.WebLandPageActivity.start(context2, params);
                break;
            }
            case TYPE_DOWNLOAD:
                openLink(url, message);
                break;
        case TYPE_JUMP: {
            boolean external = true;
            if (url == null || url.startsWith(StringResolver.resolve(""))) {
                external = false;
            }
            boolean canOpen = UrlOpener.openUri(context2, url, external);
            if (canOpen || external) {
                break;
            }
            if (request.config.getShowCountLimit() != 2) {
                com.anythink.core.common.util.UrlOpener.openUrl(context2, url);
            } else {
                LandingPageParams params = new LandingPageParams();
                params.offer = offer;
                params.request = request;
                params.url = url;
                com.anythink.basead.ui.web.WebLandPageActivity.start(context2, params);
            }
            break;
        }
        default: {
            if (request.config.getShowCountLimit() != 2) {
                com.anythink.core.common.util.UrlOpener.openUrl(context2, url);
            } else {
                LandingPageParams params = new LandingPageParams();
                params.offer = offer;
                params.request = request;
                params.url = url;
                com.anythink.basead.ui.web.WebLandPageActivity.start(context2, params);
            }
            break;
        }
        }
        isClicking = false;
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void openLink(String url, EventMessage message) {
        if (message.resolved) {
            if (!TextUtils.isEmpty(url)) {
                if (!AdActionHandler.openLanding(context2, request, offer, unregisterReceiver(), url, new LandingPageHandler())) {
                    com.anythink.core.common.util.UrlOpener.openUrl(context2, url);
                }
            } else {
                com.anythink.core.common.util.UrlOpener.openUrl(context2, url);
            }
        } else {
            com.anythink.core.common.util.UrlOpener.openUrl(context2, url);
        }
    }

    public static boolean launchApp(Context ctx, String packageName) {
        try {
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private ClickResult unregisterReceiver() {
        return ClickResultCache.getInstance().getResult(offer.getPlacementId(), offer.getRequestId());
    }

    private boolean isSpecialType() {
        return offer.getFormat() == 42 || (offer instanceof NetworkResultB && ((NetworkResultB) offer).getCode() == 42);
    }

    public final void registerReceiver() {
        listener = null;
    }

    private void markCancelled() {
        isCancelled = true;
    }

    public final void setListener(ClickListener l) {
        listener = l;
    }

    public final void click(EventMessage message) {
        if (!isClicking) {
            com.anythink.core.common.util.thread.TaskExecutor.getInstance().execute(new ClickTask(message));
        }
    }

    public static boolean tryDeepLink(ClickHandler handler, EventMessage message) {
        return handler.tryOpenDeepLink(message);
    }

    public static boolean tryOpenTarget(ClickHandler handler, EventMessage message) {
        return handler.tryOpenFallbackUrl(message);
    }

    private boolean tryOpenDeepLink(EventMessage message) {
        message.clickParams = new ClickParams();
        ClickResult result = unregisterReceiver();
        message.clickParams.url = result != null ? result.queryValue : "";
        if (!TextUtils.isEmpty(offer.getDeepLinkUrl())) {
            String clickUrl = offer.getDeepLinkUrl();
            String req = request.placementId != null ? request.placementId : "";
            String targetUrl = clickUrl.replaceAll(StringResolver.resolve(""), req);
            boolean app = UrlOpener.openUri(context2, targetUrl, false);
            if (app) {
                if (message.stats != null) {
                    message.stats.opened = true;
                }
                AdActionHandler.track(9, offer, message);
                com.anythink.core.common.report.ReportHelper.sendSimpleEvent(request.reportKey, offer.getRequestId(), offer.getPlacementId(), targetUrl, StringResolver.resolve(""), 1);
                isClicking = false;
                if (listener != null) {
                    listener.onFinish();
                    listener.onLoadingChanged(true);
                }
                return true;
            } else {
                com.anythink.core.common.report.ReportHelper.sendSimpleEvent(request.reportKey, offer.getRequestId(), offer.getPlacementId(), targetUrl, StringResolver.resolve(""), 1);
            }
        }
        return false;
    }

    private boolean tryOpenFallbackUrl(EventMessage message) {
        message.clickParams = new ClickParams();
        ClickResult result = unregisterReceiver();
        message.clickParams.url = result != null ? result.queryValue : "";
        AdActionHandler.track(23, offer, message);
        if (!TextUtils.isEmpty(offer.getFallbackUrl())) {
            String clickUrl = offer.getFallbackUrl();
            String req = request.placementId != null ? request.placementId : "";
            String targetUrl = clickUrl.replaceAll(StringResolver.resolve(""), req);
            StatusManager.getInstance().addListener(offer);
            boolean app = UrlOpener.openUri(context2, targetUrl, false);
            if (app) {
                if (message.stats != null) {
                    message.stats.opened = true;
                }
                AdActionHandler.track(9, offer, message);
                com.anythink.core.common.report.ReportHelper.sendSimpleEvent(request.reportKey, offer.getRequestId(), offer.getPlacementId(), targetUrl, StringResolver.resolve(""), 0);
                isClicking = false;
                if (listener != null) {
                    listener.onFinish();
                    listener.onLoadingChanged(true);
                }
                AdActionHandler.track(24, offer, message);
                return true;
            } else {
                StatusManager.getInstance().removeListener(offer);
                boolean canOpen = AdActionHandler.canOpenDirect(context2, offer.getDirectUrl());
                if (canOpen) {
                    AdActionHandler.track(28, offer, message);
                } else {
                    AdActionHandler.track(29, offer, message);
                }
                com.anythink.core.common.report.ReportHelper.sendSimpleEvent(request.reportKey, offer.getRequestId(), offer.getPlacementId(), targetUrl, StringResolver.resolve(""), 0);
            }
        }
        return false;
    }

    private void prepareClick(EventMessage message) {
        SdkInitManager.getInstance().runOnMain(new MainThreadTask());
        isClicking = true;
        isCancelled = false;
        com.anythink.core.common.util.thread.TaskExecutor.getInstance().execute(new BackgroundTask(message));
    }

    private final class MainThreadTask implements Runnable {

        @Override
        public final void run() {
            ClickHandler.this.isClicking = true;
            ClickHandler.this.isCancelled = false;
            if (ClickHandler.this.listener != null) {
                ClickHandler.this.listener.onStart();
            }
        }
    }

    private final class ClickTask implements Runnable {

        private EventMessage myMsg;

        private ClickTask(EventMessage msg) {
            myMsg = msg;
        }

        @Override
        public final void run() {
            try {
                ClickHandler.this.prepareClick(myMsg);
            } catch (Throwable th) {
            }
        }
    }

    private final class BackgroundTask implements Runnable {

        private EventMessage message;

        private BackgroundTask(EventMessage msg) {
            message = msg;
        }

        @Override
        public final void run() {
            try {
                if (ClickHandler.this.isDirectLinkEnabled && ClickHandler.tryDeepLink(ClickHandler.this, message)) {
                    return;
                }
                ClickHandler.this.handleClick(ACTION_NONE, message);
            } catch (Throwable th) {
                ClickHandler.this.isClicking = false;
                if (ClickHandler.this.listener != null) {
                    ClickHandler.this.listener.onFinish();
                }
            }
        }
    }

}
