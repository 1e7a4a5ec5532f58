package com.app.resources;

import android.location.Location;
import android.view.View;

import com.mopub.common.MoPub;
import com.mopub.mobileads.AdViewController;
import com.mopub.mobileads.MoPubAd;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;
import java.util.TreeMap;

public final class MoPubAdAccessor {

    @PublicApi
    public static void setUserDataKeywords(MoPubAd moPubAd, String userDataKeywords) {
        AdViewController adViewController = moPubAd.getAdViewController();
        if (adViewController != null) {
            adViewController.setUserDataKeywords(userDataKeywords);
        }

    }

    @PublicApi
    public static int getAdHeight(MoPubAd moPubAd) {
        AdViewController adViewController = moPubAd.getAdViewController();
        return adViewController != null ? adViewController.getAdHeight() : 0;
    }

    @DeprecatedApi(
            message = "As of 5.12.0, will be removed in the future."
    )
    @PublicApi
    @NullableResult
    public static Location getLocation(MoPubAd moPubAd) {
        AdViewController adViewController = moPubAd.getAdViewController();
        return adViewController != null ? adViewController.getLocation() : null;
    }

    @PublicApi
    public static void setAdContentView(MoPubAd moPubAd, View view) {
        RuntimeChecks.checkNotNull(view, StringResolver.resolve(""));
        AdViewController adViewController = moPubAd.getAdViewController();
        if (adViewController != null) {
            adViewController.setAdContentView(view);
        }

    }

    @PublicApi
    public static void setLocalExtras(MoPubAd moPubAd, Map localExtras) {
        RuntimeChecks.checkNotNull(localExtras, StringResolver.resolve(""));
        AdViewController adViewController = moPubAd.getAdViewController();
        if (adViewController != null) {
            adViewController.setLocalExtras(localExtras);
        }

    }

    @PublicApi
    public static boolean loadFailUrl(MoPubAd moPubAd, MoPubErrorCode errorCode) {
        RuntimeChecks.checkNotNull(errorCode, StringResolver.resolve(""));
        AdViewController adViewController = moPubAd.getAdViewController();
        return adViewController != null ? adViewController.loadFailUrl(errorCode) : false;
    }

    @PublicApi
    public static void setAdUnitId(MoPubAd moPubAd, String adUnitId) {
        RuntimeChecks.checkNotNull(adUnitId, StringResolver.resolve(""));
        AdViewController adViewController = moPubAd.getAdViewController();
        if (adViewController != null) {
            adViewController.setAdUnitId(adUnitId);
        }

    }

    @PublicApi
    public static void pauseRefresh(MoPubAd moPubAd) {
        AdViewController adViewController = moPubAd.getAdViewController();
        if (adViewController != null) {
            adViewController.pauseRefresh();
        }

    }

    @PublicApi
    public static void resumeRefresh(MoPubAd moPubAd) {
        AdViewController adViewController = moPubAd.getAdViewController();
        if (adViewController != null) {
            adViewController.resumeRefresh();
        }

    }

    @PublicApi
    @NullableResult
    public static String getUserDataKeywords(MoPubAd moPubAd) {
        if (MoPub.canCollectPersonalInformation()) {
            AdViewController adViewController = moPubAd.getAdViewController();
            return adViewController != null ? adViewController.getUserDataKeywords() : null;
        } else {
            return null;
        }
    }

    @PublicApi
    public static void loadAd(MoPubAd moPubAd) {
        AdViewController adViewController = moPubAd.getAdViewController();
        if (adViewController != null) {
            adViewController.setRequestedAdSize(moPubAd.resolveAdSize());
            adViewController.loadAd();
        }

    }

    @PublicApi
    public static int getAdWidth(MoPubAd moPubAd) {
        AdViewController adViewController = moPubAd.getAdViewController();
        return adViewController != null ? adViewController.getAdWidth() : 0;
    }

    @PublicApi
    @NullableResult
    public static String getKeywords(MoPubAd moPubAd) {
        AdViewController adViewController = moPubAd.getAdViewController();
        return adViewController != null ? adViewController.getKeywords() : null;
    }

    @PublicApi
    @NonNullResult
    public static Map getLocalExtras(MoPubAd moPubAd) {
        AdViewController adViewController = moPubAd.getAdViewController();
        Map adViewControllerExtras;
        return adViewController != null && (adViewControllerExtras = adViewController.getLocalExtras()) != null ? adViewControllerExtras : new TreeMap();
    }

    @PublicApi
    public static void setKeywords(MoPubAd moPubAd, String keywords) {
        AdViewController adViewController = moPubAd.getAdViewController();
        if (adViewController != null) {
            adViewController.setKeywords(keywords);
        }

    }

    @PublicApi
    @NullableResult
    public static String getAdUnitId(MoPubAd moPubAd) {
        AdViewController adViewController = moPubAd.getAdViewController();
        return adViewController != null ? adViewController.getAdUnitId() : null;
    }
}
