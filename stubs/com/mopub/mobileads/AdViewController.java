package com.mopub.mobileads;

import android.graphics.Point;
import android.location.Location;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for the com.mopub ad SDK (not its real code; the ad service is not rebuilt): the controller
 * of an inline ad view. It keeps what it is given; it loads no ad, runs no refresh and has no fail-over URL.
 */
public class AdViewController {
    private String keywords;
    private String userDataKeywords;
    private String adUnitId;
    private Map localExtras;
    private View adContentView;
    private Point requestedAdSize;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getUserDataKeywords() {
        return userDataKeywords;
    }

    public void setUserDataKeywords(String userDataKeywords) {
        this.userDataKeywords = userDataKeywords;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public Map getLocalExtras() {
        return localExtras;
    }

    public void setLocalExtras(Map localExtras) {
        this.localExtras = localExtras;
    }

    public void setAdContentView(View view) {
        this.adContentView = view;
    }

    /** No location is known. */
    public Location getLocation() {
        return null;
    }

    public void setRequestedAdSize(Point size) {
        this.requestedAdSize = size;
    }

    public int getAdWidth() {
        return requestedAdSize != null ? requestedAdSize.x : 0;
    }

    public int getAdHeight() {
        return requestedAdSize != null ? requestedAdSize.y : 0;
    }

    /** There is no fail-over URL to load. */
    public boolean loadFailUrl(MoPubErrorCode errorCode) {
        return false;
    }

    /** No refresh runs here, so there is nothing to pause or resume. */
    public void pauseRefresh() {
    }

    public void resumeRefresh() {
    }

    /** No ad comes. */
    public void loadAd() {
    }
}
