/*
 * Base FrameLayout of the JS container's views. It holds the view's instance id, unit id,
 * campaign, reward unit setting, the WebView that created it, a rect and a width and height. These
 * are plain stored fields that subclasses read, such as AnythinkBTNativeEC checking campaign.
 */
package com.anythink.expressad.video.bt.module;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.videocommon.config.AdUnitSetting;

/** Base of the views that the JS container bridge creates: its id, unit, campaign, settings and frame. */
public class BTBaseView extends FrameLayout {
    /**
     * The id that getInstanceId returns and that identifies the view to its callers.
     */
    protected String instanceId;
    protected String unitId;
    protected CampaignEx campaign;
    protected AdUnitSetting rewardUnitSetting;
    protected WindVaneWebView createWebView;
    /**
     * Stored and returned as is; it is not applied to the view's layout.
     */
    protected Rect rect;
    protected int viewWidth;
    protected int viewHeight;

    public BTBaseView(Context context) {
        super(context);
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setCampaign(CampaignEx campaign) {
        this.campaign = campaign;
    }

    public void setRewardUnitSetting(AdUnitSetting setting) {
        this.rewardUnitSetting = setting;
    }

    /** The WebView that created this view; it is told of the view's events. */
    public void setCreateWebView(WindVaneWebView webView) {
        this.createWebView = webView;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    /**
     * Only records the size for the getters; it does not change the view's layout params.
     */
    public void setLayout(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }
}
