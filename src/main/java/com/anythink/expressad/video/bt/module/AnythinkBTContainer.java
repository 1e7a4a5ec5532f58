/*
 * Acts as the root of the JS container. appendSubView moves a temp container under a given parent,
 * detaching it first. onAdClose calls onDestroy on each temp container child and then removes all
 * children.
 */
package com.anythink.expressad.video.bt.module;

import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONObject;

/** The JS container's root: it holds the ads' temp containers and closes them. */
public class AnythinkBTContainer extends BTBaseView {

    public AnythinkBTContainer(Context context) {
        super(context);
    }

    /**
     * The container is added to the parent argument, which need not be this view.
     */
    public void appendSubView(AnythinkBTContainer parent, ATTempContainer container, JSONObject params) {
        // A view that already has a parent cannot be added again, so it is first detached from its
        // old one.
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        parent.addView(container);
    }

    public void onAdClose() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof ATTempContainer) {
                ((ATTempContainer) getChildAt(i)).onDestroy();
            }
        }
        // Clears every child, temp containers and other views alike, once each temp container has
        // run onDestroy.
        removeAllViews();
    }
}
